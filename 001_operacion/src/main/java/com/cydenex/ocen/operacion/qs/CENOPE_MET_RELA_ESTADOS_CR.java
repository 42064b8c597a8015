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
 * Adaptador para el gestor de querys que prepara y ejecuta la query del metodo CENOPE_MET_RELA_ESTADOS_CR.
 */

public class CENOPE_MET_RELA_ESTADOS_CR implements IExecutorMethod
{
	/**
	* Almacen de los mensajes de error SQL producidos durante la ejecucion del metodo
	**/
	private String strError = null;

    /**
    * Almacen del nombre del metodo que se ejecuta
    */
    private String strMethodName = null;

    /**
    * Almacen de todos los argumentos del metodo
    */
    private Vector vArguments = null;

    /**
    * Almacen de las SQL_ResultSet resultantes del metodo
    */
    private Vector vResultSet = null;

    /**
     * Bandera de indicativo de que se ha pasado una conexion de la base de datos.
     */
    private boolean bSetConnection = false;

    /**
     * Idioma del usuario que sustituye al token de idioma de las querys.
     */
    private String strLanguageUser = null;

    /**
    * Almacen del statement SQL de tipo PreparedStatement
    */
    private PreparedStatement ps0 = null;


    /**
	* Referencia al pool de conexiones del Gestor de Conexiones para dbcenope
	*/
	private Pool refPool = Pool.getInstance();

    /**
    * Almacen de la conexion a la base de datos dbcenope
    */
    private Connection conndbcenope = null;


    /**
     * Inicializa el metodo y sus parametros por si se reutiliza el objeto.
     * @param strMethod Nombre del metodo.
     * @param vArgumentValues Valores de los argumentos p.ej.:[data1,%data2%,[data3,data4]]
     * @param lUserId Identificador del usuario en la aplicacion
     * @param strUserName Nombre del usuario en la aplicacion
     * @param lProfileId Identificador del perfil del usuario en la aplicacion
     * @param strLanguage Idioma del usuario en la aplicacion
     * @param strCountry Pais del usuario en la aplicacion
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        // strLanguage must not be null. Example of the escaping below: pt'x becomes PT''X, so it
        // stays one SQL literal.
        strMethodName = strMethod;

        // Se escapan las comillas porque el idioma se inserta dentro de un literal SQL.
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");

        vArguments = vArgumentValues;
    }


    /**
     * Establece una conexion externa a la BBDD, liberando antes la conexion obtenida del pool si la hubiera.
     * @param conn Conexión de la Base de Datos
 	 */
    public void setConnection(Connection conn)
    {
		// A null connection is ignored. Any pooled connection is returned before it is replaced.
		// Once the flag is set, openConnections and closeConnections never fetch or free a
		// connection again for this object, so the caller keeps ownership of the one passed in.
		if(conn != null){
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
    }


    /**
     * Obtiene la longitud máxima del ResultSet de cada query del metodo.
     * @return vMaxNumberOfRecords Vector con la longitud máxima de cada resultado de las querys del metodo.
     */
    public Vector getMaxNumberOfRecords()
    {
    	// A single zero for the single query, matching setMaxRows(0), which JDBC treats as no row
    	// limit.
    	Vector vMaxNumberOfRecords = new Vector(1);
    	vMaxNumberOfRecords.add(0,new Integer(0));
    	return vMaxNumberOfRecords;
    }


    /**
     * Obtiene el resultado de la query invocada.
     * @param strQueryName Nombre de la query invocada.
     * @return SQL ResultSet obtenido en la invocación de la query.
     * @throws NameNotFoundException Si la query especificada no existe.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        // Each entry of vResultSet is a two-element vector with the query name at index 0 and its
        // ResultSet at index 1. Before the first successful execute vResultSet is null, so the
        // known name throws NullPointerException.
        if (strQueryName.equals("CENOPE_QRY_RELA_ESTADOS_CR"))
        	return (ResultSet) ((Vector)vResultSet.get(0)).get(1);


		throw new NameNotFoundException(13L, strQueryName);
    }


    /**
     * Ejecuta las querys del metodo con los valores de los input arguments
     * inicializados en el init(...).
     * @return boolean que indica si la invocación se ha realizado correctamente
     * @throws GcqsQuerySystemException En caso de error durante la ejecución de la querys.
     */
    public boolean execute() throws GcqsQuerySystemException
    {
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }


    /**
     * Ejecuta las querys del metodo con los valores de los input arguments
     * inicializados en el init(...) y permite especificar el tipo de desplazamiento
     * del SQL_ResultSet resultante.
     * @param browseResultSet Tipo de SQL_ResultSet deseado para el resultado de la invocación de la query.
     * @return boolean que indica si la invocación se ha realizado correctamente.
     * @throws GcqsQuerySystemException En caso de error durante la ejecución de la querys.
     */
    public boolean execute(int browseResultSet) throws GcqsQuerySystemException
    {
    	try{
	        closeStatements();
	        prepare(browseResultSet);
    	    return this.executeQuerys();
    	}catch(GcqsQuerySystemException ex){
    		throw ex;
    	}catch(SQLException ex){
    		throw new GcqsQuerySystemException(-1L,ex.toString());
    	}
    }


    /**
     * Ejecuta las querys del metodo con los valores de los input arguments especificados.
     * @param strMethod Nombre del metodo.
     * @param vArgumentsParam Valores de los argumentos p.ej.:[params1,%param2%,[param3,param4]]
     * @return boolean que indica si la invocación se ha realizado correctamente.
     * @throws GcqsQuerySystemException En caso de error durante la ejecución de la querys.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
    	return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }


    /**
     * Ejecuta las querys del metodo con los valores de los input arguments especificados
     * y permite especificar el tipo de desplazamiento del SQL_ResultSet resultante.
     * @param strMethod Nombre del metodo.
     * @param vArgumentsParam Valores de los argumentos del metodo.
     * @param browseResultSet Tipo de Sql_ResultSet deseado para el resultado de la invocación de la query.
     * @return boolean que indica si la invocación se ha realizado correctamente.
     * @throws GcqsQuerySystemException En caso de error durante la ejecución de la querys.
     */
	public boolean execute(String strMethod, Vector vArgumentsParam, int browseResultSet) throws GcqsQuerySystemException
    {
    	try{
	    	// Releases the previous statement and, for a pooled connection, returns it so prepare
	    	// fetches one again. An external connection stays open.
	    	closeStatements();
	    	strMethodName = strMethod;
			vArguments = vArgumentsParam;
	    	prepare(browseResultSet);
	    	return this.executeQuerys();
    	}catch(GcqsQuerySystemException ex){
    		throw ex;
    	}catch(SQLException ex){
    		throw new GcqsQuerySystemException(-1L,ex.toString());
    	}
    }


    /**
     * Obtiene el conjunto de todos los resultados de la invocación del metodo,
     * es decir, el conjunto completo de todas las querys incluidas en el método.
     * @return Vector con todas las SQL_ResultSet obtenidas en la invocación del método.
     */
    public Vector getResults()
    {
        return vResultSet;
    }


    /**
	 * Libera todos los Statements del metodo y la conexion obtenida del pool.
	 * @throws SQLException Si ocurre cualquier error SQL durante el cierre de los statements o la liberacion de la conexion.
	 */
   public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;

		// The close has its own try so its message is collected in strError. The reference is
		// cleared even if close failed.
		try{ if (ps0!= null) ps0.close(); }
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;

		// Cerramos las conexiones.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk)
			throw new SQLException(strError);

	}


