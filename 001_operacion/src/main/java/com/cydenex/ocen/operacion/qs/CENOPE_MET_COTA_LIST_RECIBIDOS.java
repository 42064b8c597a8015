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

/**
 * Metodo del Query System que ejecuta la consulta CENOPE_QRY_COTA_LIST_RECIBIDOS.
 */
public class CENOPE_MET_COTA_LIST_RECIBIDOS
	implements IExecutorMethod {
	/**
	 * Variable de instancia que almacena el c&oacute;digo completo del error producido
	 * durante la ejecici&oacute;n de los m&eacute;todos de esta clase.
	 */
	private String strError = null;

	/**
	 * Variable de instancias que almacena el nombre del m&eacute;todo llamado desde el Query System.
	 */
	private String strMethodName = null;

	/**
	 * Variable de instancia con los argumentos del m&eacute;todo llamado desde el Query System.
	 */
	private Vector vArguments = null;

	/**
	 * Almac&eacute;n de resultados de la ejecici&oacute;n del m&eacute;todo.
	 * Estos pueden ser Strings, Integer, o objetos ResultSet.
	 */
	private Vector vResultSet = null;

	/**
	 * importante: indica si el client nos ha asignado la conexi&oacute;n que usaremos nosotros mediante setConnection.
	 * Si es false, nosotros la pedimos al pool.
	 */
	private boolean bSetConnection = false;

	/**
	 * Idioma del usuario que ejecuta la transacci&oacute;n.
	 */
	private String strLanguageUser = null;

	/**
	 * Sentencia preparada.
	 */
	private PreparedStatement ps = null;

	/**
	 * referencia al pool de conexiones.
	 */
	private Pool refPool = Pool.getInstance();

	/**
	 * Conexion por defecto
	 */
	private Connection conndbcenope = null;

	/**
	 * Permite a la clase gcqs realizar una llamada a un metodo de esta clase.
	 * <br>
	 * Antes de ejecutar cualquier consulta sql por medio del metodo execute debera de llamar al metodo init, para inicializar las
	 * propiedades de la clase.
	 * <br>
	 * Este metodo inicializara las variables de instancia de la clase.
	 * <br>
	 *
	 * @param strMethod Nombre del metodo a llamar.
	 * @param vArgumentValues Argumentos al metodo a ejecutar
	 * @param lUserId OPIONAL - Identificador del usuario
	 * @param strUserName OPCIONAL - Nombre del usuario
	 * @param lProfileId OPCIONAL - Identificador de perfil
	 * @param strLanguage Código de idioma en que trabaja el usuario; se convierte a mayusculas.<br>
	 * @param strCountry OPCIONAL - Código de país.<br>
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId,
		String strUserName, long lProfileId, String strLanguage,
		String strCountry) {
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	/**
	 * Permite asignar la conexion contra la base de datos.
	 * @param conn Conexion contra la base de datos.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Devuelve el numero maximo de filas que puede retornar una consulta sql desde el objeto ResultSet.
	 * <br> Normalmente se utiliza para controlar el numero de registros maximo que puede devolver una consulta.
	 * <br> El vector devuelto contendra en su primera posicion un entero con la cantidad maxima de registros.<br>
	 * <br> Un valor 0, indicara que no se controla el numero maximo de registros.<br>
	 *
	 * @returns Vector Vector de enteros. En su primera posicion se encontrara el valor entero correspondiente.
	 * <br>
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Devuelve el ResultSet de una sql mediante el nombre de dicha consulta. <br>
	 * Se usa en el caso de cuando el resultado de la ejecución sea un ResultSet.
	 * <br>
	 * @param strQueryName Nombre de la query de la cual se obtiene el ResultSet.
	 * @return ResultSet con los datos obtenidos.
	 * @exception NameNotFoundException Si no se encuentra el nombre de la sql.
	 */
	public ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_COTA_LIST_RECIBIDOS")) {
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		throw new NameNotFoundException(13,strQueryName);
	}
	/**
	 * Ejecutar&aacute; la consulta sql en <B>modo conectado</B>, es decir, devuelve un ResultSet conectado a
	 * la BBDD.
	 * <br>
	 *
	 * @returns boolean true si todo ha ido bien.
	 * @exception GcqsQuerySystemException
	 */
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Ejecutar&aacute; la consulta sql en <B>modo conectado</B>, es decir, devuelve un ResultSet conectado
	 * a la BBDD.<br>
	 * Se usa cuando se quieren diferenciar entre consulta sql en modo conectado o desconectado.
	 * <br>
	 * @param nBrowseMode Modo de recorrido; no se tiene en cuenta al preparar la sentencia.
	 * @returns boolean true si todo ha ido bien.
	 * @exception GcqsQuerySystemException
	 */
	public boolean execute(int nBrowseMode)
		throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}

	/**
	 * Solo se permite ejecutar en modo <B>conectado</B>, es decir, crea un ResultSet que se mantiene
	 * conectado a la base de datos mientras se procesan los datos.
	 * <br>
	 * @param strMethod Nombre del metodo a llamar.
	 * @param vArgumentsParam Argumentos al metodo a ejecutar
	 * @returns boolean true si todo ha ido bien.
	 * @exception GcqsQuerySystemException
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam,
			ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Solo se permite ejecutar en modo <B>conectado</B>, es decir, crea un ResultSet que se mantiene
	 * conectado a la base de datos mientras se procesan los datos.
	 * <br>
	 * @param strMethod Nombre del metodo a llamar.
	 * @param vArgumentsParam Argumentos al metodo a ejecutar
	 * @param nBrowseMode Modo de recorrido; no se tiene en cuenta al preparar la sentencia.
	 * @returns boolean true si todo ha ido bien.
	 * @exception GcqsQuerySystemException
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam,
		int nBrowseMode)
		throws GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}

	/**
	 * Devuelve el resultado de los querys.
	 * <br>
	 * El objeto no se devuelve directamente, sino que se introduce dentro de un vector.
	 * <BR>
	 * @returns Vector Vector de la forma <<<String-QueryName1 ResultSet-res1> <String-QueryName2 ResultSet-res2> ...>
	 * donde res1, res2 son los resultados, y QueryName1, QueryName2 los nombres de query.
	 * <BR>
	 */
	public Vector getResults() {
		return vResultSet;
	}
	/**
	 * Cierra la sentencia y libera la conexion.
	 * <br>
	 * @exception SQLException
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;

		try {
			if (ps != null)
				ps.close();
		}
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code="
				+ sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
				+ "\r\n";
			bError = true;
		}
		ps = null;

		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	/**
	 * Prepara la sentencia.
	 * <br>
	 * @param nBrowseMode Modo de recorrido (no se utiliza).
	 * @exception SQLException
	 * @exception GcqsQuerySystemException
	 */
	private void prepare(int nBrowseMode)
		throws SQLException, GcqsQuerySystemException {
		Vector vQueryArgument; // para contener el vector de argumentos de cada query
		String sQuery; // para contener la SQL sin preparar
		PatternTemplateSQL ptSQL; // la SQL de la query preparada

		if (vArguments.size() != 1) // num queries
			throw new GcqsQuerySystemException(6,
				"Arguments blocks and number queries do not match");

		// Obtenemos las conexiones.
		if (!openConnections())
			throw new SQLException(strError);

		sQuery =
			"SELECT SUBSTR ( A.COD_TIPO_TAREA , 0 , 1 ) AS COD_TIPO_TAREA , "
		+ "   NVL ( B.IND_RELATORIO, 0 ) AS IND_RELATORIO , "
		+ "	A.DES_ASUNTO,   "
		+ "   A.COD_EMISOR, "
		+ "   G.DESCRIPCION AS DES_EMISOR, "
		+ "   C.ID_COTA_ESTADOS, "
		+ "	CENBDT_TRASLATE_TEXT(E.DES_ESTADO, 'LAN_i18N')DES_ESTADO, "
		+ "   B.FEC_HOR_ENVIO_TS AS FEC_HOR_ENVIO,  "
		+ "	A.COD_ACTIVO_FISICO,  "
		+ "  ( SELECT NOM_FUNCIONAL "
		+ "   FROM CENBDE_V_ELEMENTOS "
		+ "   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_ACTIVO_FISICO ) "
		+ "   ) AS DES_ACTIVO_FISICO , "
		+ "  C.ID_COTA_RECEPTOR, "
		+ "	C.OPTIMIST_LOCK, "
		+ "	B.ID_COTA_PERIODICIDAD_REG "
		+ "   FROM CENOPE_COTA_REGISTROS A, "
		+ "	CENOPE_COTA_PERIODICIDAD_REG B, "
		+ "	CENOPE_COTA_RECEPTOR C, "
		+ "   CENOPE_COTA_ESTADOS E, "
		+ "   CENBDT_V_USUARIOS F,  "
		+ "   CENBDT_V_USUARIOS G  "
		+ "	WHERE C.COD_RECEPTOR = ? "
		+ "   AND  "
		+ "   A.COD_EMISOR = F.CODIGO "
		+ "   AND  "
		+ "   A.COD_EMISOR = G.CODIGO "
		+ "   AND  "
		+ "	B.ID_COTA_REGISTROS = A.ID_COTA_REGISTROS "
		+ "   AND  "
		+ "	C.ID_COTA_PERIODICIDAD_REG = B.ID_COTA_PERIODICIDAD_REG "
		+ "  "
		+ "	AND  "
		+ "	C.ID_COTA_ESTADOS = E.ID_COTA_ESTADOS "
		+ "   AND  "
		+ "   ("
		+ "   ? = 1  "
		+ "   OR  "
		+ "   C.ID_COTA_ESTADOS IN ( ? )  "
		+ "   ) "
		+ "   AND  "
		+ "   ( ? = 1 OR A.COD_TIPO_TAREA = ? ) "
		+ "   AND  "
		+ "	( B.FEC_HOR_ENVIO_TS >=  "
		+ "	? "
		+ "   AND  "
		+ "   ("
		+ "   ? = 0   "
		+ "   OR  "
		+ "   B.FEC_HOR_ENVIO_TS <= ? "
		+ "   ) "
		+ "   ) "
		+ "   AND  "
		+ "   ( "
		+ "	( "
		+ "	? = 1  "
		+ "   AND  "
		+ "   A.COD_ACTIVO_FISICO IS NULL "
		+ "	)  "
		+ "	OR "
		+ "	( "
		+ "	?  = 1 "
		+ "	AND "
		+ "	A.COD_ACTIVO_FISICO IS NOT NULL "
		+ "   AND "
		+ "   ( "
		+ "	? = 1 OR A.COD_ACTIVO_FISICO IN ( ? ) "
		+ "	) "
		+ "	) "
		+ "   ) "
		+ "  ORDER BY B.FEC_HOR_ENVIO_TS DESC";

		// Se reemplaza LAN_i18N por el código del lenguage deseado.
		sQuery = replaceLanguage(sQuery, "LAN_i18N", escapeLiteral(strLanguageUser));

		// Get argument value vector of query 0
		vQueryArgument = (Vector)vArguments.get(0);

		if (vQueryArgument.size() != 12) // Number of the arguments passed.
			throw new GcqsQuerySystemException(1,
				"Invalid number of arguments");

		boolean bArrayExpected = false;
		try {
			ptSQL = new PatternTemplateSQL(sQuery);

			// COD_RECEPTOR   
			bArrayExpected = false;
			ptSQL
				.setArgument(0, (String)vQueryArgument.get(0),
					0);
			// Indicador: sin filtro de estados
			bArrayExpected = false;
			ptSQL
				.setArgument(
					1,
					(String)vQueryArgument.get(1),
					1);
			// Lista de ID_COTA_ESTADOS
			bArrayExpected = true;
			if (((String[])vQueryArgument.get(2)).length == 0) {
				throw new GcqsQuerySystemException(19,
					"Empty arrays not allowed");
			}
			ptSQL
				.setArgumentArray(
					2,
					(String[])vQueryArgument.get(2),
					1);
			// Bloques subquery bSinTipoTarea 
			bArrayExpected = false;
			ptSQL
				.setArgument(
					3,
					(String)vQueryArgument.get(3),
					1);
			// Bloques subquery COD_TIPO_TAREA 
			bArrayExpected = false;
			ptSQL
				.setArgument(4, (String)vQueryArgument.get(4),
					0);
			// Bloques subquery STR_FEC_HOR_ENVIO_INICIO   
			bArrayExpected = false;
			ptSQL.setArgument(5,
					"TO_DATE('" + escapeLiteral((String)vQueryArgument.get(5))
					+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
					1);
			// Bloques subquery bSinFechaFin 
			bArrayExpected = false;
			ptSQL
				.setArgument(
					6,
					(String)vQueryArgument.get(6),
					1);
			// Bloques subquery STR_FEC_HOR_ENVIO_FIN  
			bArrayExpected = false;
			ptSQL.setArgument(7,
					"TO_DATE('" + escapeLiteral((String)vQueryArgument.get(7))
					+ "', 'YYYY-MM-DD HH24:MI:SS.???')",
					1);
			// Indicador: incluir registros sin activo fisico
			bArrayExpected = false;
			ptSQL
				.setArgument(
					8,
					(String)vQueryArgument.get(8),
					1);
			// Indicador: incluir registros con activo fisico
			bArrayExpected = false;
			ptSQL
				.setArgument(
					9,
					(String)vQueryArgument.get(9),
					1);
			// Indicador: sin filtro de activos fisicos
			bArrayExpected = false;
			ptSQL
				.setArgument(
					10,
					(String)vQueryArgument.get(10),
					1);
			// Lista de COD_ACTIVO_FISICO
			bArrayExpected = true;
			if (((String[])vQueryArgument.get(11)).length == 0) {
				throw new GcqsQuerySystemException(19,
					"Empty arrays not allowed");
			}
			ptSQL
				.setArgumentArray(
					11,
					(String[])vQueryArgument.get(11),
					0);

			try {
				ps =
					conndbcenope
						.prepareStatement(
							ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				// devuelve todos los registros
				ps.setMaxRows(0);
			} // end try prepareStatement
			catch (NotEnoughArgumentsException neaex) {
				throw new SQLException(neaex.toString());
			}

		} // end try template
		catch (ClassCastException ex) {
			throw new GcqsQuerySystemException(
				bArrayExpected
					? 11
					: 12,
				(bArrayExpected ? "An array value" : "A primitive value")
				+ " was expected");
		}
	} // end of prepare

	/**
	 * Reemplaza LAN_i18N por el c&oacute;digo del lenguage deseado.
	 * <br>
	 * @param aInput Cadena con LAN_i18N.
	 * @param aOldPattern LAN_i18N
	 * @param aNewPattern c&oacute;digo del lenguage deseado
	 * @return Cadena con el c&oacute;digo del lenguage deseado.
	 */
	public static String replaceLanguage(
		String aInput,
		String aOldPattern,
		String aNewPattern) {
		if (aOldPattern.equals("")) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			// Get entry befor pattern.
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			//Entry on position behind ond old pattern.
			startIdx = idxOld + aOldPattern.length();
		}
		//Append rest of String.
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	/**
	 * Duplica las comillas simples para incluir el valor dentro de un literal SQL.
	 * <br>
	 * @param value Valor a incluir en el literal.
	 * @return Valor con las comillas simples duplicadas.
	 */
	private static String escapeLiteral(String value) {
		if (value == null) {
			return null;
		}
		StringBuffer sb = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '\'') {
				sb.append('\'');
			}
			sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * Abre las conexiones necesarias para realizar las consultas, Si las conexiones son nulas se obtienen
	 * del pool de conexiones.
	 * <br>
	 * @returns boolean True si se ha realizado correctamente, false en caso contrario.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope == null)
					conndbcenope =
						refPool
							.getConnection("dbcenope", "CENOPE_MET_COTA_LIST_RECIBIDOS");
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * Cierra las conexiones contra la base de datos.
	 * <br>
	 * @returns boolean True si se ha realizado correctamente, false en caso contrario.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
			try {
				if (conndbcenope != null)
					refPool
						.freeConnection(
							"dbcenope",
							"CENOPE_MET_COTA_LIST_RECIBIDOS",
							conndbcenope);
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}

	/**
	 * Ejecuta la sentencia que se ha preparado en el metodo prepare.
	 * @return boolean True si se ha realizado correctamente, false en caso contrario.
	 * @exception GcqsQuerySystemException
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		//Vector de resultados
		Vector vResultSetAux = null;
		// Vector de los resultados de cada query
		Vector vResultSetQuery = null;

		try {
			vResultSetAux = new Vector(1);
			vResultSetQuery = new Vector(2);

			// nombre de la query
			vResultSetQuery
				.add(
					0,
					"CENOPE_QRY_COTA_LIST_RECIBIDOS");
			// ResultSet de la query
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		}
		catch (Exception ex) {
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	}
}
