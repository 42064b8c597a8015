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
 * Esta clase reune la ejecucion de una query:
 *      - CENOPE_QRY_RELA_RECEPTORES_VIRTUAL_TREE
 */
public class CENOPE_MET_RELA_RECEPTORES_VIRTUAL_TREE implements IExecutorMethod
{
	//Atributos
	private String strError;
	private String strMethodName;	//Nombre del metodo que se llama al compilador (nombre de la transaccion)
	private Vector vArguments;		//Vector con todos los argumentos de las querys agrupados por bloques. Son tantos bloques como querys
	private Vector vResultSet;
	/**
	 * Once true, open and close never borrow from or return to the pool, so closing a supplied
	 * connection stays with the caller.
	 */
	private boolean bSetConnection;
	private String strLanguageUser;

	private PreparedStatement psQuery;

	private Pool refPool;
	private Connection conndbcenope;

	public CENOPE_MET_RELA_RECEPTORES_VIRTUAL_TREE()
	{
		//Atributos
		strError = null;
		strMethodName = null;
		vArguments = null;
		vResultSet = null;
		bSetConnection = false;
		strLanguageUser = null;

		psQuery = null;

		refPool = Pool.getInstance();
		conndbcenope = null;
	}

	 /**
	 * Metodo para dar valores a algunos atributos de la clase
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
		strMethodName = strMethod;
		// strLanguage must not be null, since toUpperCase is called on it.
		strLanguageUser = strLanguage.toUpperCase();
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
			// Runs while bSetConnection is still false, so a connection borrowed from the pool is
			// returned before being replaced; swapping these lines would leave it unreturned.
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
		// One entry per prepared query, in prepare order; 0 matches setMaxRows(0).
		Vector vMaxNumberOfRecords = new Vector(1);

		vMaxNumberOfRecords.add(0, new Integer(0));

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
		if(strQueryName.equals("CENOPE_QRY_RELA_RECEPTORES_VIRTUAL_TREE"))
		{
			// Valid only after a successful execute; before that vResultSet is null. Each entry
			// holds the query name at 0 and the ResultSet at 1.
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}

		throw new NameNotFoundException(13L, strQueryName);
	}

	/**
	 * Ejecuta la query. Todos sus parametros se dieron en el metodo init
	 * @return true - si se ejecuta bien la query, en otro caso se lanza excepcion
	 * @exception GcqsQuerySystemException - cuando haya problemas con la ejecucion de la query
	 */
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Ejecuta la query. Todos sus parametros se dieron en el metodo init
	 * @param nBrowseMode Modo en el que se ejecuta la query.
	 * @return true - si se ejecuta bien la query, en otro caso se lanza excepcion
	 * @exception GcqsQuerySystemException - cuando haya problemas con la ejecucion de la query
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			// Uses the arguments given to init, which must already be set.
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
			// Releases the previous statement and, for a pooled connection, the connection;
			// prepare then borrows one again.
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
			if(psQuery != null)
			{
				psQuery.close();
			}
		}
		catch (SQLException sqlex)
		{
			strError += ( "Msg=" + sqlex.getMessage()
						+ ", Error code=" + sqlex.getErrorCode()
						+ ", State=" + sqlex.getSQLState() + "\r\n");
			bError = true;
		}

		// Cleared even when close failed, so the next prepare never reuses this statement.
		psQuery = null;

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
		// Exactly one argument block is required, one per query; otherwise error code 6.
		if(vArguments.size() != 1)
		{
			throw new GcqsQuerySystemException(6L,
												"Arguments blocks and number queries do not match");
		}

		if(!openConnections())  throw new SQLException(strError);

		// 1) Preparar CENOPE_QRY_RELA_RECEPTORES_VIRTUAL_TREE
		String sQuery = "SELECT A.ID_RELA_RECEP_COMUNIC_DG, "
			+"   A.COD_INST_RECEPTOR, "
			+"   ( SELECT NOM_FUNCIONAL "
			+"   FROM CENBDE_V_ELEMENTOS "
			+"   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_INST_RECEPTOR ) "
			+"   ) AS NOM_FUNCIONAL, "
			+"   A.COD_TIPO_COMUNICACION, "
			+"   A.IND_PASSWORD "
			+"   FROM CENOPE_RELA_RECEP_COMUNIC_DG A   "
			+"WHERE COD_INST_EMISOR IN (   "
			+"\tSELECT ID_ELEMENTO AS ID_FUNCTIONAL   "
			+"\tFROM CENBDT_ARBOL_VIRTUAL_ELEM   "
			+"\tSTART WITH ID_ELEMENTO = ? AND ID_ARBOL = ?   "
			+"\tCONNECT BY PRIOR ID_ELEMENTO = ID_ELEMENTO_PADRE AND ID_ARBOL = ? )   "
			+"AND IND_HABILITADA = 1";

    sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser );

		// Placeholder 1 is the start element, 2 and 3 the tree id; the tree id is bound twice
		// because START WITH and CONNECT BY each restrict the walk to that tree. Only enabled
		// relations whose emitter is the start element or one of its descendants are returned.
		psQuery = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Zero means no limit on returned rows.
		psQuery.setMaxRows(0);
	}

    /**
     * Replaces every non-overlapping occurrence of aOldPattern, scanning left to right; inserted
     * text is never rescanned. Example: ("X LAN_i18N Y", "LAN_i18N", "ES") gives "X ES Y". Null
     * arguments throw NullPointerException.
     */
    public static String replaceLanguage ( String aInput, String aOldPattern, String aNewPattern )
    {
       //check arguments
        if ( aOldPattern.equals ( "" ) ) return aInput;
       //build a new string
        StringBuffer result = new StringBuffer();
        // An empty pattern is returned early because indexOf("") matches at every index and
        // startIdx would never advance, so the loop would not end.
        int startIdx = 0;
        int idxOld = 0;
        while ( (idxOld = aInput.indexOf ( aOldPattern, startIdx ) ) >= 0 ) {
          //grab a part of aInput which does not include aOldPattern
          result.append ( aInput.substring ( startIdx, idxOld ) );
          //add aNewPattern to take place of aOldPattern
          result.append ( aNewPattern );
          //reset the startIdx to just after the current match, to see if there are any further matches
          startIdx = idxOld + aOldPattern.length();
        }
        //the final chunk will go to the end of aInput
        result.append ( aInput.substring ( startIdx ) );

        return result.toString();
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
												,"CENOPE_MET_RELA_RECEPTORES_VIRTUAL_TREE");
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
				                                                  "CENOPE_MET_RELA_RECEPTORES_VIRTUAL_TREE",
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
			Vector vResultSetAux = new Vector(1);

			// 1) Recuperar args y ejecutar CENOPE_QRY_RELA_RECEPTORES_VIRTUAL_TREE
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// Exactly two arguments, start element id then tree id; otherwise error code 1.
			if(vQueryArgument.size() != 2)
			{
				throw new GcqsQuerySystemException(1L,
													"Invalid number of arguments");
			}

			/* Mismo numero y mismo orden que en la query */
			psQuery.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());
			// Each argument must be a String; it is parsed as Double and truncated to long, so
			// "12", "12.0" and "1.2E1" all bind 12 and "12.7" binds 12. Non-numeric or non-String
			// values end as error code -2.
			psQuery.setLong(2, (new Double((String) vQueryArgument.get(1))).longValue());
			// The tree id is bound again for the CONNECT BY placeholder.
			psQuery.setLong(3, (new Double((String) vQueryArgument.get(1))).longValue());

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_RELA_RECEPTORES_VIRTUAL_TREE");
			// The ResultSet stays open for the caller; closing psQuery in closeStatements closes
			// it as well, so it must be read first.
			vResultSetQuery.add(1, psQuery.executeQuery());

			// vResultSet is replaced only after the query ran, so a failure keeps the earlier
			// results.
			vResultSetAux.add(0, vResultSetQuery);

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
