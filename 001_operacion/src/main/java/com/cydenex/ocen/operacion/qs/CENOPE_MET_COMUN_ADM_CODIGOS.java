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
 * El metodo CENOPE_MET_COMUN_ADM_CODIGOS
 */
public class CENOPE_MET_COMUN_ADM_CODIGOS implements IExecutorMethod {

	/**
	 * Descripcion del error
	 */
	private String strError = null;

	/**
	 * Nombre del metodo
	 */
	private String strMethodName = null;

	/**
	 * Vector de argumentos del metodo
	 */
	private Vector vArguments = null;

	/**
	 * vector de ResultSet
	 */
	private Vector vResultSet = null;

	/**
	 * flag para la gestion de la conexion con la BBDD
	 */
	private boolean bSetConnection = false;

	/**
	 * Idioma del usuario
	 */
	private String strLanguageUser = null;

	/**
	 * PreparedStatement de la sentencia SQL
	 */
	private PreparedStatement psComunAdmCodigos = null;

	/**
	 * Referencia a la clase Pool de conexiones
	 */
	private Pool refPool = Pool.getInstance();

	/**
	 * Conexion a la base de datos.
	 */
	private Connection conndbcenope = null;


	/**
	 * Inicializacion de los parametros del Usuario
	 * @param strMethod Nombre del metodo
	 * @param vArgumentValues vector de los argumentos del
	 * @param lUserId Identificador del Usuario
	 * @param strUserName Nombre del Usuario
	 * @param lProfileId Perfil del Usuario
	 * @param strLanguage Idioma del Usuario
	 * @param strCountry Pais del Usuario
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		// Upper-cased here; it becomes the literal language code in the translation call. A null
		// strLanguage throws NullPointerException.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}


	/**
	 * Asignar la conexion abierta
	 * @param conn Conexion abierta
	 */
	public void setConnection(Connection conn) {
		// A null connection is ignored. Any pool connection held is returned before the outside
		// one is stored, after which the caller owns it.
		if (conn !=null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}


	/**
	 * Obtener el numero maximo de registros que se desea obtener
	 * @return Vector con el número máximo de registros que se desea obtener
	 */
	public Vector getMaxNumberOfRecords() {

		// One entry, matching the single query.
		Vector vMaxNumberOfRecords = new Vector(1);

		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}


	/**
	 * Obtener un ResultSet de la consulta indicada
	 * @param strQueryName Nombre de la consulta
	 * @return Object ResultSet deseado
	 * @exception NameNotFoundException La consulta solicitada no existe
	 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

		// The only name served; its block is at position 0 of vResultSet. Before a successful
		// execute this throws NullPointerException.
		if (strQueryName.equals("CENOPE_QRY_COMUN_ADM_CODIGOS")) {
			return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
		}

		throw new NameNotFoundException(13L, strQueryName);
	}


	/**
	 * Ejecutar el metodo de la conexion
	 * @return True si el proceso ha terminado correctamente, en caso contrario false
	 * @exception GcqsQuerySystemException Excepcion general de sistema
	 */
	public boolean execute() throws GcqsQuerySystemException {

		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}


	/**
	 * Ejecutar el metodo de la conexion
	 * @param nBrowseMode Modo de recorrido del ResultSet
	 * @return True si el proceso ha terminado correctamente, en caso contrario false
	 * @exception GcqsQuerySystemException Excepcion general de sistema
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

		try {
			this.closeStatements();
			//preparamos los datos necesarios
			this.prepare(nBrowseMode);

			//ejecutamos el metodo propiamente dicho
			return executeQuerys();

		} catch (GcqsQuerySystemException gcqsex) {
			throw gcqsex;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
	}


	/**
	 * Ejecutar el metodo de la conexion
	 * @param strMethod Nombre del metodo que se desea ejecutar
	 * @param vArgumentsParam vector de los argumentos
	 * @return True si el proceso ha terminado correctamente, en caso contrario false
	 * @exception GcqsQuerySystemException Excepcion general de sistema
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {

		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}


	/**
	 * Ejecutar el metodo indicado con los argumentos indicados
	 * @param strMethod Nombre del metodo que se desea ejecutar
	 * @param vArgumentsParam vector de los argumentos
	 * @param nBrowseMode Modo de recorrido del ResultSet
	 * @return True si el proceso ha terminado correctamente, en caso contrario false
	 * @exception GcqsQuerySystemException Excepcion general de sistema
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

		try {
			//cerramos y ponemos a null los preparedStatement
			this.closeStatements();

			this.strMethodName = strMethod;
			this.vArguments    = vArgumentsParam;

			//preparamos los datos necesarios
			this.prepare(nBrowseMode);

			//ejecutamos el metodo propiamente dicho
			return executeQuerys();

		} catch (GcqsQuerySystemException gcqsex) {
			throw gcqsex;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
	}


	/**
	 * Obtener el valor de la Variable resultSet
	 * @return Vector con el resultSet y la descripcion de la funcion
	 */
	public Vector getResults() {

		return vResultSet;
	}


	/**
	 * Cerrar las instrucciones de la conexion
	 * @throws SQLException
	 */
	public void closeStatements() throws SQLException {

		this.strError = new String();
		boolean bError = false;

		try {
			if (psComunAdmCodigos != null)
				psComunAdmCodigos.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psComunAdmCodigos = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}


	/**
	 * Preparar las sentencias SQL
	 * @param nBrowseMode Modo de recorrido del ResultSet
	 * @throws SQLException En caso de que falle la creacion de los preparpeStatement
	 * @throws GcqsQuerySystemException Excepcion general de sistema
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		//comprobamos que todos lo bloques en el vector argumento tienen query asociada
		if (vArguments.size() != 1) {
			// Exactly one argument block is required, for the single query.
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}

		//abrimos la conexion si no se ha proporcionado una
		if (!openConnections()) {
			throw new SQLException(strError);
		}


		//preparamos las Query de salida
		String sQueryComunAdmCodigos = "SELECT ID_COMUN_ADM_CODIGOS AS ID_COMUN_ADM_CODIGOS , ";
		sQueryComunAdmCodigos += "   OPTIMIST_LOCK AS OPTIMIST_LOCK , ";
		sQueryComunAdmCodigos += "   COD_ENTIDAD AS COD_ENTIDAD , ";
		// LAN_i18N sits inside a quoted SQL literal and is replaced as text, not bound. With
		// language "es" the call becomes CENBDT_TRASLATE_TEXT(DES_ENTIDAD , 'ES').
		sQueryComunAdmCodigos += "  CENBDT_TRASLATE_TEXT(DES_ENTIDAD , 'LAN_i18N') AS DES_ENTIDAD , ";
		sQueryComunAdmCodigos += "   NUM_POSICION AS NUM_POSICION ";
		sQueryComunAdmCodigos += "  FROM CENOPE_COMUN_ADM_CODIGOS ";
		// The only bind parameter, filled with the String from block 0.
		sQueryComunAdmCodigos += "  WHERE COD_TECNOLOGIA = ? ";
		sQueryComunAdmCodigos += "  ORDER BY DES_ENTIDAD";
		//el idioma va dentro de un literal SQL: se escapan las comillas simples
		String strLanguageSql = strLanguageUser == null ? null : strLanguageUser.replace("'", "''");
		// If init was never called the language is null, and the literal becomes 'null'.
		sQueryComunAdmCodigos = replaceLanguage(sQueryComunAdmCodigos, "LAN_i18N", strLanguageSql);

		psComunAdmCodigos = conndbcenope.prepareStatement(sQueryComunAdmCodigos, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psComunAdmCodigos.setMaxRows(0);
	}


	/**
	 *Sustituir las cadenas de la cadena aInput por aNewPattern
	 * @param aInput Query donde se buscara la cadena aOldPattern
	 * @param aOldPattern Cadena que se buscara en la cadena aInput
	 * @param aNewPattern Cadena que se utilizará para sustituir la cadena aOldPattern en la cadena aInput
	 * @return String con las sustituciones en la cadena aInput
	 */
	public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern){
		// Without this guard indexOf would match the empty pattern at startIdx forever.
		if( aOldPattern.equals("") ){
			return aInput;
		}

		final StringBuffer result = new StringBuffer();
		//startIdx and idxOld delimit various chunks of aInput; these
		//chunks always end where aOldPattern begins
		int startIdx = 0;
		int idxOld = 0;
		// Matches are replaced left to right without overlap; the inserted text is never searched
		// again.
		while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) {
			//grab a part of aInput which does not include aOldPattern
			result.append( aInput.substring(startIdx, idxOld) );
			//add aNewPattern to take place of aOldPattern
			result.append(aNewPattern);
			//there could be another occurrence after this one
			startIdx = idxOld + aOldPattern.length();
		}
		//grab the remainder of aInput
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}


