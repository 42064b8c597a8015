package com.cydenex.ocen.shp.qs;

// Query manager que retorna el listado de listas utilizadas en el detalle de la liquidacion
public class CENSHP_LD_DETAIL_LIST_DATA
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
	private java.util.Vector vArguments     = null;   // argumentos de entrada para generar lo sql
	private java.util.Vector vResultSet     = null;   // resultsets guardados en la ejecuci髇
	private boolean  bSetConnection  = false;  // true si se ha inyectado una conexibn
	// Querys de la clase (normales y con argumento)
	private java.sql.PreparedStatement psVessels = null;  // query simple :
	private java.sql.PreparedStatement psContractorTypes = null;  // query con argumento :
	private java.sql.PreparedStatement psStatusEntity = null;  // query con argumento :
	private java.sql.PreparedStatement psStatusEntityAlt = null;  // query con argumento :
	/**
	 * psPrecision and psStatusEntityId get one placeholder per array element. They are therefore
	 * prepared and bound in prepare rather than in executeQuerys.
	 */
	private java.sql.PreparedStatement psPrecision = null;  // query con pattern :
	private java.sql.PreparedStatement psStatusEntityId = null;  // query con pattern :
	// instancia del pool
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	// conexiones
	private java.sql.Connection conndbcenshp = null; 

	/**
	 * Order of use: init (or execute with arguments), then execute, then getResultSet or
	 * getResults. closeStatements releases all six statements and, unless the connection was
	 * injected, returns it to the pool.
	 */
	public CENSHP_LD_DETAIL_LIST_DATA(){}
		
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
	/**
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
		// Six entries, one per query in result order. Each 0 matches the setMaxRows(0) applied in
		// prepare.
		java.util.Vector vMaxNumberOfRecords = new java.util.Vector(6);
		vMaxNumberOfRecords.add(0,new java.lang.Integer(0));
		vMaxNumberOfRecords.add(1,new java.lang.Integer(0));
		vMaxNumberOfRecords.add(2,new java.lang.Integer(0));
		vMaxNumberOfRecords.add(3,new java.lang.Integer(0));
		vMaxNumberOfRecords.add(4,new java.lang.Integer(0));
		vMaxNumberOfRecords.add(5,new java.lang.Integer(0));
		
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
		// The index into vResultSet follows execution order: vessels 0, contractor types 1, status
		// entity 2 and 3, precision 4, status id 5. Each entry is a name and ResultSet pair, so
		// index 1 holds the ResultSet.
		if (queryName.equals("CENSHP_VESSEL_LIST") == true)
		{
			// query CENSHP_VESSEL_LIST
			rsResultSet = (java.sql.ResultSet)
				((java.util.Vector)vResultSet.get(0)).get(1);
		}
		else if (queryName.equals("CENSHP_TOLLER_CONTRACTOR_TYPE") == true)
		{
			// query CENSHP_TOLLER_CONTRACTOR_TYPE
			rsResultSet = (java.sql.ResultSet)
				((java.util.Vector)vResultSet.get(1)).get(1);
		}
		else if (queryName.equals("CENSHP_STATUS_ENTITY") == true)
		{
			// query CENSHP_STATUS_ENTITY
			rsResultSet = (java.sql.ResultSet)
				((java.util.Vector)vResultSet.get(2)).get(1);
		}
		else if (queryName.equals("CENSHP_STATUS_ENTITY") == true)
		{
			// query CENSHP_STATUS_ENTITY
			rsResultSet = (java.sql.ResultSet)
				((java.util.Vector)vResultSet.get(3)).get(1);
		}
		else if (queryName.equals("CENSHP_PRECISION_UNIT") == true)
		{
			// query CENSHP_PRECISION_UNIT
			rsResultSet = (java.sql.ResultSet)
				((java.util.Vector)vResultSet.get(4)).get(1);
		}
		else if (queryName.equals("CENSHP_STATUS_ENTITY_ID") == true)
		{
			// query CENSHP_STATUS_ENTITY_ID
			rsResultSet = (java.sql.ResultSet)
				((java.util.Vector)vResultSet.get(5)).get(1);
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
			// The vector given here is stored first: prepare validates and binds blocks 4 and 5 of
			// it, and executeQuerys reads blocks 0 to 3.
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
		// ResultSet, in the order of getResultSet.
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
			if (psVessels != null)
				psVessels.close();
		}
		catch (java.sql.SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() 
			    + ", Error code=" + sqlex.getErrorCode() 
			    + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Each statement is cleared even when its close fails, and the remaining statements are
		// still closed.
		psVessels = null;
		try
		{
			if (psContractorTypes != null)
				psContractorTypes.close();
		}
		catch (java.sql.SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() 
			    + ", Error code=" + sqlex.getErrorCode() 
			    + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psContractorTypes = null;
		try
		{
			if (psStatusEntity != null)
				psStatusEntity.close();
		}
		catch (java.sql.SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() 
			    + ", Error code=" + sqlex.getErrorCode() 
			    + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psStatusEntity = null;
		try
		{
			if (psStatusEntityAlt != null)
				psStatusEntityAlt.close();
		}
		catch (java.sql.SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() 
			    + ", Error code=" + sqlex.getErrorCode() 
			    + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psStatusEntityAlt = null;
		try
		{
			if (psPrecision != null)
				psPrecision.close();
		}
		catch (java.sql.SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() 
			    + ", Error code=" + sqlex.getErrorCode() 
			    + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psPrecision = null;
		try
		{
			if (psStatusEntityId != null)
				psStatusEntityId.close();
		}
		catch (java.sql.SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() 
			    + ", Error code=" + sqlex.getErrorCode() 
			    + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psStatusEntityId = null;
		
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
		// Six blocks in query order: 0 empty; 1 one numeric String; 2 and 3 one String each; 4 one
		// String[]; 5 a String then a String[]. Any other count gives code 6 before a connection
		// is opened.
		if(vArguments.size() != 6)
		{	
			throw new isf.util.GcqsQuerySystemException(
				6L,
        "Arguments blocks and number queries do not match");
		}
		
		// abrir las conexiones
		if (!openConnections())
			throw new java.sql.SQLException(strError);
			
		//  psVessels : query simple
		psVessels = conndbcenshp.prepareStatement(
				"SELECT ID_INV_BUQUE, NOMBRE, BANDERA "
				+" FROM CENSHP_BUQUE "
				+" ORDER BY NOMBRE"
			,nBrowseMode
			,java.sql.ResultSet.CONCUR_READ_ONLY);
		psVessels.setMaxRows(0);
		//  psContractorTypes : query normal con argumentos
		psContractorTypes = conndbcenshp.prepareStatement(
				"SELECT E.COD_CONTRATA , E.EMP_DES_CONTRATA, ST.ID_ESTADO AS COD_TIPO_CONTRATA "
				+"  FROM CENBDT_CONTRATA_EMPRESA E , "
				+"  \t CENBDT_CONTRATA_DELEGACION D , "
				+"  \t CENBDT_CONTRATA_ELEM_BDI B , "
				+"  \t (SELECT ID_ESTADO, COD_ESTADO FROM CENSHP_ESTADOS WHERE ENTIDAD = 'TOL') ST "
				+"  WHERE E.COD_CONTRATA = D.COD_CONTRATA AND "
				+"  \t D.COD_DELEGACION = B.COD_DELEGACION AND "
				+"  \t B.COD_ELEM_BDI = ? AND "
				+"  \t ST.COD_ESTADO = D.COD_TIPO_CONTRATA "
				+"  ORDER BY E.EMP_DES_CONTRATA"
			,nBrowseMode
			,java.sql.ResultSet.CONCUR_READ_ONLY);
		psContractorTypes.setMaxRows(0);
		//  psStatusEntity : query normal con argumentos
		psStatusEntity = conndbcenshp.prepareStatement(
				"SELECT ID_ESTADO , COD_ESTADO , DES_ESTADO , OPTIMIST_LOCK "
				+"  FROM CENSHP_ESTADOS "
				+"  WHERE ENTIDAD = ?"
			,nBrowseMode
			,java.sql.ResultSet.CONCUR_READ_ONLY);
		psStatusEntity.setMaxRows(0);
		//  psStatusEntityAlt : query normal con argumentos
		psStatusEntityAlt = conndbcenshp.prepareStatement(
				"SELECT ID_ESTADO , COD_ESTADO , DES_ESTADO , OPTIMIST_LOCK "
				+"  FROM CENSHP_ESTADOS "
				+"  WHERE ENTIDAD = ?"
			,nBrowseMode
			,java.sql.ResultSet.CONCUR_READ_ONLY);
		psStatusEntityAlt.setMaxRows(0);
		//  psPrecision : query con pattern
		java.util.Vector vPrecisionArgument = (java.util.Vector)vArguments.get(4);
		// Block 4 must hold exactly one element, the array of precision ids.
		if (vPrecisionArgument.size() != 1)
			throw new isf.util.GcqsQuerySystemException(
				1L,
				"Invalid number of arguments");
			boolean bArrayExpected = false; 	
			try
			{
				// The flag is set before the cast, so a failed cast reports code 11, an array
				// expected.
				bArrayExpected = true; // ahora espero un array
				java.lang.String[] aPrecisionIds = (java.lang.String[])vPrecisionArgument.get(0);
				// An empty array is rejected with code 19, because an IN () list is not valid SQL.
				if(aPrecisionIds.length == 0)
					throw new isf.util.GcqsQuerySystemException(
						19L,
						      "Empty arrays not allowed");
				// One placeholder per id, so three ids give IN (?, ?, ?). The plain
				// prepareStatement takes nBrowseMode here, read-only.
				psPrecision = conndbcenshp.prepareStatement("SELECT ID_PREC, MAGNITUD, DECIMALES, FORMATO, MASCARA "  +"  FROM CENSHP_CFG_PRECISION "  +"  WHERE ID_PREC IN (" + buildPlaceholders(aPrecisionIds.length) + ")", nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
				psPrecision.setMaxRows(0);
				// JDBC parameters start at 1, so the id at position i binds to parameter i + 1.
				for (int i = 0; i < aPrecisionIds.length; i++)
					psPrecision.setString(i + 1, aPrecisionIds[i]);
			}
			// se ha detectado un error con un array
			catch(java.lang.ClassCastException ex)
			{
				throw new isf.util.GcqsQuerySystemException(
				bArrayExpected?11L
				:12L
				,bArrayExpected?"An array value was expected":"A primitive value was expected");
			}
			//  psStatusEntityId : query con pattern
			java.util.Vector vStatusIdArgument = (java.util.Vector)vArguments.get(5);
			// Block 5 must hold exactly two elements: the entity String, then the array of status
			// ids.
			if (vStatusIdArgument.size() != 2)
				throw new isf.util.GcqsQuerySystemException(
					1L,
					"Invalid number of arguments");
				boolean bArrayExpectedStatus = false; 	
				try
				{
					// This cast runs while the flag is still false, so a non-String here reports
					// code 12. A non-array in the second slot reports code 11.
					java.lang.String strEntity = (java.lang.String)vStatusIdArgument.get(0);
					bArrayExpectedStatus = true; // ahora espero un array
					java.lang.String[] aStatusIds = (java.lang.String[])vStatusIdArgument.get(1);
					if(aStatusIds.length == 0)
						throw new isf.util.GcqsQuerySystemException(
							19L,
							      "Empty arrays not allowed");
					// Parameter 1 is the entity. Two ids give ENTIDAD = ? AND ID_ESTADO IN (?, ?).
					// As with psPrecision, nBrowseMode applies.
					psStatusEntityId = conndbcenshp.prepareStatement("SELECT ID_ESTADO , COD_ESTADO , DES_ESTADO , OPTIMIST_LOCK "  +"  FROM CENSHP_ESTADOS "  +"  WHERE ENTIDAD = ? AND ID_ESTADO IN (" + buildPlaceholders(aStatusIds.length) + ")", nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
					psStatusEntityId.setMaxRows(0);
					psStatusEntityId.setString(1, strEntity);
					// The offset is 2 because parameter 1 already holds the entity. The ids fill
					// parameters 2 to length + 1.
					for (int i = 0; i < aStatusIds.length; i++)
						psStatusEntityId.setString(i + 2, aStatusIds[i]);
				}
				// se ha detectado un error con un array
				catch(java.lang.ClassCastException ex)
				{
					throw new isf.util.GcqsQuerySystemException(
					bArrayExpectedStatus?11L
					:12L
					,bArrayExpectedStatus?"An array value was expected":"A primitive value was expected");
				}
			
		return;
	} 
	/**
	 * Construye la lista de marcadores para una clausula IN.<br>
	 *
	 * @param nCount numero de marcadores
	 * @return String lista de marcadores separados por comas
	 */
	private static String buildPlaceholders(int nCount)
	{
		// Builds comma-separated markers: 3 gives "?, ?, ?" and 0 gives an empty string. Both
		// callers reject empty arrays before calling.
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < nCount; i++)
			sb.append(i == 0 ? "?" : ", ?");
		return sb.toString();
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
						"CENSHP_LD_DETAIL_LIST_DATA"); 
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
						"CENSHP_LD_DETAIL_LIST_DATA",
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
			// Results are built in a local Vector and published to vResultSet only after all six
			// queries succeed. On failure the previous results stay in place.
			vResultSetAux = new java.util.Vector(6);
			
			///////////////////////////////////////////////
			//
			// ejecutar la query psVessels
			//
			// obtener los argumentos
			vQueryArgument = (java.util.Vector)vArguments.get(0);
			// comprobar
			if (vQueryArgument.size() != 0)
				throw new isf.util.GcqsQuerySystemException(
					1L,
					"Invalid number of arguments");
			
			vResultSetQuery = new java.util.Vector(2);
			vResultSetQuery.add(0,"CENSHP_VESSEL_LIST");
			vResultSetQuery.add(1,psVessels.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			
			///////////////////////////////////////////////
			//
			// ejecutar la query psContractorTypes
			//
			// obtener lo argumentos
			vQueryArgument = (java.util.Vector)vArguments.get(1);
			// comprobar
			if (vQueryArgument.size() != 1)
				throw new isf.util.GcqsQuerySystemException(
					1L,
					"Invalid number of arguments");
			// The String is parsed as a Double and truncated to long: "42" gives 42 and "12.9"
			// gives 12. A non-numeric value throws NumberFormatException, which is reported as
			// code -2.
			psContractorTypes.setLong(1,
				    new java.lang.Double((String)vQueryArgument.get(0))
				    .longValue());
			vResultSetQuery = new java.util.Vector(2);
			vResultSetQuery.add(0,"CENSHP_TOLLER_CONTRACTOR_TYPE");
			vResultSetQuery.add(1,psContractorTypes.executeQuery());
			vResultSetAux.add(1,vResultSetQuery);
			
			///////////////////////////////////////////////
			//
			// ejecutar la query psStatusEntity
			//
			// obtener lo argumentos
			vQueryArgument = (java.util.Vector)vArguments.get(2);
			// comprobar
			if (vQueryArgument.size() != 1)
				throw new isf.util.GcqsQuerySystemException(
					1L,
					"Invalid number of arguments");
			psStatusEntity.setString(1,
				    (String)vQueryArgument.get(0));
			vResultSetQuery = new java.util.Vector(2);
			vResultSetQuery.add(0,"CENSHP_STATUS_ENTITY");
			vResultSetQuery.add(1,psStatusEntity.executeQuery());
			vResultSetAux.add(2,vResultSetQuery);
			
			///////////////////////////////////////////////
			//
			// ejecutar la query psStatusEntityAlt
			//
			// obtener lo argumentos
			vQueryArgument = (java.util.Vector)vArguments.get(3);
			// comprobar
			if (vQueryArgument.size() != 1)
				throw new isf.util.GcqsQuerySystemException(
					1L,
					"Invalid number of arguments");
			psStatusEntityAlt.setString(1,
				    (String)vQueryArgument.get(0));
			vResultSetQuery = new java.util.Vector(2);
			vResultSetQuery.add(0,"CENSHP_STATUS_ENTITY");
			vResultSetQuery.add(1,psStatusEntityAlt.executeQuery());
			vResultSetAux.add(3,vResultSetQuery);
			// Blocks 4 and 5 were checked and bound in prepare, so these two queries run with no
			// argument check here.
			vResultSetQuery = new java.util.Vector(2);
			vResultSetQuery.add(0,"CENSHP_PRECISION_UNIT");
			vResultSetQuery.add(1,psPrecision.executeQuery());
			vResultSetAux.add(4,vResultSetQuery);
			vResultSetQuery = new java.util.Vector(2);
			vResultSetQuery.add(0,"CENSHP_STATUS_ENTITY_ID");
			vResultSetQuery.add(1,psStatusEntityId.executeQuery());
			vResultSetAux.add(5,vResultSetQuery);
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
		catch (java.lang.Exception ex)
		{
			// Also covers NumberFormatException from block 1 and argument blocks that are not
			// Vector or String, all reported as code -2.
			throw new isf.util.GcqsQuerySystemException(
				  -2L,
					ex.toString());
		}
	} 
}
