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
 * Adaptador para el gestor de querys que prepara y ejecuta las querys del metodo CENOPE_MET_RELA_ENTRADA.
 */

public class CENOPE_MET_RELA_ENTRADA implements IExecutorMethod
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
    * Almacen del statement SQL de tipo PreparedStatement
    */
    private PreparedStatement ps1 = null;

    /**
    * Almacen del statement SQL de tipo PreparedStatement
    */
    private PreparedStatement ps2 = null;

    /**
    * Almacen del statement SQL de tipo PreparedStatement
    */
    private PreparedStatement ps3 = null;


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
    	// One zero per query in query order, matching setMaxRows(0), which JDBC treats as no row
    	// limit.
    	Vector vMaxNumberOfRecords = new Vector(4);
    	vMaxNumberOfRecords.add(0,new Integer(0));
    	vMaxNumberOfRecords.add(1,new Integer(0));
    	vMaxNumberOfRecords.add(2,new Integer(0));
    	vMaxNumberOfRecords.add(3,new Integer(0));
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
        // ResultSet at index 1, in the order of the names checked here. Before the first
        // successful execute vResultSet is null, so a known name throws NullPointerException.
        if (strQueryName.equals("CENOPE_QRY_RELA_LIST_OCUPACIONES"))
        	return (ResultSet) ((Vector)vResultSet.get(0)).get(1);

        if (strQueryName.equals("CENOPE_QRY_RELA_LIST_CONFTURNO"))
        	return (ResultSet) ((Vector)vResultSet.get(1)).get(1);

        if (strQueryName.equals("CENOPE_QRY_RELA_MAX_ENT_SAL"))
        	return (ResultSet) ((Vector)vResultSet.get(2)).get(1);

        if (strQueryName.equals("CENOPE_QRY_RELA_TURNO_ABIERTO_INST"))
        	return (ResultSet) ((Vector)vResultSet.get(3)).get(1);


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
	        // The arguments used are those stored by init. prepare opens the connection and builds
	        // the statements before executeQuerys binds and runs them.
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
	    	// Releases the previous statements and, for a pooled connection, returns it so prepare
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
        // Returns the stored vector itself, null until an execute completes. Its elements are name
        // and ResultSet pairs in query order.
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

		// Each statement is closed in its own try so one failure still lets the rest close. The
		// messages accumulate in strError.
		try{ if (ps0!= null) ps0.close(); }
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// The reference is cleared even when close failed, so prepare always builds a new
		// statement.
		ps0 = null;

		try{ if (ps1!= null) ps1.close(); }
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps1 = null;

		try{ if (ps2!= null) ps2.close(); }
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps2 = null;

		try{ if (ps3!= null) ps3.close(); }
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps3 = null;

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
		// Requires vArguments to be set, otherwise NullPointerException. Exactly four blocks are
		// expected, one per query in index order 0 to 3. Only query 0 contains the language token;
		// the replacement leaves the other queries unchanged.
		String sQueryToken = null;

		// Comprobamos que el numero de queries y argumentos coincidan.
		if (vArguments.size() != 4)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		// Abrimos las conexiones.
		if(!openConnections())
		throw new SQLException(strError);

		//////////////////////////////////////////////////////////////////////
								// QUERY 0
		//////////////////////////////////////////////////////////////////////

		// Obtenemos el identificador SQL numero 0 con sus valores de entrada y salida.
		sQueryToken = "SELECT COD AS CODIGO, DES AS DESCRIPCION  FROM CENBDT_TABLA   WHERE IDTAB ='O1M' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')  ORDER BY DES";

		// Sustituimos los tokens de idioma por el idioma del usuario
   		sQueryToken = replaceLanguage(sQueryToken,"LAN_i18N",strLanguageUser);

		// Preparamos la query sobre una conexion y la guardamos el resultado en el almacen de pss.
		ps0 = conndbcenope.prepareStatement(sQueryToken,browseResultSet,ResultSet.CONCUR_READ_ONLY);

		// Sin limite de filas.
		ps0.setMaxRows(0);

		//////////////////////////////////////////////////////////////////////
								// QUERY 1
		//////////////////////////////////////////////////////////////////////

		// Obtenemos el identificador SQL numero 1 con sus valores de entrada y salida.
		sQueryToken = "SELECT    ID_RELA_CONFIG_TURNOS,    OPTIMIST_LOCK,    COD_INSTALACION,    DES_TURNO,    NUM_ORDEN,    HOR_INI,    HOR_FIN   FROM    CENOPE_RELA_CONFIG_TURNOS   WHERE    COD_INSTALACION = ?    AND IND_ACTUAL_VISIBLE = 1   ORDER BY NUM_ORDEN";

		// Sustituimos los tokens de idioma por el idioma del usuario
   		sQueryToken = replaceLanguage(sQueryToken,"LAN_i18N",strLanguageUser);

		// Preparamos la query sobre una conexion y la guardamos el resultado en el almacen de pss.
		ps1 = conndbcenope.prepareStatement(sQueryToken,browseResultSet,ResultSet.CONCUR_READ_ONLY);

		// Sin limite de filas.
		ps1.setMaxRows(0);

		//////////////////////////////////////////////////////////////////////
								// QUERY 2
		//////////////////////////////////////////////////////////////////////

		// Obtenemos el identificador SQL numero 2 con sus valores de entrada y salida.
		sQueryToken = "SELECT DISTINCT A.COD_TIPO_APUNTE,    A.ID_RELA_APUNTES,    (SELECT DISTINCT ID_RELA_CONFIG_TURNOS FROM CENOPE_RELA_USUARIO_TURNO WHERE ID_RELA_APUNTES = A.ID_RELA_APUNTES) AS ID_RELA_CONFIG_TURNOS,    C.FEC_HOR_SALIDA AS FECHA_SALIDA    FROM CENOPE_RELA_APUNTES A,    CENOPE_RELA_USUARIO_TURNO C,    (SELECT MAX(ID_RELA_APUNTES) AS ID_RELA_APUNTES    FROM CENOPE_RELA_USUARIO_TURNO    WHERE ID_RELA_CONFIG_TURNOS IN (SELECT ID_RELA_CONFIG_TURNOS     FROM CENOPE_RELA_CONFIG_TURNOS     WHERE COD_INSTALACION IN (SELECT ID_SECUENCIAL_ELEMENTOS AS COD_INSTALACION       FROM CENBDE_ELEMENTOS V       WHERE      (NVL((SELECT LOWER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ACTIVAR_GESTION_TURNOS_NIVEL_CENTRAL'),'false') = 'true' AND V.COD_TIPO_ELEMENTO = 'GRU') OR      (NVL((SELECT LOWER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ACTIVAR_GESTION_TURNOS_NIVEL_CENTRAL'),'false') = 'false' AND V.ID_SECUENCIAL_ELEMENTOS = ? )      START WITH ID_SECUENCIAL_ELEMENTOS = ?      CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE))) B    WHERE A.ID_RELA_APUNTES = B.ID_RELA_APUNTES AND    C.ID_RELA_APUNTES = A.ID_RELA_APUNTES    AND C.FEC_HOR_SALIDA IS NULL";

		// Sustituimos los tokens de idioma por el idioma del usuario
   		sQueryToken = replaceLanguage(sQueryToken,"LAN_i18N",strLanguageUser);

		// Preparamos la query sobre una conexion y la guardamos el resultado en el almacen de pss.
		ps2 = conndbcenope.prepareStatement(sQueryToken,browseResultSet,ResultSet.CONCUR_READ_ONLY);

		// Sin limite de filas.
		ps2.setMaxRows(0);

		//////////////////////////////////////////////////////////////////////
								// QUERY 3
		//////////////////////////////////////////////////////////////////////

		// Obtenemos el identificador SQL numero 3 con sus valores de entrada y salida.
		sQueryToken = "SELECT UNIQUE    A.ID_RELA_APUNTES,    A.ID_RELA_CONFIG_TURNOS,    B.DES_TURNO,    B.COD_INSTALACION   FROM   \tCENOPE_RELA_USUARIO_TURNO A,   \tCENOPE_RELA_CONFIG_TURNOS B,   \tCENOPE_RELA_APUNTES C,   \t(SELECT ID_SECUENCIAL_ELEMENTOS AS COD_INSTALACION   \t \t FROM CENBDE_ELEMENTOS V   \t\t WHERE   \t\t (NVL((SELECT LOWER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ACTIVAR_GESTION_TURNOS_NIVEL_CENTRAL'),'false') = 'true' AND V.COD_TIPO_ELEMENTO = 'GRU') OR (V.ID_SECUENCIAL_ELEMENTOS = ? ) OR   \t\t (NVL((SELECT LOWER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ACTIVAR_GESTION_TURNOS_NIVEL_CENTRAL'),'false') = 'false' AND V.ID_SECUENCIAL_ELEMENTOS = ? )\t\t   \t \t START WITH ID_SECUENCIAL_ELEMENTOS = ?   \t\t CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE   \t) D   WHERE A.IND_DENTRO_TURNO = 1   AND A.ID_RELA_APUNTES = C.ID_RELA_APUNTES   AND A.ID_RELA_CONFIG_TURNOS = B.ID_RELA_CONFIG_TURNOS   AND B.COD_INSTALACION = D.COD_INSTALACION";

		// Sustituimos los tokens de idioma por el idioma del usuario
   		sQueryToken = replaceLanguage(sQueryToken,"LAN_i18N",strLanguageUser);

		// Preparamos la query sobre una conexion y la guardamos el resultado en el almacen de pss.
		ps3 = conndbcenope.prepareStatement(sQueryToken,browseResultSet,ResultSet.CONCUR_READ_ONLY);

		// Sin limite de filas.
		ps3.setMaxRows(0);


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
		// Example: replacing LAN_i18N with ES in COD_IDIOMA = 'LAN_i18N' gives COD_IDIOMA = 'ES'.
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
				// A connection already held is reused, so repeated prepare calls without
				// closeStatements keep the same pooled connection.
				if(conndbcenope == null){
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_RELA_ENTRADA");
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
					refPool.freeConnection("dbcenope","CENOPE_MET_RELA_ENTRADA",conndbcenope);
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

			Vector vResultSetAux = new Vector(4);
			Vector vQueryArgument = null;
			Vector vResultSetQuery = null;

			//////////////////////////////////////////////////////////////////////
										// QUERY 0
			//////////////////////////////////////////////////////////////////////

			vQueryArgument = (Vector) vArguments.get(0);
			// Query 0 has no placeholders, so its block must be empty.
			if (vQueryArgument.size() != 0)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			vResultSetQuery = new Vector (2);
			vResultSetQuery.add(0,"CENOPE_QRY_RELA_LIST_OCUPACIONES");
         	vResultSetQuery.add(1, ps0.executeQuery());
         	vResultSetAux.add(0,vResultSetQuery);

			//////////////////////////////////////////////////////////////////////
										// QUERY 1
			//////////////////////////////////////////////////////////////////////

			vQueryArgument = (Vector) vArguments.get(1);
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			// Arguments must be Strings; any other type throws ClassCastException, reported below
			// with code -2.
			ps1.setString(1, (String)vQueryArgument.get(0));

			vResultSetQuery = new Vector (2);
			vResultSetQuery.add(0,"CENOPE_QRY_RELA_LIST_CONFTURNO");
         	vResultSetQuery.add(1, ps1.executeQuery());
         	vResultSetAux.add(1,vResultSetQuery);

			//////////////////////////////////////////////////////////////////////
										// QUERY 2
			//////////////////////////////////////////////////////////////////////

			vQueryArgument = (Vector) vArguments.get(2);
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			// Query 2 has two placeholders, the element filter and the START WITH root. Both take
			// the single value of block 2.
			ps2.setString(1, (String)vQueryArgument.get(0));

ps2.setString(2, (String)vQueryArgument.get(0));
			vResultSetQuery = new Vector (2);
			vResultSetQuery.add(0,"CENOPE_QRY_RELA_MAX_ENT_SAL");
         	vResultSetQuery.add(1, ps2.executeQuery());
         	vResultSetAux.add(2,vResultSetQuery);

			//////////////////////////////////////////////////////////////////////
										// QUERY 3
			//////////////////////////////////////////////////////////////////////

			vQueryArgument = (Vector) vArguments.get(3);
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			// Query 3 has three placeholders, two element filters and the START WITH root, all
			// bound to the single value of block 3.
			ps3.setString(1, (String)vQueryArgument.get(0));

ps3.setString(2, (String)vQueryArgument.get(0));

ps3.setString(3, (String)vQueryArgument.get(0));
			vResultSetQuery = new Vector (2);
			vResultSetQuery.add(0,"CENOPE_QRY_RELA_TURNO_ABIERTO_INST");
         	vResultSetQuery.add(1, ps3.executeQuery());
         	vResultSetAux.add(3,vResultSetQuery);

         	// Results are stored only after all four queries have run, so a failure part way
         	// leaves getResults and getResultSet on the previous run's vector, or null if none
         	// succeeded.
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
