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
 * Esta clase reune la ejecucion de dos querys:
 *      - CENOPE_QRY_RELA_LIST_CONFTURNO
 *      - CENOPE_QRY_RELA_TURNO_ABIERTO_INST
 */
public class CENOPE_MET_RELA_RECUPERA_TURNOS implements IExecutorMethod
{
	//Atributos
	private String strError;
	private String strMethodName;	//Nombre del metodo que se llama al compilador (nombre de la transaccion)
	/**
	 * Must hold two blocks: the installation code for query 1, then the element id for query 2.
	 */
	private Vector vArguments;		//Vector con todos los argumentos de las querys agrupados por bloques. Son tantos bloques como querys
	private Vector vResultSet;
	/**
	 * Once true, the pool is never used and the supplied connection is left for the caller to
	 * close.
	 */
	private boolean bSetConnection;

	private PreparedStatement psConfigTurnos;
	private PreparedStatement psTurnoAbierto;

	private Pool refPool;
	private Connection conndbcenope;

	public CENOPE_MET_RELA_RECUPERA_TURNOS()
	{
		//Atributos
		strError = null;
		strMethodName = null;
		vArguments = null;
		vResultSet = null;
		bSetConnection = false;

		psConfigTurnos = null;
		psTurnoAbierto = null;

		refPool = Pool.getInstance();
		conndbcenope = null;
	}

