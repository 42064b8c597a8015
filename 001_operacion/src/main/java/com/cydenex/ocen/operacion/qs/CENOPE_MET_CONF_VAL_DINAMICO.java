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
 * Runs three queries for one element and DES_CONF_VAL: configured measures, aggregators, and the
 * measures of all those aggregators. Each query takes its own argument block of two strings,
 * element id then DES_CONF_VAL.
 */
public class CENOPE_MET_CONF_VAL_DINAMICO implements IExecutorMethod
{
	private String strError				= null;		// Error
	private String strMethodName		= null;		// Method name
	private Vector vArguments			= null;		// Vector with arguments
	/**
	 * Holds [query name, ResultSet] pairs at fixed positions 0, 1 and 2. getResultSet reads them
	 * by position, so the order built in executeQuerys must stay in step with it.
	 */
	private Vector vResultSet			= null;		// Vector with Result set
	/**
	 * When true, the connection was supplied through setConnection. openConnections and
	 * closeConnections then leave it alone, and the caller must release it.
	 */
	private boolean bSetConnection		= false;	// Boolean specifying if this object
													// connections are been set
	private String strLanguageUser		= null;		// Connected user language

	// Instancias de sentencias SQL
	private PreparedStatement ps0		= null;
	private PreparedStatement ps1		= null;
	private PreparedStatement ps2		= null;

	// Instancia de pool de conexiones
	private Pool refPool				= Pool.getInstance();

	// Conexiones a bases de datos
	private Connection conndbcenope		= null;

	/**
	* Inicializar la clase con datos de configuracion.
	*/
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, 
		long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		// Upper-cased once here; this exact text replaces LAN_i18N in all three statements.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}