	/**
	 * Obtener la conexion y guardarla en la variable correspondiente
	 * @return True si no se ha producido ningun error, en caso contrario false
	 */
	private boolean openConnections() {

		boolean bOk = true;

		this.strError = new String();

		// The pool is used only when no connection was set from outside and none is held yet.
		if (!bSetConnection) {
			try {
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_COMUN_ADM_CODIGOS");
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

		}//if (!bSetConnection)

		return bOk;
	}


	/**
	 * Libera las conexiones para que puedan ser reutilizadas
	 * @return True si no se ha producido ningun error, en caso contrario false
	 */
	private boolean closeConnections() {

		boolean bOk = true;

		this.strError = new String();

		// A connection set from outside is never freed or cleared. The field is nulled even if
		// freeing fails.
		if (!bSetConnection) {
			try {
				if (conndbcenope != null) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_COMUN_ADM_CODIGOS", conndbcenope);
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			conndbcenope = null;
		}

		return bOk;
	}


	/**
	 * Ejecutar las consultas y rellenar los vectores correspondientes
	 * @return True si no se ha producido ningun error
	 * @exception GcqsQuerySystemException Excepcion general de sistema
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {

			//creamos el vector de resultSet del metodo puesto que el numero de resultSet
			//no puede ser dinamico
			Vector vResultSetAux = new Vector(1);


			//recuperamos el vector de los argumentos de la primera consulta
			Vector vQueryArgument = (Vector)vArguments.get(0);

			//comprobamos que a la query se le esta enviado el numero requerido de argumentos
			if (vQueryArgument.size() != 1) {
				// Block 0 must hold exactly one String; other element types end as code -2.
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}

			//asignamos los argumentos del bloque a la query
			psComunAdmCodigos.setString(1, (String)vQueryArgument.get(0));

			//generamos el resultSet y la descripcion de la consulta
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_COMUN_ADM_CODIGOS");
			vResultSetQuery.add(1, psComunAdmCodigos.executeQuery());

			//introducimos el el resultSet en el vector de resultSets
			vResultSetAux.add(0, vResultSetQuery);


			// Results are replaced only after the query succeeds; on failure the previous results
			// remain.
			this.vResultSet = vResultSetAux;

			return true;
		} catch(SQLException sqlex) {
			// SQL errors get -1, our own exceptions pass unchanged, and anything else gets -2.
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch(GcqsQuerySystemException gdsex) {
			throw gdsex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}

}
