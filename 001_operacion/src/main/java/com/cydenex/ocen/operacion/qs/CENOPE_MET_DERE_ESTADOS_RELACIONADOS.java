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
* Esta implementación de clase proporciona los métodos de acceso de información de ocen
* <P>
* Métodos disponibles:
* <UL>
* <LI><I>execute()</I></LI>
* <LI><I>execute(strMethodName,vArguments)</I></LI>
* <LI><I>getMaxNumberOfRecords()</I></LI>
* <LI><I>getResults()</I></LI>
* <LI><I>closeStatements()</I></LI>
* <LI><I>getResultSet(strQueryName)</I></LI>
* </UL>
*/
public class CENOPE_MET_DERE_ESTADOS_RELACIONADOS implements IExecutorMethod
{
	/**
	 * Runs one fixed query, CENOPE_QRY_DERE_ESTADOS_RELACIONADOS, on the dbcenope connection.
	 * After a successful execute, vResultSet holds one entry. That entry is a Vector with the
	 * query name at index 0 and its ResultSet at index 1.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * When true, the connection came from setConnection. It is then never fetched from or returned
	 * to the Pool, and nothing in this class sets the flag back to false.
	 */
	private boolean bSetConnection = false;

	//Todas las consultas definidas dentro del método son declaradas como PreparedStatement
	private PreparedStatement  ps0 = null;

	//Referencia a la Pool de conexiones
	private Pool refPool = Pool.getInstance();

	//Declarar Referencia a la conexión <I>dbcenope</I>
	private Connection conndbcenope = null;