	/**
	* Establecer las conexiones para esta clase.
	*/
	public void setConnection(Connection conn)
	{
		// A null connection is ignored. A pooled connection held so far is returned before the
		// supplied one replaces it.
		if (conn != null)
		{
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	* Obtener el número máximo de registros para cada query,
	* dice que no hay máximo
	*/
	public Vector getMaxNumberOfRecords()
	{
		// One zero per query, in the same order as the result vector; zero means no maximum,
		// matching setMaxRows(0).
		Vector vMaxNumberOfRecords = new Vector(3);
		vMaxNumberOfRecords.add(0,new Integer(0));
		vMaxNumberOfRecords.add(1,new Integer(0));
		vMaxNumberOfRecords.add(2,new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	* Obtener el resultset de salida de la query
	*/
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Obtener el resultset de la query con nombre igual al strQueryName
		if (strQueryName.equals("CENOPE_QRY_CONF_VAL_MEASURES_DINAMICO")) 
			return (ResultSet) (((Vector)vResultSet.get(0)).get(1));
		else if (strQueryName.equals("CENOPE_QRY_CONF_VAL_AGREGATOR_DINAMICO")) 
			return (ResultSet) (((Vector)vResultSet.get(1)).get(1));
		else if (strQueryName.equals("CENOPE_QRY_CONF_VAL_AGR_MEASURES_ALL")) 
			return (ResultSet) (((Vector)vResultSet.get(2)).get(1));
		else
			throw new NameNotFoundException(13L, strQueryName);
	}

	/**
	* Ejecutar la clase con el array o vector de argumentos preestablecido
	*/
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	* Ejecutar la clase con el array de argumentos y el modo
	*/
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			// Preparar las sentencias
			prepare(nBrowseMode);

			// Ejecutar la clase con los argumentos pasados
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}

	/**
	* Ejecutar la clase con el array o vector de argumentos especificado
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	* Ejecutar la clase con el array o vector de argumentos y el modo especificado
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
		throws GcqsQuerySystemException
	{
		try
		{
			// Cerrar las sentencias
			closeStatements();

			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			
			// Preparar las sentencias
			prepare(nBrowseMode);

			// Ejecutar la clase con los argumentos pasados
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}

	/**
	* Obtener los resultados de esta clase, devuelve un vector con todos los
	* resultados que ha rellenado en el metodo de salida de la query
	*/
	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	* Cerrar todas las sentencias preparadas de esta clase
	*/
	public void closeStatements() throws SQLException
	{
			strError = new String();
			boolean bError = false;

			// Each statement is closed in its own try, so a failure on one still lets the others
			// close and the connection be released.
			try {
				if (ps0 != null)
					ps0.close();
			} catch (SQLException sqlex) {
				strError = strError + "Msg=" + sqlex.getMessage() +
					", Error code=" + sqlex.getErrorCode() +
					", State=" + sqlex.getSQLState() + "\r\n";
				bError = true;
			}
			ps0 = null;
			try {
				if (ps1 != null)
					ps1.close();
			} catch (SQLException sqlex) {
				strError = strError + "Msg=" + sqlex.getMessage() +
					", Error code=" + sqlex.getErrorCode() +
					", State=" + sqlex.getSQLState() + "\r\n";
				bError = true;
			}
			ps1 = null;
			try {
				if (ps2 != null)
					ps2.close();
			} catch (SQLException sqlex) {
				strError = strError + "Msg=" + sqlex.getMessage() +
					", Error code=" + sqlex.getErrorCode() +
					", State=" + sqlex.getSQLState() + "\r\n";
				bError = true;
			}
			ps2 = null;
			

			// Cerrar conexiones
			String strStmtError = strError;
			boolean bConnOk = closeConnections();
			strError = strStmtError + strError;
			if (bError || !bConnOk)
				throw new SQLException(strError);
		
	}

	/**
	* Preparar todas las sentencias de esta clase
	*/
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Three argument blocks are required, one per query, in the order measures, aggregators,
		// aggregator measures.
		if (vArguments.size() != 3)
			throw new GcqsQuerySystemException(6L,
				"Arguments blocks and number queries do not match");

		// Abrir las conexiones
		if (!openConnections())
			throw new SQLException(strError);

		
		
		// Sentencia SQL de la query 'CENOPE_QRY_CONF_VAL_MEASURES_DINAMICO'
		String sQueryToken0 = "SELECT ID_CONF_VAL_MEASURES AS ID_CONF,   \t ORDEN,   \t COD_MEDIDA,   \t (SELECT DES_MEDIDA FROM CENBDM_V_MEDIDAS WHERE COD_MEDIDA = MEA.COD_MEDIDA) AS DES_MEDIDA,   \t (SELECT COD_UNIDAD FROM CENBDM_V_MEDIDAS WHERE COD_MEDIDA = MEA.COD_MEDIDA) AS COD_UNIDAD,   \t (SELECT ARV_UNIDAD FROM CENBDM_V_MEDIDAS WHERE COD_MEDIDA = MEA.COD_MEDIDA) AS ARV_UNIDAD,   \t (SELECT COD_UBICACION FROM CENBDM_V_MEDIDAS WHERE COD_MEDIDA = MEA.COD_MEDIDA) AS COD_UBICACION,   \t (SELECT DES_UBICACION FROM CENBDM_V_MEDIDAS WHERE COD_MEDIDA = MEA.COD_MEDIDA) AS DES_UBICACION,    \t (SELECT COD_PARAM FROM CENBDM_V_MEDIDAS WHERE COD_MEDIDA = MEA.COD_MEDIDA) AS COD_PARAM,\t    \t (SELECT CENBDT_TRASLATE_TEXT(DES_PARAM, 'LAN_i18N') FROM CENBDM_V_MEDIDAS WHERE COD_MEDIDA = MEA.COD_MEDIDA) AS DES_PARAM,    \t (SELECT COD_PERIODO FROM CENBDM_V_MEDIDAS WHERE COD_MEDIDA = MEA.COD_MEDIDA) AS COD_PERIODO,    \t (SELECT CENBDT_TRASLATE_TEXT(DES_PERIODO, 'LAN_i18N') FROM CENBDM_V_MEDIDAS WHERE COD_MEDIDA = MEA.COD_MEDIDA) AS DES_PERIODO,    \t (SELECT CENBDT_TRASLATE_TEXT(DES_ORIGEN, 'LAN_i18N') FROM CENBDM_V_MEDIDAS WHERE COD_MEDIDA = MEA.COD_MEDIDA) AS DES_ORIGEN,   \t OPTIMIST_LOCK,    (SELECT CODIGO FROM CENBDT_ZONA_HORARIA WHERE ID_ZONA_HORARIA = (SELECT ID_ZONA_HORARIA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = MEA.COD_MEDIDA)) AS COD_ZONA_HORARIA,    (SELECT COD_TIPO_VALOR FROM CENBDM_V_MEDIDAS WHERE COD_MEDIDA = MEA.COD_MEDIDA) AS COD_TIPO_VALOR,   DES_CONF_VAL,   (SELECT VALOR_MAX FROM CENBDM_V_MEDIDAS WHERE COD_MEDIDA = MEA.COD_MEDIDA) AS VALOR_MAX,   (SELECT VALOR_MIN FROM CENBDM_V_MEDIDAS WHERE COD_MEDIDA = MEA.COD_MEDIDA) AS VALOR_MIN,   (SELECT ID_ZONA_HORARIA FROM CENBDM_V_MEDIDAS WHERE COD_MEDIDA = MEA.COD_MEDIDA) AS ID_ZONA_HORARIA,   (SELECT F_MODIFICABLE FROM CENBDM_V_MEDIDAS WHERE COD_MEDIDA = MEA.COD_MEDIDA) AS F_MODIFICABLE,   (SELECT F_PROTEGIDA FROM CENBDM_V_MEDIDAS WHERE COD_MEDIDA = MEA.COD_MEDIDA) AS F_PROTEGIDA\t \t    FROM CENOPE_CONF_VAL_MEASURES MEA    WHERE MEA.ID_SECUENCIAL_ELEMENTOS = ?    AND DES_CONF_VAL = ?";
		// Each 'LAN_i18N' literal in the SQL becomes the upper-cased user language, e.g. 'ES' when
		// init received "es", before the statement is prepared.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		// 1007 is ResultSet.CONCUR_READ_ONLY; nBrowseMode chooses the scroll type, forward-only
		// from the shorter execute overloads.
		ps0 = conndbcenope.prepareStatement(sQueryToken0,
			nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
		
		
		
		// Sentencia SQL de la query 'CENOPE_QRY_CONF_VAL_AGREGATOR_DINAMICO'
		String sQueryToken1 = "SELECT ID_CONF_VAL_AGREGATOR AS ID_CONF,   \t ORDEN,   \t DES_AGREGATOR,   \t OPTIMIST_LOCK,    TIPO,    CENBDT_TRASLATE_VIEWID('OE2', 'DES', TIPO, 'LAN_i18N') AS DES_TIPO,    OPERACION,    CENBDT_TRASLATE_VIEWID('OE3', 'DES', OPERACION, 'LAN_i18N') AS DES_OPERACION,   DES_CONF_VAL    FROM CENOPE_CONF_VAL_AGREGATOR AGR    WHERE AGR.ID_SECUENCIAL_ELEMENTOS = ?    AND DES_CONF_VAL = ?";
		sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageUser);
		ps1 = conndbcenope.prepareStatement(sQueryToken1,
			nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps1.setMaxRows(0);
		
		
		
		// Sentencia SQL de la query 'CENOPE_QRY_CONF_VAL_AGR_MEASURES_ALL'
		String sQueryToken2 = "SELECT ID_CONF_VAL_AGREGATOR,    COD_MEDIDA,   (SELECT DES_UBICACION FROM CENBDM_UBICACION WHERE ID_UBICACION = (SELECT ID_UBICACION FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = CENOPE_CONF_VAL_AGR_MEASURES.COD_MEDIDA)) AS DES_UBICACION    FROM CENOPE_CONF_VAL_AGR_MEASURES    WHERE ID_CONF_VAL_AGREGATOR in (SELECT ID_CONF_VAL_AGREGATOR    FROM CENOPE_CONF_VAL_AGREGATOR    WHERE ID_SECUENCIAL_ELEMENTOS = ?    AND DES_CONF_VAL = ? )";
		// Same text as CENOPE_QRY_CONF_VAL_AGR_MEASURES but without the aggregator filter, so it
		// covers every aggregator of the element. It has no LAN_i18N token, so the replacement
		// changes nothing.
		sQueryToken2 = replaceLanguage(sQueryToken2, "LAN_i18N", strLanguageUser);
		ps2 = conndbcenope.prepareStatement(sQueryToken2,
			nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps2.setMaxRows(0);
		
	}
	
	/**
	* Metodo para sustituir el String con valor i18N
	*/
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){  
 		// indexOf matches an empty pattern at every position, so without this check the loop would
 		// never advance.
 		if (aOldPattern.equals("")) {  
			return aInput;  
 		}  
 		StringBuffer result = new StringBuffer();  
 		int startIdx = 0;  
 		int idxOld = 0;  
 		// Replaces every non-overlapping occurrence from left to right, e.g. ("a X b X", "X",
 		// "EN") gives "a EN b EN".
 		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {  
			result.append( aInput.substring(startIdx, idxOld) );  
			result.append( aNewPattern );  
 			startIdx = idxOld + aOldPattern.length();  
		}
 		result.append( aInput.substring(startIdx) );  
 		return result.toString();  
	}


	/**
	* Abrir las conexiones de esta clase
	*/
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				// Keeps a connection already held and takes one from the "dbcenope" pool only when
				// none is held.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CONF_VAL_DINAMICO");
			}
			catch (Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			
		}

		return bOk;
	}

