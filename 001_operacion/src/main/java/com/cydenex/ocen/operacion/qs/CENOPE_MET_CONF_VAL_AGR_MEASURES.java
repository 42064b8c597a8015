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
 * Runs the single query CENOPE_QRY_CONF_VAL_AGR_MEASURES. The caller supplies one argument block
 * of three strings: element id, DES_CONF_VAL and aggregator id.
 */
public class CENOPE_MET_CONF_VAL_AGR_MEASURES implements IExecutorMethod
{
	private String strError				= null;		// Error
	private String strMethodName		= null;		// Method name
	private Vector vArguments			= null;		// Vector with arguments
	/**
	 * Holds one [query name, ResultSet] pair per query. It is null until the first successful
	 * execute, so getResultSet must not be called before that.
	 */
	private Vector vResultSet			= null;		// Vector with Result set
	/**
	 * When true, the connection came from setConnection, and this object never fetches it from or
	 * returns it to the pool.
	 */
	private boolean bSetConnection		= false;	// Boolean specifying if this object
													// connections are been set
	private String strLanguageUser		= null;		// Connected user language

	// Instancias de sentencias SQL
	private PreparedStatement ps0		= null;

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
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	/**
	* Establecer las conexiones para esta clase.
	*/
	public void setConnection(Connection conn)
	{
		// A null connection is ignored. Otherwise any pooled connection is released first, and
		// from then on the caller owns the connection.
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
		// One entry per query. 0 means no maximum, matching setMaxRows(0) in prepare.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	* Obtener el resultset de salida de la query
	*/
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Obtener el resultset de la query con nombre igual al strQueryName
		if (strQueryName.equals("CENOPE_QRY_CONF_VAL_AGR_MEASURES")) 
			return (ResultSet) (((Vector)vResultSet.get(0)).get(1));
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

			// Each close runs in its own try, so the connection below is still released when a
			// close fails.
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
		// Exactly one argument block is required, one per query.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L,
				"Arguments blocks and number queries do not match");

		// Abrir las conexiones
		if (!openConnections())
			throw new SQLException(strError);

		
		
		// Sentencia SQL de la query 'CENOPE_QRY_CONF_VAL_AGR_MEASURES'
		String sQueryToken0 = "SELECT ID_CONF_VAL_AGREGATOR,    COD_MEDIDA,   (SELECT DES_UBICACION FROM CENBDM_UBICACION WHERE ID_UBICACION = (SELECT ID_UBICACION FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = CENOPE_CONF_VAL_AGR_MEASURES.COD_MEDIDA)) AS DES_UBICACION    FROM CENOPE_CONF_VAL_AGR_MEASURES    WHERE ID_CONF_VAL_AGREGATOR in (SELECT ID_CONF_VAL_AGREGATOR    FROM CENOPE_CONF_VAL_AGREGATOR    WHERE ID_SECUENCIAL_ELEMENTOS = ?    AND DES_CONF_VAL = ?   AND (? = 0 OR ID_CONF_VAL_AGREGATOR = ? ))";
		// This query text has no LAN_i18N token, so the replacement leaves it unchanged.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		// 1007 is ResultSet.CONCUR_READ_ONLY; nBrowseMode chooses the scroll type.
		ps0 = conndbcenope.prepareStatement(sQueryToken0,
			nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
		
		
		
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
				// Reuses a connection already held and asks the pool only when there is none.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CONF_VAL_AGR_MEASURES");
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
				refPool.freeConnection("dbcenope", "CENOPE_MET_CONF_VAL_AGR_MEASURES", conndbcenope);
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
			Vector vResultSetAux = new Vector(1);

			

			// Vector de argumentos de la query
			Vector vQueryArgument = null;

			
				// Ejecutar query 'CENOPE_QRY_CONF_VAL_AGR_MEASURES'
				vQueryArgument = (Vector)vArguments.get(0);
				if (vQueryArgument.size() != 3)
					throw new GcqsQuerySystemException(1L,
						"Invalid number of arguments");
				
					// Numeric arguments arrive as strings and are parsed as double, then
					// truncated, so "12.9" binds 12. A non-numeric string raises
					// NumberFormatException, which is reported with code -2.
					ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
				
				
					ps0.setString(2, (String)vQueryArgument.get(1));
				
				
					// The third argument is bound both to the "? = 0" test and to the aggregator
					// id match. "0" returns the measures of every aggregator for the element and
					// DES_CONF_VAL; "42" returns only those of aggregator 42.
					ps0.setLong(3, new Double((String)vQueryArgument.get(2)).longValue());
				
					ps0.setLong(4, new Double((String)vQueryArgument.get(2)).longValue());
				

				// Rellenar con los datos sacados de la query 'CENOPE_QRY_CONF_VAL_AGR_MEASURES'
				Vector vResultSetQuery = new Vector(2);
				vResultSetQuery.add(0, "CENOPE_QRY_CONF_VAL_AGR_MEASURES");
				vResultSetQuery.add(1, ps0.executeQuery());
				vResultSetAux.add(0, vResultSetQuery);
			

			
			// Results are published only after the query succeeds, so a failure leaves the earlier
			// vResultSet in place.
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
			// Any other failure, such as a non-String argument or an unparsable number, is wrapped
			// with code -2.
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
	}
}