	/**
	* Inicialización del método
	*  @param strMethod es el nombre del Método
	*  @param vArgumentValues Todos los argumentos de las Consultas del Método
	*  @param lUserId es el Id del usuario
	*  @param strUserName es el nombre del usuario
	*  @param lProfileId es el Id del perfil
	*  @param strLanguage es el idioma del usuario
	*  @param strCountry es el país del usuario
	*/
	public void init(String strMethod, Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
	{
	    strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	* Permite usar una conexión externa; dicha conexión no se devuelve a la Pool
	* @param conn es la conexión
	*/
    public void setConnection(Connection conn)
    {
        // A null connection is ignored and the current one is kept. A connection taken from the
        // Pool is handed back before it is replaced.
        if(conn != null)
        {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

	/**
	* Esta función regresa el número máximo de registros devueltos por la consulta
	*  @return un Vector con un único valor 0
	*/
	public Vector getMaxNumberOfRecords()
	{
		// Zero matches the setMaxRows(0) given in prepare, which JDBC treats as no row limit.
		Vector vMaxNumberOfRecords= new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	* Esta función devuelve el ResultSet de la consulta indicada.
	* @param strQueryName se utiliza para identificar la consulta específica
	* @return devuelve el ResultSet
	*/
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		Vector    vQueryResultSet = null;
		ResultSet rsReturnValue = null;

		// Only this one name is known; any other name throws NameNotFoundException with code 13.
		// Call this only after a successful execute, because vResultSet is null until then. A null
		// name throws NullPointerException.
		if (strQueryName.equals("CENOPE_QRY_DERE_ESTADOS_RELACIONADOS"))
	       {vQueryResultSet = (Vector)vResultSet.get(0);
	        // Index 1 of the entry holds the ResultSet and index 0 holds the query name.
	        rsReturnValue = (ResultSet)vQueryResultSet.get(1);}
		else
	throw new NameNotFoundException(13, strQueryName);

        return rsReturnValue;
	}

	/**
	* Invocación del Método sin parámetros. Regresará <I>true</I> únicamente si la operación se procesó adecuadamente
	 * @throws GcqsQuerySystemException
	*/
	public boolean execute()throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	//*********************************************************************************************************************************************//

	/**
	* Invocación del Método sin parámetros, sobrecargando el <I>nBrowseMode</I> inicial.
	*  @param nBrowseMode es el nuevo modo de exploración del objeto, las piezas  Posibles son: <I>ResultSet.TYPE_FORWARD_ONLY</I>, <I>ResultSet.TYPE_SCROLL_INSENSITIVE</I>, y <I>ResultSet.TYPE_SCROLL_SENSITIVE</I>
	*  @return Regresará <I>true</I> únicamente si el método se procesó sin errores de otra manera se lanzará una excepción
	 * @throws GcqsQuerySystemException
	*/
	public boolean execute(int nBrowseMode)throws GcqsQuerySystemException
	{
		try
	{
			closeStatements();
			// A GcqsQuerySystemException passes through with its own code. A SQLException from
			// prepare is wrapped with code -1.
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
{
			throw ex;
		}
		catch(SQLException ex)
{
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}

//*********************************************************************************************************************************************//

	/**
	* Invocación de un método definido enviando los argumentos al mismo.
	*  @param strMethod es el nombre del Método
	*  @param vArgumentsParam los argumentos a procesar por el Método
	*  @return Regresa <I>true</I> únicamente si el método se procesó sin errores de otra manera lanzará una excepción
	 * @throws GcqsQuerySystemException
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam)throws GcqsQuerySystemException
	{
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

//*********************************************************************************************************************************************//

	/**
	* Invocación de un Método enviando los argumentos al mismo de la misma forma que en el método execute(String strMethod, Vector vArgumentsParam) con el nuevo modo de exploración.
	*  @param strMethod es el nombre del Método
	*  @param vArgumentsParam los argumentos a procesar por el Método
	*  @param nBrowseMode es el nuevo modo de exploración del objeto, las piezas  Posibles son: <I>ResultSet.TYPE_FORWARD_ONLY</I>, <I>ResultSet.TYPE_SCROLL_INSENSITIVE</I>, y <I>ResultSet.TYPE_SCROLL_SENSITIVE</I>
	*  @return Regresa <I>true</I> únicamente si el método se procesó sin errores de otra manera lanzará una excepción
	 * @throws GcqsQuerySystemException
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)throws GcqsQuerySystemException
	{
		try
{
			// Closing the previous statement also closes its ResultSet under JDBC, so results from
			// an earlier run can't be read after this call. A Pool connection is handed back here
			// and fetched again in prepare.
			closeStatements();
			//Obtener los argumentos de la Consulta
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			prepare(nBrowseMode);

			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
{
			throw ex;
		}
		catch(SQLException ex)
{
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}

//*********************************************************************************************************************************************//

	/**
	* Esta función regresará un <I>Vector</I> con un bloque por consulta; cada bloque contiene el nombre de la consulta y su ResultSet.
	 * @return
	*/
	public Vector getResults()
	{
		return vResultSet;
	}

//*********************************************************************************************************************************************//

	/**
	* Cierra las sentencias y conexiones usadas
	 * @throws SQLException
	*/
	public void closeStatements() throws SQLException
	{
		strError     = new String();
		boolean bError = false;

		try{
		  if(ps0 != null)
	       {ps0.close();}   }
		catch(SQLException sqlex)
{
			// The message has the shape "Msg=<text>, Error code=<n>, State=<state>" followed by
			// CRLF.
			strError=strError+"Msg="+sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		// Cleared even when close failed, so a later call does not try to close the same statement
		// again.
		ps0 = null;

		// If the statement failed to close, the connection is still handed back and the statement
		// error is thrown.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(!bError)
		{
		   if(!bConnOk)
			        {throw new SQLException(strError);}
		}
		else
        {throw new SQLException(strError);}
	}

//*********************************************************************************************************************************************//

	/**
	* Prepara todas las consultas definidas dentro del objeto
	 * @param nBrowseMode
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	*/
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is expected, one per query; otherwise the call fails with
		// code 6.
		if(vArguments.size()!= 1)
			{throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");}

		//Obtener todas las conexiones a Base de Datos usando openConnections
		if(!openConnections())
			{throw new SQLException(strError);}

		/************************************************************************************************************/
		/*  Declaración de Sentencia de Consulta SQL Precompilada para CONSULTA: "CENOPE_QRY_DERE_ESTADOS_RELACIONADOS"  */
		/************************************************************************************************************/
		ps0 = conndbcenope.prepareStatement("" +
"SELECT A.ID_DERE_ESTADO, CENBDT_TRASLATE_TEXT(B.DES_ESTADO , 'LAN_i18N')DES_ESTADO" +
"   FROM CENOPE_DERE_REL_ESTADOS A, CENOPE_DERE_ESTADOS_GEN B" +
"   WHERE A.ID_DERE_ESTADO = B.ID_DERE_ESTADO" +
"   AND A.ID_DERE_PADRE = ? AND A.PETICIONARIO = ?",
		nBrowseMode,
        ResultSet.CONCUR_READ_ONLY);
		//Declarar Maxima Fila que puede ser regresado
		ps0.setMaxRows(0);
		
	}

//*********************************************************************************************************************************************//

	/**
	* Realiza todas las conexiones a Base de Datos necesarias
	 * @return devuelve boolean to indicate if action was successfull or not
	*/
	private boolean openConnections()
	{
		boolean bOk = true;
		strError   = new String();

    	// With an external connection nothing is fetched and the result is always true. A
    	// connection already held is reused rather than fetched again.
    	if(!bSetConnection)
	{
		   //Regresará <I>true</I> únicamente si la conexión fue realizada de manera adecuada a la Base de Datos <I>dbcenope</I>
		   try
	{if(conndbcenope == null)
        {conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DERE_ESTADOS_RELACIONADOS");}}
		   catch(Exception excp)
{
			// A Pool failure is reported through strError and a false return. prepare turns that
			// into a SQLException, which execute wraps with code -1.
			strError = strError+"Msg="+excp.getMessage() + "\r\n";
			bOk = false;
		}
		}
		return bOk;
	}
//*********************************************************************************************************************************************//

	/**
	* Cierre de todos las las conexiones a Base de Datos de las consultas definidas dentro del método
	 * @return devuelve boolean to indicate if action was successfull or not
	*/
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError    = new String();

		if(!bSetConnection)
{
		   //Regresará <I>true</I> únicamente si la conexión a la Base de Datos <I>dbcenope</I> fue liberada de manera adecuada
		   try
	{if(conndbcenope != null)
        	{refPool.freeConnection("dbcenope", "CENOPE_MET_DERE_ESTADOS_RELACIONADOS", conndbcenope);}}

		   catch(Exception excp)
{
			strError = strError+"Msg="+excp.getMessage() + "\r\n";
			bOk = false;
		}

		   // Cleared even when freeConnection failed, so the next openConnections fetches a new
		   // connection.
		   conndbcenope = null;
		}

	return bOk;
	}

//*********************************************************************************************************************************************//

	/**
	* Ejecuta todas las consultas definidas dentro del método; si se procesa satisfactoriamente regresará <I>true</I>, de otra manera lanzará una excepción
	 * @throws GcqsQuerySystemException
	*/
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
{
			Vector    vQueryResultSet  = null;
			Vector    vQueryArgument   = null;
			Vector    vResultSetAux    = new Vector(1);

			//Consulta Argumentos de Consulta en los parámetros de Método
			vQueryArgument = (Vector)vArguments.get(0);
			// The block must hold exactly two values, one per placeholder; otherwise the call
			// fails with code 1.
			if(vQueryArgument.size() != 2)
				{throw new GcqsQuerySystemException(1,"Invalid number of arguments");}
			else{
				// Parameter 1 binds A.ID_DERE_PADRE and parameter 2 binds A.PETICIONARIO. The
				// first value is parsed as a double and truncated, so "12" and "12.9" both bind
				// 12. A non-numeric or null value ends up as code -2, and so does an element that
				// is not a String.
				ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
				ps0.setString(2, (String)vQueryArgument.get(1));
				}

			vQueryResultSet = new Vector(2);
			vQueryResultSet.add(0, "CENOPE_QRY_DERE_ESTADOS_RELACIONADOS");
			//Ejecuta Sentencia Preparada para Consulta "CENOPE_QRY_DERE_ESTADOS_RELACIONADOS"
			vQueryResultSet.add(1, ps0.executeQuery());   				//Guarda ResultSet de la Consulta "CENOPE_QRY_DERE_ESTADOS_RELACIONADOS"
			vResultSetAux.add(0, vQueryResultSet);

			// Replaced only after the query has run, so a failure leaves the previous result
			// Vector in place.
			vResultSet = vResultSetAux;
			return true;
		}
		catch(SQLException sqlex)
{
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
{
			// This clause comes before catch(Exception) so that the code 1 thrown above keeps its
			// code and is not rewrapped as -2.
			throw ex;
		}
		catch(Exception ex)
{
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	}

//*********************************************************************************************************************************************//

}