   /**
    * Prepara los statements definidos del metodo.
    * @param browseResultSet Tipo de Sql_ResultSet deseado para el resultado de la invocación de la query.
    * @throws SQLException Si ocurre cualquier error SQL durante la preparación del metodo
    * @throws GcqsQuerySystemException Si ocurre cualquier error general durante la preparación del metodo
    */
   private void prepare(int browseResultSet) throws SQLException, GcqsQuerySystemException
	{
		// Requires init to have run first: a null vArguments throws NullPointerException here.
		// Exactly one block is expected. The language token sits inside the CENBDT_TRASLATE_TEXT
		// call as a quoted literal, which is why init doubles any quote in the language.
		String sQueryToken = null;

		// Comprobamos que el numero de queries y argumentos coincidan.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		// Abrimos las conexiones.
		if(!openConnections())
		throw new SQLException(strError);

		//////////////////////////////////////////////////////////////////////
								// QUERY 0
		//////////////////////////////////////////////////////////////////////

		// Obtenemos el identificador SQL numero 0 con sus valores de entrada y salida.
		sQueryToken = "SELECT CENOPE_RELA_ESTADOS.ID_RELA_ESTADOS AS ID_RELA_ESTADOS,    CENOPE_RELA_REL_INST_ESTADOS.OPTIMIST_LOCK AS OPTIMIST_LOCK,    CENBDT_TRASLATE_TEXT (CENOPE_RELA_ESTADOS.DES_ESTADO, 'LAN_i18N') AS DES_ESTADO,   CENOPE_RELA_REL_INST_ESTADOS.IND_RELATORIO AS IND_RELATORIO   FROM CENOPE_RELA_ESTADOS, CENOPE_RELA_REL_INST_ESTADOS   WHERE CENOPE_RELA_REL_INST_ESTADOS.COD_TIPO_APUNTE = 'CR'   AND CENOPE_RELA_REL_INST_ESTADOS.COD_INSTALACION = ?   AND CENOPE_RELA_REL_INST_ESTADOS.ID_RELA_ESTADOS = CENOPE_RELA_ESTADOS.ID_RELA_ESTADOS";

		// Sustituimos los tokens de idioma por el idioma del usuario
   		sQueryToken = replaceLanguage(sQueryToken,"LAN_i18N",strLanguageUser);

		// Preparamos la query sobre una conexion y la guardamos el resultado en el almacen de pss.
		ps0 = conndbcenope.prepareStatement(sQueryToken,browseResultSet,ResultSet.CONCUR_READ_ONLY);

		// Sin limite de filas.
		ps0.setMaxRows(0);


	} // fin prepare()