	 /**
	 * Método para dar valores a algunos atributos de la clase
	 * @param strMethod Nombre de la transaccion
	 * @param vArgumentValues Parametro de entrada en forma de Vector con todos los args de las querys a ejecutar
	 * @param lUserId Id del usuario que lanza la query
	 * @param strUserName Nombre del usuario que lanza la query
	 * @param lProfileId Id del perfil del usuario que lanza la query
	 * @param strLanguage Idioma del usuario
	 * @param strCountry Pais del usuario
	 */
	public void init( String strMethod
					 ,Vector vArgumentValues
					 ,long lUserId
					 ,String strUserName
					 ,long lProfileId
					 ,String strLanguage
					 ,String strCountry)
	{
		// Language and country are not stored; neither query uses them.
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Asigna una conexion con la base de datos
	 * @param conn Connection
	 */
	public void setConnection(Connection conn)
	{
		if(conn != null)
		{
			// Runs while bSetConnection is still false, so a pooled connection is returned before
			// being replaced; the order of these lines matters.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Obtiene el numero maximo de registros que va a obtener la query. Si se va a ejecutar mas de una query en una misma transaccion se
	 * devuelve las maximas querys de cada uno de ellos en el vector. El orden debe ser igual al de las querys que se prepararon.
	 * @return Vector - Numero maximo de registros de las querys preparadas en esta transaccion
	 */
	public Vector getMaxNumberOfRecords()
	{
		// One entry per query in prepare order; 0 matches setMaxRows(0).
		Vector vMaxNumberOfRecords = new Vector(2);

		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));

		return vMaxNumberOfRecords;
	}

	/**
	 * Obtiene el resultSet correspondiente al nombre de la query pasado como parametro
	 * @param strQueryName Nombre de la query cuyo resultSet quiere ser obtenido
	 * @return ResultSet - con el resultado de la query
	 * @throws NameNotFoundException - En caso de que no exista dicha query
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if(strQueryName.equals("CENOPE_QRY_RELA_LIST_CONFTURNO"))
		{
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}

		if(strQueryName.equals("CENOPE_QRY_RELA_TURNO_ABIERTO_INST"))
		{
			// Valid only after a successful execute; before that vResultSet is null.
			return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
		}

		throw new NameNotFoundException(13L, strQueryName);
	}

	/**
	 * Ejecuta la query. Todos sus parametros se dieron en el método init
	 * @return true - si se ejecuta bien la query, en otro caso se lanza excepcion
	 * @exception GcqsQuerySystemException - cuando haya problemas con la ejecucion de la query
	 */
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Ejecuta la query. Todos sus parametros se dieron en el método init
	 * @param nBrowseMode Modo en el que se ejecuta la query.
	 * @return true - si se ejecuta bien la query, en otro caso se lanza excepcion
	 * @exception GcqsQuerySystemException - cuando haya problemas con la ejecucion de la query
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Uses the arguments given to init, which must already be set.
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
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	/**
	 * Prepara y ejecuta la query.
	 * @param strMethod Nombre de la transaccion
	 * @param vArgumentsParam Parametro de entrada en forma de Vector con todos los args de las querys a ejecutar
	 * @return true - si se ejecuta bien la query, en otro caso se lanza excepcion
	 * @exception GcqsQuerySystemException - cuando haya problemas con la ejecucion de la query
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Prepara y ejecuta la query.
	 * @param strMethod Nombre de la transaccion
	 * @param vArgumentsParam Parametro de entrada en forma de Vector con todos los args de las querys a ejecutar
	 * @param nBrowseMode Modo en el que se ejecuta la query.
	 * @return true - si se ejecuta bien la query, en otro caso se lanza excepcion
	 * @exception GcqsQuerySystemException - cuando haya problemas con la ejecucion de la query
	 */
	public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Releases both previous statements and, for a pooled connection, the connection;
			// prepare borrows again.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);

			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	/**
	 * Obtiene el resultSet de la query ejecutada
	 * @return Vector vResultSet, un vector de vectores corresp a los resultsets
	 */
	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	 * Cierra los statement de la query y tambien las conexiones, si estuviesen abiertas.
	 * @exception SQLException - Si falla el cierre de los PreparedStatement o de las conexiones
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;

		try
		{
			if(psConfigTurnos != null)
			{
				psConfigTurnos.close();
			}
		}
		catch (SQLException sqlex)
		{
			strError += ( "Msg=" + sqlex.getMessage()
						+ ", Error code=" + sqlex.getErrorCode()
						+ ", State=" + sqlex.getSQLState() + "\r\n");
			bError = true;
		}

		// Cleared even if close failed; the second statement is still closed afterwards.
		psConfigTurnos = null;

		try
		{
			if(psTurnoAbierto != null)
			{
				psTurnoAbierto.close();
			}
		}
		catch (SQLException sqlex)
		{
			strError += ( "Msg=" + sqlex.getMessage()
						+ ", Error code=" + sqlex.getErrorCode()
						+ ", State=" + sqlex.getSQLState() + "\r\n");
			bError = true;
		}

		psTurnoAbierto = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk )  throw new SQLException(strError);
	}

	/**
	 * Prepara los statements de las querys.
	 * @param nBrowseMode Modo en el que se preparara la query.
	 * @exception SQLException - En caso de problemas con los preparedstatements
	 * @exception GcqsQuerySystemException - Si el numero de bloques de argumentos y el de querys no casan
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly two argument blocks are required, one per query; otherwise error code 6.
		if(vArguments.size() != 2)
		{
			throw new GcqsQuerySystemException(6L,
												"Arguments blocks and number queries do not match");
		}

		if(!openConnections())  throw new SQLException(strError);

		// Querys

		// 1) Preparar CENOPE_QRY_RELA_LIST_CONFTURNO
		psConfigTurnos = conndbcenope.prepareStatement("SELECT "
			+"   ID_RELA_CONFIG_TURNOS, "
			+"   OPTIMIST_LOCK, "
			+"   COD_INSTALACION, "
			+"   DES_TURNO, "
			+"   NUM_ORDEN, "
			+"   HOR_INI, "
			+"   HOR_FIN  "
			+" FROM "
			+"   CENOPE_RELA_CONFIG_TURNOS   "
			+"WHERE "
			+"   COD_INSTALACION = ? "
			+"   AND IND_ACTUAL_VISIBLE = 1   "
			+"ORDER BY NUM_ORDEN", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Query 1 lists only visible shift configurations of one installation, ordered by
		// NUM_ORDEN; zero means no row limit.
		psConfigTurnos.setMaxRows(0);

		// 2) Preparar CENOPE_QRY_RELA_TURNO_ABIERTO_INST
		psTurnoAbierto = conndbcenope.prepareStatement("SELECT UNIQUE "
			+"   A.ID_RELA_APUNTES, "
			+"   A.ID_RELA_CONFIG_TURNOS, "
			+"   B.DES_TURNO, "
			+"   B.COD_INSTALACION   "
			+"FROM   "
			+"\tCENOPE_RELA_USUARIO_TURNO A,   "
			+"\tCENOPE_RELA_CONFIG_TURNOS B,   "
			+"\tCENOPE_RELA_APUNTES C,   "
			+"\t(SELECT ID_SECUENCIAL_ELEMENTOS AS COD_INSTALACION   "
			+"\t \t FROM CENBDE_ELEMENTOS V   "
			+"\t\t WHERE   "
			+"\t\t (NVL((SELECT LOWER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ACTIVAR_GESTION_TURNOS_NIVEL_CENTRAL'),'false') = 'true' AND V.COD_TIPO_ELEMENTO = 'GRU') OR (V.ID_SECUENCIAL_ELEMENTOS = ? ) OR   "
			+"\t\t (NVL((SELECT LOWER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ACTIVAR_GESTION_TURNOS_NIVEL_CENTRAL'),'false') = 'false' AND V.ID_SECUENCIAL_ELEMENTOS = ? )\t\t   "
			+"\t \t START WITH ID_SECUENCIAL_ELEMENTOS = ?   "
			+"\t\t CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE   "
			+"\t) D   "
			+"WHERE A.IND_DENTRO_TURNO = 1   "
			+"AND A.ID_RELA_APUNTES = C.ID_RELA_APUNTES   "
			+"AND A.ID_RELA_CONFIG_TURNOS = B.ID_RELA_CONFIG_TURNOS   "
			+"AND B.COD_INSTALACION = D.COD_INSTALACION", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// All three placeholders of query 2 take the same element id. The WHERE of D is applied
		// after CONNECT BY, so D is taken from the subtree under that element: the element itself
		// always, plus every 'GRU' element of the subtree when the global constant
		// OPE_ACTIVAR_GESTION_TURNOS_NIVEL_CENTRAL, lowercased, is 'true'. A missing constant
		// counts as 'false', and any other value also yields only the element itself. UNIQUE drops
		// duplicate rows produced by the joins, and only rows with IND_DENTRO_TURNO = 1 are kept.
		psTurnoAbierto.setMaxRows(0);
	}

	/**
	 * Abre la coneccion con la base de datos si esta no existiera ya
	 * @return true - Si todo ha ido bien, false en otro caso
	 */
	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String(); //Inicializacion en caso de error

		// Crear la conexion com la db de cenope
		if(!bSetConnection)
		{
			try
			{
				// A connection already held is reused, so repeated prepares borrow only once.
				if(conndbcenope == null)
				{
					conndbcenope = refPool.getConnection( "dbcenope"
												,"CENOPE_MET_RELA_RECUPERA_TURNOS");
				}
			}
			catch (Exception excp)
			{
				// Failure is reported through strError and false; prepare turns it into an
				// SQLException.
				strError += ("Msg=" + excp.getMessage()+ "\r\n");
				bOk = false;
			}
		}

		return bOk;
	}

	/**
	 * Cierra la coneccion con la base de datos
	 * @return true - Si todo ha ido bien, false en otro caso
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;

		strError = new String(); //Inicializacion en caso de error

		// Cerramos la conexion con la db de cenope
		if(!bSetConnection)
		{
			try
			{
				//Cerramos la conexion con la db
				if(conndbcenope != null) refPool.freeConnection("dbcenope",
																  "CENOPE_MET_RELA_RECUPERA_TURNOS",
																  conndbcenope);
			}
			catch (Exception excp)
			{
				strError += ("Msg=" + excp.getMessage()+ "\r\n");
				bOk = false;
			}

			// Dropped even if returning it failed, so the next open borrows a new one.
			conndbcenope = null;
		}

		return bOk;
	}

	/**
	 * Ejecuta las querys y coloca los resultados en el vector resultsets
	 * @return true - Si todo ha ido bien, en otro caso se lanza excepción
	 * @exception GcqsQuerySystemException - Si hay problemas con la query.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(2);

			// 1) Ejecutar CENOPE_QRY_RELA_LIST_CONFTURNO
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// One argument, the installation code, bound as a String without parsing; otherwise
			// error code 1.
			if(vQueryArgument.size() != 1)
			{
				throw new GcqsQuerySystemException(1L,
													"Invalid number of arguments");
			}

			/* Mismo numero y mismo orden que en la query */
			psConfigTurnos.setString(1, ( (String) vQueryArgument.get(0)));

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_RELA_LIST_CONFTURNO");
			// The ResultSet stays open; closing psConfigTurnos in closeStatements closes it too,
			// so it must be read first.
			vResultSetQuery.add(1, psConfigTurnos.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);

			// 2) Ejecutar CENOPE_QRY_RELA_TURNO_ABIERTO_INST
			Vector vQueryArgumentAbierto = (Vector)vArguments.get(1);
			// The second block holds one element id, bound as a String to all three placeholders
			// of query 2.
			if(vQueryArgumentAbierto.size() != 1)
			{
				throw new GcqsQuerySystemException(1L,
													"Invalid number of arguments");
			}

			/* Mismo numero y mismo orden que en la query */
			psTurnoAbierto.setString(1, ( (String) vQueryArgumentAbierto.get(0)));
			// Same value as placeholder 1; see the query for why it appears three times.
			psTurnoAbierto.setString(2, ( (String) vQueryArgumentAbierto.get(0)));
			psTurnoAbierto.setString(3, ( (String) vQueryArgumentAbierto.get(0)));

			Vector vResultSetQueryAbierto = new Vector(2);
			vResultSetQueryAbierto.add(0, "CENOPE_QRY_RELA_TURNO_ABIERTO_INST");
			vResultSetQueryAbierto.add(1, psTurnoAbierto.executeQuery());

			// Positions 0 and 1 must match getResultSet and getMaxNumberOfRecords. vResultSet is
			// replaced only after both queries ran, so if query 2 fails the ResultSet of query 1
			// is not kept there.
			vResultSetAux.add(1, vResultSetQueryAbierto);

			//Damos valor a los resultsets
			vResultSet = vResultSetAux;
		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}

		return true;
	}
}
