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
 * Runs the single query CENOPE_QRY_INGE_INCIDENCIA_TR for one ID_INGE_INCIDENCIA value. It uses a
 * pool connection from "dbcenope" unless setConnection supplies one, which then stays owned by the
 * caller.
 */
public class CENOPE_MET_INGE_INCIDENCIA_TR implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;

	// Indicates if the connection has been set
	private boolean bSetConnection = false;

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
		 // The language and user arguments are not kept by this class.
		 vArguments = vArgumentValues;
	}

	/**
	 * Set the director connection which needs to be transactional
	 * @param param conn
	 */

	public void setConnection(Connection conn)
	{
		// A null connection is ignored. A pool connection already held is returned first, because
		// once bSetConnection is set closeConnections stops releasing.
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
		// Zero matches setMaxRows(0) in prepare, meaning no row limit.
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
		// Call only after a successful execute, since vResultSet is null until then. Returns
		// element 1 of the name/result pair.
		if (strQueryName.equals("CENOPE_QRY_INGE_INCIDENCIA_TR"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);

		// Any other name fails with code 13.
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
			// Reuses the arguments from init. The previous statement is closed first.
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
			// SQL errors become code -1 with the driver text.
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
			// closeStatements hands back a pool-owned connection, so prepare takes a fresh one.
			prepare(nBrowseMode);
			// executeQuerys reads vArguments, so it must be assigned before this call.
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
			// Keeps message, vendor code and SQLState for the SQLException thrown below.
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Cleared even if close failed, so it is not closed twice.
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
		// Exactly one argument block for the one query, otherwise code 6 before any connection is
		// opened. The SQL binds a single parameter, the ID_INGE_INCIDENCIA.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match"); 

		// Open all connections
		if (!openConnections()) 
			throw new SQLException(strError);



		//******   Begin to assigning prepared statement proporties *******

		//SELECT METHOD
		preparedStatement = conndbcenope.prepareStatement("SELECT " +
				"   B.ID_INGE_DETALLE, " +
				"   A.COD_NODO_ASOCIADO AS COD_GRUPO, " +
				"   ( SELECT NOM_FUNCIONAL " +
				"   FROM CENBDE_V_ELEMENTOS " +
				"   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_GRUPO, " +
				"   TRUNC ( A.POT_NOMINAL , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_NOMINAL, " +
				"   A.OPTIMIST_LOCK AS OPTIMIST_LOCK_GR, " +
				"   B.ID_INGE_TRAMOS , " +
				"   B.FEC_HOR_INI_TS AS FEC_HOR_INI, " +
				"   B.FEC_HOR_FIN_TS AS FEC_HOR_FIN, " +
				"   TRUNC ( B.POT_DISPONIBLE , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS POT_DISPONIBLE, " +
				"   B.NUM_ORDEN, " +
				"   B.OPTIMIST_LOCK AS OPTIMIST_LOCK_TR, " +
                "   ROUND( B.ENE_INDISPONIBLE , (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_DEC_POT_INGE_DEGE') ) AS ENE_INDISPONIBLE," +
                " (SELECT DECODE (COUNT(ID_INGE_INDISP), 0 , 0 , 1 ) FROM CENOPE_INGE_INDISP C WHERE " +
                "   C.ID_INGE_TRAMOS = B.ID_INGE_TRAMOS " +
                "   AND C.FEC_HOR_ENVIO_TS = ( SELECT MAX ( D.FEC_HOR_ENVIO_TS ) " +
                "   FROM CENOPE_INGE_INDISP D WHERE C.COD_INDISP = D.COD_INDISP )) AS IND_INDISPONIBILIDAD, " +
                "   (SELECT DECODE (COUNT(ID_INGE_INDISP), 0 , 0 , 1 ) FROM CENOPE_INGE_INDISP C WHERE " +
                "   C.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA " +
                "   AND C.FEC_HOR_ENVIO_TS = ( SELECT MAX ( D.FEC_HOR_ENVIO_TS ) " +
                "   FROM CENOPE_INGE_INDISP D WHERE C.COD_INDISP = D.COD_INDISP )) AS IND_INDISP_INGE, " +
				"   B.ID_INGE_TRAMOS_REPOS, " +
                "   CENBDT_TRASLATE_VIEWID('M2C', 'DES', B.TIPO_INSPECCION , 'LAN_i18N') AS TIPO_INSPECCION , " +
                "   B.TIPO_INSPECCION AS COD_TIPO_INSPECCION , " +
                "  B.ACUERDO_EJECUCION,  " +
				"  B.POT_INDISPONIBLE,  " +
				"  B.ACUM,  " +
				"  B.VAPOR,  " +
				"  (SELECT ID_SECUENCIAL_ELEMENTOS  " +
				"  FROM CENBDE_ELEMENTOS  " +
				"  WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') " +
				"   AND ROWNUM = 1  " +
				"  START WITH ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO  " +
				"  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS ID_CENTRAL,  " +
                "  (SELECT NOM_FUNCIONAL  " +
				"  FROM CENBDE_ELEMENTOS " +
				"  WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') " +
				"   AND ROWNUM = 1  " +
 				"  START WITH ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO  " +
 				"  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS DES_CENTRAL,  " +
                "  (SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO  " +
                "  WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO) " +
                "  AND ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPEIdCodOperador')) AS COD_OPERADOR " +
				"  FROM  " +
				"   CENOPE_INGE_DETALLE A,  " +
				"   CENOPE_INGE_TRAMOS B  " +
				"  WHERE A.ID_INGE_INCIDENCIA = ?  " +
				"   AND A.ID_INGE_DETALLE = B.ID_INGE_DETALLE " +
				"  ORDER BY FEC_HOR_INI, FEC_HOR_FIN, DES_GRUPO",
				nBrowseMode,
				ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit in JDBC.
		preparedStatement.setMaxRows(0) ;

	}

	/*
	 *  OPEN CONNECTIONS
	 */
	private boolean openConnections() 
	{ 
		boolean bOk = true;
		strError = new String(); 


		// Fetches only when no caller connection was set and none is held. On failure the message
		// goes to strError and prepare throws it as an SQLException.
		if (!bSetConnection)
		{
			try
			{
            if (conndbcenope == null)
						conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_INCIDENCIA_TR");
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

		// A caller-owned connection is never freed here.
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope != null) 
						refPool.freeConnection("dbcenope","CENOPE_MET_INGE_INCIDENCIA_TR", conndbcenope);
			}
			catch(Exception excp)
			{ 
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Cleared even when freeing failed, so it is not retried.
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
			// Exactly one value, the id as a String. It is parsed as a Double and truncated, so
			// "7.6" binds 7. Non-numeric or non-String input ends as code -2.
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");


	

			//******   Begin to assigning all values statement prepared *******

			// Including all arguments
			// IN Parameter 1: $ ID_INGE_INCIDENCIA 
			 preparedStatement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue() );


			Vector vResultSetQuery;

			 // SELECT METHOD
			// Executing query
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INGE_INCIDENCIA_TR");
			// The name must match the one getResultSet checks.
			vResultSetQuery.add( 1, preparedStatement.executeQuery() );

			// Add the resultset of query to the vector
			vResultSetAux.add(0, vResultSetQuery);
			// Replaced only after the query succeeds, so a failure leaves earlier results in
			// place.
			vResultSet = vResultSetAux;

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
