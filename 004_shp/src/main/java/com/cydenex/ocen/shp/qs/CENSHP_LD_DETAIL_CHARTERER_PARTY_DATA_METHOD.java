package com.cydenex.ocen.shp.qs;

// Query manager que retorna el listado de datos de fletador (CENSHP_DATOS_FLETADOR)
public class CENSHP_LD_DETAIL_CHARTERER_PARTY_DATA_METHOD
	implements isf.domain.gcqs.IExecutorMethod
{
	////////////////////////////////////////
	//
	// [1] ATRIBUTOS<br>
	//
	///////////////////////////////
	// 
	// [1].2 Identificadores de valores<br>
	//
	private String strError          = null;   // para mantener el identificador(msg) del error
	// 
	///////////////////////////////
	//
	// [1].3 Otros<br>
	//
	private String strMethodName     = null;  // Nombre del metodo ejecutado
	/**
	 * One argument block per query. This class runs a single query, so the Vector must hold
	 * exactly one block, and that block must be empty.
	 */
	private java.util.Vector vArguments     = null;   // argumentos de entrada para generar lo sql
	private java.util.Vector vResultSet     = null;   // resultsets guardados en la ejecuci髇
	/**
	 * Once true, openConnections and closeConnections leave conndbcenshp alone. The injected
	 * connection is neither taken from nor returned to the pool.
	 */
	private boolean  bSetConnection  = false;  // true si se ha inyectado una conexibn
	// Querys de la clase (normales y con argumento)
	private java.sql.PreparedStatement psCharterer = null;  // query simple :
	// instancia del pool
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	// conexiones
	private java.sql.Connection conndbcenshp = null; 

	/**
	 * Order of use: init (or execute with arguments), then execute, then getResultSet or
	 * getResults. closeStatements releases the statement and, unless the connection was injected,
	 * returns it to the pool.
	 */
	public CENSHP_LD_DETAIL_CHARTERER_PARTY_DATA_METHOD(){}
		
	////////////////////////////////////////
	//
	// [3] M仈ODOS DE LA INTERFACE<br>
	//
	/**
	 *  Inicializa la instancia.
	 *
	 *  @param strMethodParam Nombre del m俖odo que se va a ejecutar.
	 *  @param vArgumentValuesParam Argumentos de entrada para generar las sql.
	 *  @param lUserIdParam Identificador del usuario.
	 *  @param strUserNameParam Nombre del usuario.
	 *  @param lProfileIdParam Identificador del perfil.
	 *  @param strLanguageParam Identificador del lenguaje.
	 *  @param strCountryParam Identificador del pa蚝.
	 */
	public void init(String strMethodParam,java.util.Vector vArgumentValuesParam,
	                  long lUserIdParam,String strUserNameParam,long lProfileIdParam,
	                  java.lang.String strLanguageParam,java.lang.String strCountryParam) 
	{
		// Only the method name and the argument blocks are kept. User, profile, language and
		// country are not used by this class.
		strMethodName = strMethodParam;
		vArguments = vArgumentValuesParam;
		return;
	} 
	/*
	* @param connParam Conexi髇 de base de datos que se va a utilizar.
	*/
	public void setConnection(java.sql.Connection connParam)
	{
		// A null connection is ignored and the current state is kept. A pooled connection is
		// returned first. Once bSetConnection is true, closeConnections no longer touches the
		// previous reference.
		if (connParam != null)
		{
			// primero cierro lo que hay
			closeConnections();
			
			this.conndbcenshp = connParam;
			// ya tengo una conexi髇 v醠ida
			bSetConnection = true;
		}
	} 
	/**
	 * Retorna el numero m醲imo de registros de cada resultset<br>
	 *
	 * @return Vector Vector con el n迆mero m醲imo de registros de cada resultset
	 */
	public java.util.Vector getMaxNumberOfRecords() 
	{
		java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
		// One entry per result set, in result order. The 0 matches the setMaxRows(0) applied in
		// prepare.
		vMaxNumberOfRecords.add(0,new java.lang.Integer(0));
		
		return vMaxNumberOfRecords;
	} 
	/**
	 * Retorna el resultset de la query con el nombre indicado<br>
	 *
	 * @param queryName Nombre de la query que corresponde al resultset solicitado
	 * @return ResultSet Resultset solicitado.
	 * @exception isf.domain.gcqs.NameNotFoundException Si no existe la query.
	 */
	public java.sql.ResultSet getResultSet(java.lang.String queryName) 
		throws isf.domain.gcqs.NameNotFoundException
	{
		java.sql.ResultSet rsResultSet = null;
		// vResultSet is null until a successful execute. Each entry is a pair of query name and
		// ResultSet, so index 1 holds the ResultSet.
		if (queryName.equals("CENSHP_LD_DETAIL_CHARTERER_PARTY_DATA_QUERY") == true)
		{
			// query CENSHP_LD_DETAIL_CHARTERER_PARTY_DATA_QUERY
			rsResultSet = (java.sql.ResultSet)
				((java.util.Vector)vResultSet.get(0)).get(1);
		}
		else
			 throw new isf.domain.gcqs.NameNotFoundException(
			     13L,
				   queryName);
		
		return rsResultSet;
	} 
	/**
	 *  Ejecuta el metodo con las caracteristicas que se han definido previamente.
	 *  
	 *  @exception isf.util.GcqsQuerySystemException Si ocurre un error.
	 */
	public boolean execute()
		throws isf.util.GcqsQuerySystemException
	{
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	} 
	/**
	 *  Ejecuta el metodo con las caracteristicas que se han definido previamente.
	 *  
	 *  @param nBrowseMode el modo en que avanza el resultset,
	 *  ver constantes en java.sql.ResultSet
	 *  @exception isf.util.GcqsQuerySystemException Si ocurre un error.
	 */
	public boolean execute(int nBrowseMode)
		throws isf.util.GcqsQuerySystemException
	{
		try
		{
			// Earlier statements are closed first, and the arguments must already have been set by
			// init.
			closeStatements();
			prepare(nBrowseMode);
			
			//ejecutar las querys
			return executeQuerys();
		}
		catch (isf.util.GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (java.sql.SQLException ex)
		{
			// SQL errors reach the caller as code -1 with the driver text.
			throw new isf.util.GcqsQuerySystemException(
				  -1L,
					ex.toString());
		}
	} 
	/**
	 *  Ejecuta el metodo indicado con los argumentos de entrada.
	 * 
	 *  @param strMethodParam Nombre del metodo que se va a ejecutar.
	 *  @param vArgumentValuesParam Argumentos de entrada para generar las sql.
	 *  
	 *  @exception isf.util.GcqsQuerySystemException Si ocurre un error.
	 */
	public boolean execute(
		java.lang.String strMethodParam
		,java.util.Vector vArgumentValuesParam)
		throws isf.util.GcqsQuerySystemException
	{
		return execute(strMethodParam,vArgumentValuesParam,
			            java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}
	/**
	 *  Ejecuta el metodo indicado con los argumentos de entrada.
	 * 
	 *  @param strMethodParam Nombre del metodo que se va a ejecutar.
	 *  @param vArgumentValuesParam Argumentos de entrada para generar las sql.
	 *  @param nBrowseMode el modo en que avanza el resultset,
	 *  ver constantes en java.sql.ResultSet
	 *  
	 *  @exception isf.util.GcqsQuerySystemException Si ocurre un error.
	 */
	public boolean execute(
		java.lang.String strMethodParam
		,java.util.Vector vArgumentValuesParam
		,int nBrowseMode ) 
		throws isf.util.GcqsQuerySystemException
	{
		try
		{
			// liberar los recursos de las querys
			closeStatements();
			// The vector given here is stored before prepare checks it and executeQuerys reads it.
			strMethodName = strMethodParam;
			vArguments = vArgumentValuesParam;
			
			//preparar las querys
			prepare(nBrowseMode);
			
			//ejecutar las querys
			return executeQuerys();
		}
		catch (isf.util.GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (java.sql.SQLException ex)
		{
			throw new isf.util.GcqsQuerySystemException(
				  -1L,
				  ex.toString());
		}
	} 
	/**
	* retorna el vector con todos los resultsets
	*/
	public java.util.Vector getResults()
	{
		// Null until a successful execute. Each element is a two-entry Vector of query name and
		// ResultSet.
		return vResultSet;
	}
	/**
	 * Libera todas las instrucciones que se hayan preparado en la preparación.<br>
	 *
	 * @exception java.sql.SQLException
	 */
	public void closeStatements()
		throws java.sql.SQLException
	{
		// variables para mantener los codigos de error
		strError = new String();
		boolean bError = false;
		
		try
		{
			if (psCharterer != null)
				psCharterer.close();
		}
		catch (java.sql.SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() 
			    + ", Error code=" + sqlex.getErrorCode() 
			    + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Cleared even when close fails, so a later call does not close it again.
		psCharterer = null;
		
		// cerrar las conexiones
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new java.sql.SQLException(strError);
	} 
	////////////////////////////////////////
	//
	// [4] M仈ODOS PRIVADOS<br>
	//
	/**
	 *  Crea las sql que se usaran en la ejecuci髇 de las querys.
	 * 
	 *  @param nBrowseMode el modo en que avanza el resultset,
	 *  ver constantes en java.sql.ResultSet
	 *  @exception isf.util.GcqsQuerySystemException
	 *  @exception java.sql.SQLException
	 */
	private void prepare(int nBrowseMode)
		throws java.sql.SQLException,isf.util.GcqsQuerySystemException
	{
		// Exactly one argument block per query is required. Otherwise code 6 is thrown and no
		// connection is opened.
		if(vArguments.size() != 1)
		{	
			throw new isf.util.GcqsQuerySystemException(
				6L,
        "Arguments blocks and number queries do not match");
		}
		
		// abrir las conexiones
		if (!openConnections())
			throw new java.sql.SQLException(strError);
			
		//  psCharterer : query simple
		psCharterer = conndbcenshp.prepareStatement(
				"SELECT   ID_DATOS_FLETADOR AS CODIGO,  CHARTER_PARTY_DATA AS DESCRIPCION"
				+"  FROM CENSHP_DATOS_FLETADOR"
				+"  ORDER BY CHARTER_PARTY_DATA"
			,nBrowseMode
			,java.sql.ResultSet.CONCUR_READ_ONLY);
		// In JDBC, 0 means no row limit.
		psCharterer.setMaxRows(0);
		
		return;
	} 
	/**
	 * Abre las conexiones con los objetos de mantenimiento de las tablas.<br>
	 *
	 * @return boolean true si es correcto
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		
		if (bSetConnection == false)
		{
			//  conexi髇 : dbcenshp
			try{ 
				// A connection already held is reused, so calling prepare twice without closing
				// does not take a second one from the pool.
				if (conndbcenshp == null)
					conndbcenshp = refPool.getConnection("dbcenshp",
						"CENSHP_LD_DETAIL_CHARTERER_PARTY_DATA_METHOD"); 
			}
			catch (java.lang.Exception excp)
			{
				// Any pool failure becomes false, with the message kept in strError. prepare turns
				// that into an SQLException.
				strError += "Msg=" + excp.getMessage() +"\r\n";
				bOk = false;
			}
		}
		
		return bOk;
	} 
	/**
	 * Cierra las conexiones con los objetos de mantenimiento de las tablas.<br>
	 *
	 * @return boolean true si no ha habido problemas
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		
		if (bSetConnection == false)
		{
			// cerrar la conexi髇 conn
			try
			{
				if (conndbcenshp != null)
					refPool.freeConnection("dbcenshp",
						"CENSHP_LD_DETAIL_CHARTERER_PARTY_DATA_METHOD",
						 conndbcenshp);
			}
			catch (java.lang.Exception excp)
			{
				strError += "Msg=" + excp.getMessage() +"\r\n";
				bOk = false;
			}
			// The reference is dropped even if freeing fails, so the same connection is never
			// returned twice.
			conndbcenshp = null;
		}
		
		return bOk;
	} 
	/**
	 *  Ejecuta las querys preparadas con anterioridad.
	 *  Guarda el resultado de la ejecuci髇 en las variables internas para
	 *  su posterior acceso.
	 * 
	 *  @return boolean Si la operaci髇 se ha ejecutado correctamente.
	 *
	 *  @exception isf.util.GcqsQuerySystemException.
	 */
	private boolean executeQuerys()
		throws isf.util.GcqsQuerySystemException
	{
		//variables de trabajo
		java.util.Vector vResultSetAux = null;
		java.util.Vector vResultSetQuery = null;  // Vector usado en la ejecución
		java.util.Vector vQueryArgument = null; // para los argumentos
		
		try
		{
			// Results are built in a local Vector and published to vResultSet only after every
			// query succeeds. On failure the previous results stay in place.
			vResultSetAux = new java.util.Vector(1);
			
			///////////////////////////////////////////////
			//
			// ejecutar la query psCharterer
			//
			// obtener los argumentos
			vQueryArgument = (java.util.Vector)vArguments.get(0);
			// comprobar
			if (vQueryArgument.size() != 0)
				throw new isf.util.GcqsQuerySystemException(
					1L,
					"Invalid number of arguments");
			
			vResultSetQuery = new java.util.Vector(2);
			vResultSetQuery.add(0,"CENSHP_LD_DETAIL_CHARTERER_PARTY_DATA_QUERY");
			// The ResultSet stays open and belongs to psCharterer. Closing the statement closes
			// it, so it must be read before the next execute with arguments or closeStatements.
			vResultSetQuery.add(1,psCharterer.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			
			//
			// la ejecuci髇 de las querys se ha realizado corectamente
			//
			vResultSet = vResultSetAux;
			
			return true;
							
		}
		catch (java.sql.SQLException sqlex)
		{
			throw new isf.util.GcqsQuerySystemException(
				    -1L,
				    sqlex.toString());
		}
		catch(isf.util.GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (java.lang.Exception ex)
		{
			// Other failures, such as an argument block that is not a Vector, are reported as code
			// -2.
			throw new isf.util.GcqsQuerySystemException(
				  -2L,
					ex.toString());
		}
	} 
}
