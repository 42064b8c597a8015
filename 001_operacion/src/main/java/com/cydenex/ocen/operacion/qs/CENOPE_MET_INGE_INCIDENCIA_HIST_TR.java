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
 * Runs the single query CENOPE_QRY_INGE_INCIDENCIA_HIST_TR for one ID_INGE_CAMBIOS_INC value. The
 * connection comes from the pool under "dbcenope" unless the caller supplies one through
 * setConnection. In that case the caller owns it and this class never frees it.
 */
public class CENOPE_MET_INGE_INCIDENCIA_HIST_TR implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;

	// Indicates if the connection has been set
	private boolean bSetConnection = false;
    private String strLanguageUser = null;

	//******   Begin to declare prepared statement objects *******

	private PreparedStatement preparedStatement = null;


	//*****	End of declaration objects ****** 

	// Reference to the datasource pool
	private Pool refPool = Pool.getInstance();

	// Transactional connection
	private Connection conndbcenope = null;


	//*************************************************************
	//    METHODS
	//*************************************************************

	/**
	 * Method which initializes the attributes
	 * @param param strMethod
	 * @param param vArgumentValues
	 * @param param lUserId
	 * @param param strUserName
	 * @param param lProfileId
	 * @param param strLanguage 
	 * @param param strCountry
	 */
	
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		// Goes to initialize the atributes
		 strMethodName = strMethod;
        // strLanguage must not be null. On each prepare, the upper-cased value replaces every
        // LAN_i18N token in the SQL.
        strLanguageUser = strLanguage.toUpperCase();
		 vArguments = vArgumentValues;
	}

	/**
	 * Set the director connection which needs to be transactional
	 * @param param conn
	 */

	public void setConnection(Connection conn)
	{
		// A null connection is ignored. Any pool connection held so far is returned before
		// switching. Once bSetConnection is set, closeConnections no longer releases anything.
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Gets the maximun number of rows to retrieve for every query
	 * @return el número máximo de registros a obtener
	 */

	public Vector getMaxNumberOfRecords() 
	{       
		// Zero matches setMaxRows(0) in prepare, which JDBC reads as no row limit.
		Vector vMaxNumberOfRecords = new Vector(1);       
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;  
	}
    

	/**
	 * 	Gets the resultset
	 * 	@param	strQueryName Metodo qs del que se requiere el resultado
	 * 	@return ResultSet	Resultado de la consulta
	 * 	@exception	NameNotFoundException	Excepcion
	 */

	// Returns the resulset of specific query
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException 
	{
		// Valid only after a successful execute, because vResultSet is null before that. The
		// ResultSet is element 1 of the single name/result pair built in executeQuerys.
		if (strQueryName.equals("CENOPE_QRY_INGE_INCIDENCIA_HIST_TR"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);

		// Any other name fails with code 13, including one that differs only in case.
		throw new NameNotFoundException(13, strQueryName);
	}

	/**
	 * 	Ejecuta el qs utilizando el modo de acceso al recordset por defecto
	 * 	@return boolean	true / false
	 * 	@exception 	GcqsQuerySystemException	Error en la gestión de datos
	 */

	// Execution of the statements with the default browse mode
	public boolean execute()	throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * 	Ejecuta el qs utilizando el modo de acceso al recordset indicado como parametro
	 * @param  nBrowseMode	Indica el formato de acceso al recordset
	 * 	@return boolean	true / false
	 * 	@exception 	GcqsQuerySystemException	Error en la gestión de datos
	 */

	// Execution of the statements with the indicate browse mode
	public boolean execute(int nBrowseMode) 	throws GcqsQuerySystemException
	{
		try
		{
			// Uses the arguments given to init. The previous statement is closed first.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			// SQL errors are wrapped with code -1 and the driver's text. Query-system errors pass
			// through unchanged.
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	/**
	 * Ejecuta el metodo qs utilizando los parametros de entrada indicados como argumentos
	 * @param  strMethod	Método qs
	 * @param  vArgumentsParam	Lista de valores de entrada
	 * @return boolean	true / false
	 * @exception 	GcqsQuerySystemException	Error en la gestión de datos
	 */
	
	// Execution of the statements with the defaul browse mode
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	  *  Ejecuta el qs utilizando el modo de acceso al recordset indicado y los parametros de entrada
       *	 @param strMethod	Metodo qs que se desea ejecuta
	  *  @param vArgumentsParam 	lista de argumentos a pasar
	  *  @param nBrowseMode	Tipo de recordset al utilizar
	  * @return boolean	true / false
	  * @exception 	GcqsQuerySystemException	Error en la gestión de datos
	  */

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Set the new values for the method
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			// closeStatements returns a pool-owned connection, so prepare fetches a fresh one from
			// the pool.
			prepare(nBrowseMode);
			// executeQuerys reads vArguments, so the new arguments must be assigned before this
			// call.
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}
		
	/**
	 * Retorna los resultados de la ejecución del metodo
	 * @return Vector vResultSet  resultados al ejecutar el metodo
	 */
	
	public Vector getResults()
	{
		return vResultSet;
	}


	/*
	 *  CLOSE STATEMENTS
	 */
	public void closeStatements() throws SQLException
	{ 
		strError = new String();
		boolean bError = false;

		//Close the preparedStatement.
		try
		{
			if (preparedStatement != null)
				preparedStatement.close();
		}
		catch (SQLException sqlex)
		{
			// Collects the driver message, vendor code and SQLState for the SQLException thrown
			// below.
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Cleared even when close fails, so a later call does not try to close it again.
		preparedStatement = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk)
			return;
		else
			throw new SQLException(strError);

	}




	/**
	 *  Inicia los statements
	 * 	@param  nBrowseMode	Indica el formato de acceso al recordset
	 * 	@exception 	GcqsQuerySystemException	Error en la gestión de datos
	 */

	/*
	 *  PREPARE STATEMENTS
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{   // Control the size of arguments
		// One argument block per query. This class has one query, so any other count fails with
		// code 6 before a connection is taken.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match"); 

		// Open all connections
		if (!openConnections()) 
			throw new SQLException(strError);



		//******   Begin to assigning prepared statement proporties *******

		//SELECT METHOD

		 String sQuery =  " SELECT " +
                    " D.COD_NODO_ASOCIADO AS COD_GRUPO , " +
                    "  ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( D.COD_NODO_ASOCIADO ) ) AS DES_GRUPO , " +
                    "  0 AS NUM_ORDEN , " +
                    "  C.ID_INGE_TRAMOS , " +
                    "  C.FEC_HOR_INI_TS AS FEC_HOR_INI , " +
                    "  C.FEC_HOR_FIN_TS AS FEC_HOR_FIN , " +
                    "  C.OPTIMIST_LOCK AS OPTIMIST_LOCK_TR , " +
                    "  B.OPTIMIST_LOCK AS OPTIMIST_LOCK_GR , " +
                    "  TRUNC ( D.POT_NOMINAL , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_NOMINAL , " +
                    "  TRUNC ( C.POT_DISPONIBLE , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_DISPONIBLE , " +
                    "  DECODE ( SIGN ( E.NUM_INDISP ) , 1 , 1 , 0 ) AS IND_INDISPONIBILIDAD , " +
                    "  TRUNC ( C.ENE_INDISPONIBLE , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS ENE_INDISPONIBLE," +
                    "  (select descripcion from cenbdt_v_man_tipo_inspeccion where codigo = C.TIPO_INSPECCION) AS TIPO_INSPECCION, " +
                    "  C.TIPO_INSPECCION AS COD_TIPO_INSPECCION, " +
                    "  C.ACUERDO_EJECUCION, " +
                    "  TRUNC (C.POT_INDISPONIBLE, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE')) " +
                    "  AS POT_INDISPONIBLE, " +
                    "  NVL(C.ACUM, 0) AS ACUM, " +
                    "  TRUNC ( C.VAPOR, 2) AS VAPOR, " +
                    "  (SELECT ID_SECUENCIAL_ELEMENTOS " +
                    "  FROM CENBDE_ELEMENTOS " +
                    "  WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')  " +
                    "   AND ROWNUM = 1 " +
                    "  START WITH ID_SECUENCIAL_ELEMENTOS = D.COD_NODO_ASOCIADO " +
                    "  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS ID_CENTRAL, " +
                    "  decode( E.CARGAR_CENTRAL, 1, (I.COD_INDISP), " +
                    "   0, (SELECT UNIQUE CENOPE_INDISP_COMERCIALES.COD_INDISP " +
                    "   FROM CENOPE_INGE_TRAMOS TRAMOS, CENOPE_INDISP_COMERCIALES " +
                    "   WHERE TRAMOS.ID_INGE_TRAMOS = C.ID_INGE_TRAMOS " +
                    "   AND TRAMOS.ID_INGE_TRAMOS = CENOPE_INDISP_COMERCIALES.ID_TRAMO " +
                    "   AND (CENOPE_INDISP_COMERCIALES.CREATE_DATE_TS = (SELECT MAX(CREATE_DATE_TS)  " +
                    "   FROM CENOPE_INDISP_COMERCIALES " +
                    "   WHERE TRAMOS.ID_INGE_TRAMOS = ID_TRAMO)) " +
                    "   AND CENOPE_INDISP_COMERCIALES.ID_ENTIDAD =B.ID_INGE_INCIDENCIA)) as COD_INDISP, " +
                    " NULL AS COD_OPERADOR " +
                    "  FROM " +
                    "  CENOPE_INGE_CAMBIOS_INC B , " +
                    "  CENOPE_INGE_CAMBIOS_DET C , " +
                    "  CENOPE_INGE_DETALLE D , " +
                    "  CENOPE_INGE_INCIDENCIAS E, " +
                    "  CENOPE_INDISP_COMERCIALES I " +
                    "  WHERE " +
                    "  B.ID_INGE_CAMBIOS_INC = ? " +
                    "  AND B.ID_INGE_CAMBIOS_INC = C.ID_INGE_CAMBIOS_INC  " +
                    "  AND C.ID_INGE_DETALLE = D.ID_INGE_DETALLE  " +
                    "  AND E.ID_INGE_INCIDENCIA = D.ID_INGE_INCIDENCIA " +
                    "  AND D.ID_INGE_INCIDENCIA = I.ID_ENTIDAD (+)" +   
                    "  ORDER BY FEC_HOR_INI , COD_GRUPO";


       sQuery        = replaceLanguage(sQuery,"LAN_i18N",strLanguageUser);
       // The browse mode comes from the caller and defaults to TYPE_FORWARD_ONLY. Results are
       // always read-only.
       preparedStatement = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		preparedStatement.setMaxRows(0) ;

	}

	/**
	 * 	Reemplaza un patrón en una cadena
	 * 	@param		aInput			Cadena
	 * 	@param		aOldPattern	Patrón a reemplazar
	 * 	@param		aNewPattern	Patrón
	 * 	@return	String			Resultado final
	 */

    public static String replaceLanguage (String aInput,String aOldPattern,String aNewPattern) 
	 { 
		// Sanity Check
		if (aOldPattern.equals("")) 
		{ 
			// An empty pattern would match at every index without advancing startIdx and loop
			// forever. Returning the input avoids that.
			return aInput; 
		} 

		// Find position
		StringBuffer result = new StringBuffer(); 
		// Startposition and position of the old pattern
		int startIdx = 0; 
		int idxOld = 0; 
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) 
		{ 
			// Change startpostion and the end position
			result.append(aInput.substring(startIdx, idxOld)); 
			result.append(aNewPattern); 

			// Resumes after the match, so inserted text is never rescanned. For example, ("x
			// LAN_i18N y", "LAN_i18N", "ES") gives "x ES y".
			startIdx = idxOld + aOldPattern.length(); 
        } 

		// Change the end
		result.append(aInput.substring(startIdx)); 
		return result.toString(); 
	 } 

	/*
	 *  OPEN CONNECTIONS
	 */
	private boolean openConnections() 
	{ 
		boolean bOk = true;
		strError = new String(); 


		// Fetches only when no caller connection was set and none is already held. A pool failure
		// is reported through strError and false, which prepare turns into an SQLException.
		if (!bSetConnection)
		{
			try
			{
            if (conndbcenope == null)
						conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_INCIDENCIA_HIST_TR");
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;

	}

	/*
	 * CLOSE CONNECTIONS
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String(); 

		// A caller-owned connection is never released here.
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope != null) 
						refPool.freeConnection("dbcenope","CENOPE_MET_INGE_INCIDENCIA_HIST_TR", conndbcenope);
			}
			catch(Exception excp)
			{ 
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Cleared even if freeing failed, so the release is not retried.
			conndbcenope = null;
		}
		return bOk;

	}   

	/**
	 * 	Ejecuta los querys
	 * 	@return boolean	true / false
	 * 	@exception 	GcqsQuerySystemException	Error en la gestión de datos
	 */

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1); 
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// Exactly one value is expected, the id as a String. It is parsed as a Double and
			// truncated: "12.9" binds 12 and "1e3" binds 1000. A non-numeric or non-String value
			// ends as code -2.
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");


	

			//******   Begin to assigning all values statement prepared *******

			// Including all arguments
			// IN Parameter 1: $ ID_INGE_CAMBIOS_INC 
			 preparedStatement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue() );


			Vector vResultSetQuery;

			 // SELECT METHOD
			// Executing query
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INGE_INCIDENCIA_HIST_TR");
			// The name must equal the one getResultSet checks.
			vResultSetQuery.add( 1, preparedStatement.executeQuery() );

			// Add the resultset of query to the vector
			vResultSetAux.add(0, vResultSetQuery);
			// Replaced only after the query succeeds. On failure the previous results stay.
			vResultSet = vResultSetAux;

			// Always true when it returns, since failures are thrown.
			return true;

		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new GcqsQuerySystemException(-2, ex.toString());
		}     
	}
}