	/**
	* Cerrar las conexiones de esta clase
	*/
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope != null)
				refPool.freeConnection("dbcenope", "CENOPE_MET_CONF_VAL_DINAMICO", conndbcenope);
			}
			catch (Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			conndbcenope = null;
		}

		return bOk;
	}

	/**
	* Ejecutar todas las sentencias de esta clase
	*/
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(3);

			

			// Vector de argumentos de la query
			Vector vQueryArgument = null;

			
				// Ejecutar query 'CENOPE_QRY_CONF_VAL_MEASURES_DINAMICO'
				vQueryArgument = (Vector)vArguments.get(0);
				// Each block is checked just before its own query runs. A bad second or third
				// block fails after earlier queries have already executed, and none of their
				// results are published.
				if (vQueryArgument.size() != 2)
					throw new GcqsQuerySystemException(1L,
						"Invalid number of arguments");
				
					// The element id is parsed as double and truncated, so "7.8" binds 7. A
					// non-numeric string is reported with code -2.
					ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
				
				
					ps0.setString(2, (String)vQueryArgument.get(1));
				

				// Rellenar con los datos sacados de la query 'CENOPE_QRY_CONF_VAL_MEASURES_DINAMICO'
				Vector vResultSetQuery = new Vector(2);
				vResultSetQuery.add(0, "CENOPE_QRY_CONF_VAL_MEASURES_DINAMICO");
				vResultSetQuery.add(1, ps0.executeQuery());
				vResultSetAux.add(0, vResultSetQuery);
			

			
				// Ejecutar query 'CENOPE_QRY_CONF_VAL_AGREGATOR_DINAMICO'
				vQueryArgument = (Vector)vArguments.get(1);
				if (vQueryArgument.size() != 2)
					throw new GcqsQuerySystemException(1L,
						"Invalid number of arguments");
				
					ps1.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
				
				
					ps1.setString(2, (String)vQueryArgument.get(1));
				

				// Rellenar con los datos sacados de la query 'CENOPE_QRY_CONF_VAL_AGREGATOR_DINAMICO'
				Vector vResultSetQuery1 = new Vector(2);
				vResultSetQuery1.add(0, "CENOPE_QRY_CONF_VAL_AGREGATOR_DINAMICO");
				vResultSetQuery1.add(1, ps1.executeQuery());
				vResultSetAux.add(1, vResultSetQuery1);
			

			
				// Ejecutar query 'CENOPE_QRY_CONF_VAL_AGR_MEASURES_ALL'
				vQueryArgument = (Vector)vArguments.get(2);
				if (vQueryArgument.size() != 2)
					throw new GcqsQuerySystemException(1L,
						"Invalid number of arguments");
				
					ps2.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
				
				
					ps2.setString(2, (String)vQueryArgument.get(1));
				

				// Rellenar con los datos sacados de la query 'CENOPE_QRY_CONF_VAL_AGR_MEASURES_ALL'
				Vector vResultSetQuery2 = new Vector(2);
				vResultSetQuery2.add(0, "CENOPE_QRY_CONF_VAL_AGR_MEASURES_ALL");
				vResultSetQuery2.add(1, ps2.executeQuery());
				vResultSetAux.add(2, vResultSetQuery2);
			

			
			// Results replace vResultSet only after all three queries succeed, so any failure
			// leaves the previous results in place.
			vResultSet = vResultSetAux;

			return true;
		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			// Any other failure, such as a non-String argument, is wrapped with code -2.
			// GcqsQuerySystemException passes through above with its own code.
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
	}
}