	/**
	 * Sustituye todas las ocurrencias del patron recibido con el valor recibido en el presente String.
	 * @param aInput String sobre el que queremos sustituir los patrones.
	 * @param aOldPattern Patron de busqueda.
	 * @param aNewPattern Patron de sustitucion.
	 * @return Devolvemos el nuevo String tras la sustitucion del patron.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
		// An empty pattern would match at startIdx on every pass without advancing, so the loop
		// would never end. The input is returned unchanged instead.
		if ( aOldPattern.equals("") ) return aInput;
		StringBuffer result = new StringBuffer();
		//startIdx and idxOld delimit various chunks of aInput; these
		//chunks always end where aOldPattern begins
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
		//grab a part of aInput which does not include aOldPattern
		result.append( aInput.substring(startIdx, idxOld) );
		// The search continues in aInput, not in result, so a replacement that contains the
		// pattern is not substituted again.
		result.append( aNewPattern );
		//reset the startIdx to just after the current match, to see
		//if there are any further matches
		startIdx = idxOld + aOldPattern.length();
		}
		//the final chunk will go to the end of aInput
		result.append( aInput.substring(startIdx) );
		// Example: replacing LAN_i18N with ES in TEXT(D, 'LAN_i18N') gives TEXT(D, 'ES').
		return result.toString();
    }



	/**
	 * Obtiene una conexion de la base de datos dbcenope del pool de conexiones
	 * @return true o false dependiendo de si se ha conseguido la conexion
	 */
	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String();

		if(!bSetConnection){
			try{
				// A connection already held is reused, so calling prepare again without
				// closeStatements keeps the same pooled connection.
				if(conndbcenope == null){
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_RELA_ESTADOS_CR");
				}
			}catch(Exception excp){
				// Any failure from the pool, not only SQLException, becomes false with its message
				// in strError, which prepare rethrows as SQLException.
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		 return bOk;
	}


	/**
	 * Cierra una conexion de la base de datos dbcenope del pool de conexiones
	 * @return true o false dependiendo de si se ha cerrado la conexion
	 */
    private boolean closeConnections()
    {
    	boolean bOk = true;

		strError = new String();

		if(!bSetConnection){
			try{
				if(conndbcenope != null){
					refPool.freeConnection("dbcenope","CENOPE_MET_RELA_ESTADOS_CR",conndbcenope);
				}
			}catch(Exception excp){
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeing failed, so the next openConnections asks the pool for a
			// new connection.
			conndbcenope = null;
		}

        return bOk;
    }


	/**
    * Construye los statements a partir de los argumentos del metodo y ejecuta cada una de
    * las querys definidas en el metodo.
    * @return true si se han ejecutado correctamente las querys.
    * @throws GcqsQuerySystemException Si ocurre cualquier error durante la ejecución del metodo.
    */
   private boolean executeQuerys() throws GcqsQuerySystemException
    {
    	try{

			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = null;
			Vector vResultSetQuery = null;

			//////////////////////////////////////////////////////////////////////
										// QUERY 0
			//////////////////////////////////////////////////////////////////////

			vQueryArgument = (Vector) vArguments.get(0);
			// The query has one placeholder, so the block must hold exactly one value.
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			// The only placeholder is the installation code. The value must be a String, or the
			// cast throws ClassCastException, reported with code -2.
			ps0.setString(1, (String)vQueryArgument.get(0));

			vResultSetQuery = new Vector (2);
			vResultSetQuery.add(0,"CENOPE_QRY_RELA_ESTADOS_CR");
         	vResultSetQuery.add(1, ps0.executeQuery());
         	vResultSetAux.add(0,vResultSetQuery);

         	// Results are stored only after the query has run, so a failure leaves getResults
         	// returning the previous vector, or null if no run succeeded.
         	vResultSet = vResultSetAux;

    	}catch (SQLException sqlex){
    		throw new GcqsQuerySystemException(-1L, sqlex.toString());
    	}catch (GcqsQuerySystemException ex){
    		throw ex;
    	}catch (Exception ex)
		{
			// Errors that are not SQL ones, such as a block that is not a Vector or a missing
			// index, are reported with code -2.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}

		return true;

    }

}
