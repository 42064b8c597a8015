package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Runs two queries as one method, CENOPE_QRY_TURN_COTA_LIST_RELEVANTES_ULT_TURNO and then
 * CENOPE_QRY_COTA_LIST_AGEN. vArguments holds one argument block per query, in that same order.
 */
public class CENOPE_MET_TURN_COTA_RECUPERA_AGENDA_ULT_TURNO implements IExecutorMethod {

	// Instance variables
	private String					strError				= null;
	private String					strMethodName			= null;
	private Vector					vArguments				= null;
	private Vector					vResultSet 				= null;
	/**
	 * When true, the caller supplied the connection and keeps ownership of it, so closeConnections
	 * never hands it back to the pool.
	 */
	private boolean					bSetConnection 			= false;
	/**
	 * This is set only in init. Both queries substitute it for LAN_i18N, so init must run before
	 * any execute.
	 */
	private String					strLanguageUser 		= null;

	private PreparedStatement ps0 = null;
	private PreparedStatement ps1 = null;

	// Database
	private Pool 		refPool 		= Pool.getInstance();
	private Connection 	conndbcenope 	= null;

	/**:
	   @method-id init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	     Initializes the method according to the arguments
	    @param strMethod Name of the method
	    @param vArgumentValues Arguments values
	    @param lUserId User identifier
	    @param strUserName User name description
	    @param lProfileId Profile identifier
	    @param strLanguage Users language
	    @param strCountry Users country
	*/
	public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage,
			String strCountry) {

		// Saves the method name
		strMethodName = strMethod;
		// Saves the user language
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		// The blocks are kept as given and are first checked in prepare.
		vArguments = vArgumentValues;
	}

	/**
	 @method-id setConnection( Connection conn )
	 Sets an already open connection for the method to try to use
	 instead of getting it from the pool
	 @param conn A Connection that must be open
	 */    
	public void setConnection(Connection conn) {

		// A null connection is ignored and the current one stays in use.
		if (conn != null) {
			// A pooled connection is handed back before bSetConnection turns true, because once it
			// is true closeConnections skips the pool.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}


	/**
	 @method-id getMaxNumberOfRecords()
	 Returns a Vector with the maximum number of records of each query of this method,
	 in query order
	 @return A Vector with size equal to the number of queries
	 */    
	public Vector getMaxNumberOfRecords() {

		// There is one entry per query, in vResultSet order. The 0 matches the setMaxRows(0) used
		// on both statements.
		Vector vMaxNumberOfRecords = new Vector(2);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		return(vMaxNumberOfRecords);
	}


	/**:
	   @method-id getResultSet( String strQueryName ) throws NameNotFoundException
	     Returns a ResultSet object with the given name
	     @return The ResultSet of the query with the given name
	     @exception NameNotFoundException If no query exists with the given name
	*/
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

		// This only works after a successful execute, because vResultSet is null until then. Each
		// entry is a pair of query name and ResultSet, hence get(1).
		if (strQueryName.equals("CENOPE_QRY_TURN_COTA_LIST_RELEVANTES_ULT_TURNO"))
			return ((ResultSet)((Vector)vResultSet.get(0)).get(1));
		if (strQueryName.equals("CENOPE_QRY_COTA_LIST_AGEN"))
			return ((ResultSet)((Vector)vResultSet.get(1)).get(1));
		// strQueryName doesn't exists
		throw new NameNotFoundException(13L, strQueryName);
	}


	/**
	   @method-id execute()
	     Executes a query
	    @return true if it is possible to get ResultSet objects
	    @exception GcqsQuerySystemException
	    If the system throws a GcqsQuerySystemException
	*/
	public boolean execute() throws GcqsQuerySystemException{

		return(execute(ResultSet.TYPE_FORWARD_ONLY));
	}

	/**:
	   @method-id execute( int nBrowseMode )
	     Executes a query
	    @param nBrowseMode Type of browse mode (ResultSet.TYPE_SCROLL_INSENSITIVE or ResultSet.TYPE_FORWARD_ONLY)
	    @return true if it is possible to get ResultSet objects
	    @exception GcqsQuerySystemException
	    If the system throws a GcqsQuerySystemException
	*/
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

		try {

			closeStatements();
			// Prepare the statements with the given browse mode
			prepare(nBrowseMode);
			// Execute the queries
			return(executeQuerys());
		}
		catch (GcqsQuerySystemException ex) {

			throw( ex );
		}
		catch(SQLException ex) {
			throw( new GcqsQuerySystemException(-1L,
					ex.toString()) );
		}
	}

	/**:
	   @method-id execute(String strMethod, Vector vArgumentsParam)
	     Executes a query
	    @param strMethod Name of the query to execute
	    @param vArgumentsParam Arguments values
	    @return true if it is possible to get ResultSet objects
	    @exception GcqsQuerySystemException
	    If the system throws a GcqsQuerySystemException
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {

		return(execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
	}


	/**:
	   @method-id execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
	     Executes a query
	    @param strMethod Name of the query to execute
	    @param vArgumentsParam Arguments values
	    @param nBrowseMode Type of browse mode (ResultSet.TYPE_SCROLL_INSENSITIVE or ResultSet.TYPE_FORWARD_ONLY)
	    @return true if it is possible to get ResultSet objects
	    @exception GcqsQuerySystemException
	    If the system throws a GcqsQuerySystemException
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

		// Unlike execute(int), this first closes the old statements, which also returns a pooled
		// connection. prepare then obtains a new one.
		try {

			// Close the open statements
			closeStatements();

			// Save the method name
			strMethodName = strMethod;
			// Save the arguments of the method
			vArguments = vArgumentsParam;
			// Prepare the statements with the given browse mode
			prepare(nBrowseMode);
			// Execute the queries
			return(executeQuerys());
		}
		catch (GcqsQuerySystemException ex) {

			throw( ex );
		}
		catch(SQLException ex) {
			throw( new GcqsQuerySystemException(-1L,
					ex.toString()) );
		}
	}


	/**:
	   @method-id getResults()
	     Gets the Vector with all Result Set objects
	    @return A Vector containing all Result Set objects or
	    null if there isn't any data
	*/
	public Vector getResults() {

		return(vResultSet);
	}


	/**
	 @method-id closeStatements() throws SQLException
	 Closes all open statements
	 @exception SQLException If can't close the statements or the connections
	 */    

	public void closeStatements() throws SQLException {

		boolean bError = false;
		strError = new String() ;

		// Each statement closes in its own try, so a failure on ps0 still lets ps1 close. The
		// messages accumulate in strError.
		try {
			if (ps0 != null)
				ps0.close();
		}
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() +
					", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;

		try {
			if (ps1 != null)
				ps1.close();
		}
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() +
					", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps1 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || ! bConnOk) {

			throw( new SQLException(strError) );
		}
	}


	/**:
	   @method-id prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	     Prepare the queries used in the method
	    @param nBrowseMode Type of browse mode (ResultSet.TYPE_SCROLL_INSENSITIVE or ResultSet.TYPE_FORWARD_ONLY)
	    @exception SQLException
	    Exception from JDBC
	    @exception GcqsQuerySystemException
	    Exception from the proxy
	*/
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		// Block 0 feeds ps0 and block 1 feeds ps1. Block 1 is checked only in executeQuerys.
		if (vArguments.size() != 2) {

			throw( new GcqsQuerySystemException(6L,
					"Arguments blocks and number queries do not match") );
		}

		if( ! openConnections() ) {

			throw( new SQLException(strError) );
		}


		// CENOPE_QRY_TURN_COTA_LIST_RELEVANTES_ULT_TURNO
		String sQueryToken0 = "SELECT   A.ID_RELA_APUNTES ,   A.FEC_HOR_INI ,   A.COD_INSTALACION , " +
				"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( a.COD_INSTALACION " +
				") ) AS DES_INSTALACION ,   A.DES_APUNTE ,   NVL " +
				"( A.COD_TIPO_APUNTE , '' ) AS COD_TIPO_APUNTE ,   A.ID_RELA_EV_ACT ,   NVL " +
				"( D.DES_NOMBRE_EV_ACT , '' ) AS DES_NOMBRE_EV_ACT ,   IND_INCIDENCIA ,   A.COD_USUARIO " +
				",   DESCRIPCION AS DES_USUARIO ,   A.OPTIMIST_LOCK ,   A.ID_APUNTE_AUX , " +
				"  A.IND_CORREGIDO ,   A.ID_RELA_ESTADOS," +
				"   (SELECT DESCRIPCION FROM CENOPE_RELA_APUNTES_ESTADOS WHERE ID_APUNTES_ESTADOS = A.ID_APUNTE_ESTADO) DES_ESTADO, " +
				"  A.FEC_HOR_APUNTE,   A.CREATE_USER,   A.ID_APUNTE_ESTADO , " +
				"  A.BORRADO "+
				"  FROM   CENOPE_RELA_APUNTES A ,   CENBDT_V_USUARIOS B ,   CENOPE_RELA_EV_ACT D " +
				"  WHERE   NVL(A.IND_CONFIRMADO,0) = 0 " +
				"  AND a.cod_Instalacion IN (SELECT ID_SECUENCIAL_ELEMENTOS AS COD_INSTALACION   FROM CENBDE_ELEMENTOS " +
				"  WHERE id_secuencial_elementos IN    (SELECT id_bdi_inst    FROM cenope_bdi_rel_mod_Inst    WHERE id_comun_modulos = " +
				"   (SELECT VALOR    FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_TURN')) " +
				"   START WITH ID_SECUENCIAL_ELEMENTOS IN    (SELECT DISTINCT ELEM.ID_SECUENCIAL_ELEMENTOS    FROM " +
				"CENBDE_ELEMENTOS ELEM    WHERE '-'    || COD_TIPO_ELEMENTO    || '-' LIKE    (SELECT TIPO_ELEM_GESTION " +
				"   FROM CENOPE_RELA_CONF_TURNOS CONF    WHERE ID_SECUENCIAL_ELEMENTOS IN    " +
				"(SELECT DISTINCT ID_SECUENCIAL_ELEMENTOS    FROM CENBDE_ELEMENTOS    WHERE COD_TIPO_ELEMENTO =    " +
				"(SELECT VALOR    FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA')    START " +
				"WITH ID_SECUENCIAL_ELEMENTOS IN (? ) " +
				"   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL))    " +
				"START WITH ID_SECUENCIAL_ELEMENTOS IN (? ) " +
				"   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) " +
				"   CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) " +
				"  AND A.COD_USUARIO = B.CODIGO ( + )   AND A.IND_RELEVANTE = 1 " +
				"  AND a.ID_RELA_EV_ACT IS NOT NULL "+
				"  AND A.FEC_HOR_APUNTE >= ? " +
				"  AND A.FEC_HOR_APUNTE <= ? " +
				"  AND A.ID_RELA_EV_ACT = D.ID_RELA_EV_ACT ( + ) "+
				"  AND ((/*? = 0 AND*/ (A.ID_RELA_APUNTES IN (SELECT ID_RELA_APUNTES    FROM CENOPE_RELA_APUNTES    WHERE " +
				"FEC_HOR_INI >= (SELECT MAX(FEC_HOR_APUNTE) FECHA_ENTRADA    FROM CENOPE_RELA_APUNTES    WHERE " +
				"COD_TIPO_APUNTE = 'ET'    AND FEC_HOR_APUNTE < (SELECT MAX(FEC_HOR_APUNTE) FECHA_ENTRADA    FROM CENOPE_RELA_APUNTES " +
				"   WHERE COD_TIPO_APUNTE = 'ST'    AND COD_INSTALACION = a.cod_Instalacion)    AND COD_INSTALACION = a.cod_Instalacion)    " +
				"AND FEC_HOR_INI <= (SELECT MAX(FEC_HOR_APUNTE) FECHA_SALIDA    FROM CENOPE_RELA_APUNTES    WHERE COD_TIPO_APUNTE = 'ST' " +
				"   AND COD_INSTALACION = a.cod_Instalacion)    AND COD_INSTALACION = a.cod_Instalacion)))   OR" +
				"( ? = 1 AND (A.ID_RELA_APUNTES IN (SELECT ID_RELA_APUNTES    FROM CENOPE_RELA_APUNTES " +
				"   WHERE FEC_HOR_INI >= (SELECT MAX(FEC_HOR_APUNTE) FECHA_ENTRADA    FROM CENOPE_RELA_APUNTES " +
				"   WHERE COD_TIPO_APUNTE ='ET'    AND COD_INSTALACION = A.COD_INSTALACION )    AND FEC_HOR_INI <= " +
				"(SELECT NVL(MAX(FEC_HOR_APUNTE),TO_DATE('2999-01-01 00:00 :00' ,'YYYY-MM-DD HH24:MI :SS' )) FECHA_SALIDA    " +
				"FROM CENOPE_RELA_APUNTES    WHERE COD_TIPO_APUNTE = 'ST'    AND FEC_HOR_APUNTE > (SELECT MAX(FEC_HOR_APUNTE) FECHA_ENTRADA    " +
				"FROM CENOPE_RELA_APUNTES    WHERE COD_TIPO_APUNTE = 'ET'    AND COD_INSTALACION = A.COD_INSTALACION)    AND COD_INSTALACION = A.COD_INSTALACION)    " +
				"AND COD_INSTALACION = a.cod_Instalacion))))"+
				"   UNION   SELECT   A.ID_RELA_APUNTES ,   A.FEC_HOR_INI ,   A.COD_INSTALACION , " +
				"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( a.COD_INSTALACION " +
				") ) AS DES_INSTALACION , " +
				"  A.DES_APUNTE ,   NVL " +
				"( A.COD_TIPO_APUNTE , '' ) ,   0 ,   NVL " +
				"( (CENBDT_TRASLATE_VIEWID('O01', 'DES', A.COD_TIPO_APUNTE , 'LAN_i18N')) , '' ) ,   A.IND_INCIDENCIA " +
				",   A.COD_USUARIO ,   B.DESCRIPCION AS DES_USUARIO ,   A.OPTIMIST_LOCK ,   A.ID_APUNTE_AUX , " +
				"  A.IND_CORREGIDO ,   A.ID_RELA_ESTADOS," +
				"   (SELECT DESCRIPCION FROM CENOPE_RELA_APUNTES_ESTADOS WHERE ID_APUNTES_ESTADOS = A.ID_APUNTE_ESTADO) DES_ESTADO, " +
				"  A.FEC_HOR_APUNTE,   A.CREATE_USER,   A.ID_APUNTE_ESTADO, " +
				"  A.BORRADO "+
				"  FROM   CENOPE_RELA_APUNTES A ,   CENBDT_V_USUARIOS B ,   CENBDT_V_RELA_APUNTE D   WHERE " +
				"  NVL(A.IND_CONFIRMADO,0) = 0 " +
				"  AND a.cod_Instalacion IN (SELECT ID_SECUENCIAL_ELEMENTOS AS COD_INSTALACION   FROM CENBDE_ELEMENTOS " +
				"  WHERE id_secuencial_elementos IN    (SELECT id_bdi_inst    FROM cenope_bdi_rel_mod_Inst    WHERE id_comun_modulos = " +
				"   (SELECT VALOR    FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_TURN')) " +
				"   START WITH ID_SECUENCIAL_ELEMENTOS IN    (SELECT DISTINCT ELEM.ID_SECUENCIAL_ELEMENTOS    FROM " +
				"CENBDE_ELEMENTOS ELEM    WHERE '-'    || COD_TIPO_ELEMENTO    || '-' LIKE    (SELECT TIPO_ELEM_GESTION " +
				"   FROM CENOPE_RELA_CONF_TURNOS CONF    WHERE ID_SECUENCIAL_ELEMENTOS IN    " +
				"(SELECT DISTINCT ID_SECUENCIAL_ELEMENTOS    FROM CENBDE_ELEMENTOS    WHERE COD_TIPO_ELEMENTO =    " +
				"(SELECT VALOR    FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA')    START " +
				"WITH ID_SECUENCIAL_ELEMENTOS IN (? ) " +
				"   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL))    " +
				"START WITH ID_SECUENCIAL_ELEMENTOS IN (? ) " +
				"   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) " +
				"   CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) " +
				"  AND COD_USUARIO = B.CODIGO ( + )   AND A.IND_RELEVANTE = 1   AND ID_RELA_EV_ACT IS NULL " +
				"  AND A.FEC_HOR_APUNTE >= ? " +
				"  AND A.FEC_HOR_APUNTE <= ? " +
				"  AND A.COD_TIPO_APUNTE = D.COD_APUNTE ( + ) "+
				"  AND ((/*? = 0 AND*/ (A.ID_RELA_APUNTES IN (SELECT ID_RELA_APUNTES    FROM CENOPE_RELA_APUNTES  " +
				"  WHERE FEC_HOR_INI >= (SELECT MAX(FEC_HOR_APUNTE) FECHA_ENTRADA    FROM CENOPE_RELA_APUNTES    " +
				"WHERE COD_TIPO_APUNTE = 'ET'    AND FEC_HOR_APUNTE < (SELECT MAX(FEC_HOR_APUNTE) FECHA_ENTRADA  " +
				"  FROM CENOPE_RELA_APUNTES    WHERE COD_TIPO_APUNTE = 'ST'    AND COD_INSTALACION = a.cod_Instalacion) " +
				"   AND COD_INSTALACION = a.cod_Instalacion)    AND FEC_HOR_INI <= (SELECT MAX(FEC_HOR_APUNTE) FECHA_SALIDA " +
				"   FROM CENOPE_RELA_APUNTES    WHERE COD_TIPO_APUNTE = 'ST'    AND COD_INSTALACION = a.cod_Instalacion)  " +
				"  AND COD_INSTALACION = a.cod_Instalacion)))   OR( ? = 1 AND (A.ID_RELA_APUNTES IN " +
				"(SELECT ID_RELA_APUNTES    FROM CENOPE_RELA_APUNTES    " +
				"WHERE FEC_HOR_INI >= (SELECT MAX(FEC_HOR_APUNTE) FECHA_ENTRADA    " +
				"FROM CENOPE_RELA_APUNTES    WHERE COD_TIPO_APUNTE ='ET'    AND COD_INSTALACION = A.COD_INSTALACION ) " +
				"   AND FEC_HOR_INI <= (SELECT NVL(MAX(FEC_HOR_APUNTE),TO_DATE('2999-01-01 00:00 :00' ,'YYYY-MM-DD HH24:MI :SS' )) FECHA_SALIDA " +
				"   FROM CENOPE_RELA_APUNTES    WHERE COD_TIPO_APUNTE = 'ST'    AND FEC_HOR_APUNTE > " +
				"(SELECT MAX(FEC_HOR_APUNTE) FECHA_ENTRADA    FROM CENOPE_RELA_APUNTES    " +
				"WHERE COD_TIPO_APUNTE = 'ET'    AND COD_INSTALACION = A.COD_INSTALACION)    " +
				"AND COD_INSTALACION = A.COD_INSTALACION)    AND COD_INSTALACION = a.cod_Instalacion)))) "+
				"  ORDER BY FEC_HOR_INI DESC";


		// Every LAN_i18N in the query is replaced, not just the first.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);

		// Assign the array
		Vector vQueryArgument = (Vector) vArguments.get(0);
		// Block 0 layout: [0] String[] tree ids for the first branch, [1] and [2] start and end
		// dates, [3] String[] tree ids for the UNION branch, [4] and [5] its dates, [6]
		// strUltTurno.
		if (vQueryArgument.size() != 7) {

			throw( new GcqsQuerySystemException(1L,
					"Invalid number of arguments") );
		}

		// This is set before each cast so that a ClassCastException maps to code 11 when an array
		// was expected and to code 12 when a String was.
		boolean bArrayExpected = false;

		try {

			// Datos a consultar primera llamada arbol

			//ARGUMENTOS DE LA LLAMADA AL ARBOL DE HIJOS

			bArrayExpected = true;
			String[] aArbol = (String[])vQueryArgument.get(0);
			// An empty array would expand to "IN ()".
			if (aArbol.length == 0) {
				throw( new GcqsQuerySystemException(19L,
						"Empty arrays not allowed") );
			}

			bArrayExpected = true;
			String[] aArbolUnion = (String[])vQueryArgument.get(3);
			if (aArbolUnion.length == 0) {
				throw( new GcqsQuerySystemException(19L,
						"Empty arrays not allowed") );
			}

			bArrayExpected = false;
			String strFecIni = (String) vQueryArgument.get(1);
			String strFecFin = (String) vQueryArgument.get(2);
			String strFecIniUnion = (String) vQueryArgument.get(4);
			String strFecFinUnion = (String) vQueryArgument.get(5);
			String strUltTurno = (String) vQueryArgument.get(6);

			// Each call expands the first remaining "IN (? )" marker. The four calls consume the
			// markers in text order: two with aArbol in the first branch, then two with
			// aArbolUnion.
			String strQuery0 = expandInList(sQueryToken0, aArbol.length);
			strQuery0 = expandInList(strQuery0, aArbol.length);
			strQuery0 = expandInList(strQuery0, aArbolUnion.length);
			strQuery0 = expandInList(strQuery0, aArbolUnion.length);

			// Prepare the statement with the given payload
			ps0 = conndbcenope.prepareStatement(
					strQuery0,
					nBrowseMode,
					ResultSet.CONCUR_READ_ONLY);
			// Both statements follow the requested browse mode. Under
			// JDBC, 0 means no row limit.
			ps0.setMaxRows( 0 );

			// Bind positions follow the marker order of the text. There are 2*aArbol +
			// 2*aArbolUnion + 6 markers, so lengths 2 and 1 give 12.
			int nParam = 1;
			for (int i = 0; i < aArbol.length; i++)
				ps0.setString(nParam++, aArbol[i]);
			for (int i = 0; i < aArbol.length; i++)
				ps0.setString(nParam++, aArbol[i]);
			ps0.setTimestamp(nParam++, toTimestamp(strFecIni));
			ps0.setTimestamp(nParam++, toTimestamp(strFecFin));
			// This fills the '? = 1' marker. The '?' inside the SQL comment takes no value.
			ps0.setString(nParam++, strUltTurno);
			for (int i = 0; i < aArbolUnion.length; i++)
				ps0.setString(nParam++, aArbolUnion[i]);
			for (int i = 0; i < aArbolUnion.length; i++)
				ps0.setString(nParam++, aArbolUnion[i]);
			ps0.setTimestamp(nParam++, toTimestamp(strFecIniUnion));
			ps0.setTimestamp(nParam++, toTimestamp(strFecFinUnion));
			ps0.setString(nParam++, strUltTurno);
		}
		catch (ClassCastException ex) {

			throw( new GcqsQuerySystemException((bArrayExpected ? 11L :
				12L),
				((bArrayExpected ? "An array value" : "A primitive value")) + " was expected") );
		}

		// CENOPE_QRY_COTA_LIST_AGEN
		String sQueryToken1 = 
				"SELECT SUBSTR ( A.COD_TIPO_TAREA , 0 , 1 ) AS COD_TIPO_TAREA , " +
				   "   NVL ( B.IND_RELATORIO, 0 ) AS IND_RELATORIO , " +
				   "   A.DES_ASUNTO , " +
				   "   A.COD_EMISOR , " +
				   "   E.DESCRIPCION AS DES_EMISOR, " +
				   "   C.ID_COTA_ESTADOS , " +
				   "   CENBDT_TRASLATE_TEXT(DES_ESTADO, 'LAN_i18N')DES_ESTADO, " +
				   "   B.FEC_HOR_ENVIO_TS AS FEC_HOR_ENVIO , " +
				   "   A.COD_ACTIVO_FISICO , " +
				   "   ( SELECT NOM_FUNCIONAL    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_ACTIVO_FISICO )    ) AS DES_ACTIVO_FISICO , " +
				   "   C.ID_COTA_RECEPTOR , " +
				   "   C.OPTIMIST_LOCK , " +
				   "   B.ID_COTA_PERIODICIDAD_REG " +
							"   FROM CENOPE_COTA_REGISTROS A , " +
							     "   CENOPE_COTA_PERIODICIDAD_REG B , " +
							     "   CENOPE_COTA_RECEPTOR C , " +
							     "   CENBDT_V_USUARIOS D , " +
							     "   CENBDT_V_USUARIOS E , " +
							     "   CENOPE_COTA_ESTADOS F " +
		           "   WHERE B.FEC_HOR_ENVIO_TS >= ? "+	
			       "   AND     B.FEC_HOR_ENVIO_TS <= ? "+
		           "   AND    B.ID_COTA_REGISTROS = A.ID_COTA_REGISTROS " +
		           "   AND     C.ID_COTA_PERIODICIDAD_REG = B.ID_COTA_PERIODICIDAD_REG " +
		           "   AND     C.COD_RECEPTOR = ? " +
		           "   AND    C.COD_RECEPTOR = D.CODIGO " +
		           "   AND    A.COD_EMISOR = E.CODIGO " +
		           "   AND    C.ID_COTA_ESTADOS = F.ID_COTA_ESTADOS " +
		           "   AND    C.IND_AGENDA = 1 " +
		           "   ORDER BY B.FEC_HOR_ENVIO_TS DESC";
		
		
		sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageUser);
		// Its three parameters are bound in executeQuerys, not here.
		ps1 = conndbcenope.prepareStatement(
				sQueryToken1,
				nBrowseMode,
				ResultSet.CONCUR_READ_ONLY);
		ps1.setMaxRows( 0 );
	}

	// Replace a substring with another in a string
	public static String replaceLanguage(String aInput,
			String aOldPattern,
			String aNewPattern) {

		// An empty pattern would match at every index without advancing startIdx, so the input is
		// returned unchanged.
		if (aOldPattern.equals("")) {
			return aInput;
		}

		StringBuffer result = new StringBuffer();
		//startIdx and idxOld delimit various chunks of aInput; these
		//chunks always end where aOldPattern begins
		int startIdx = 0;
		int idxOld = 0;
		// Matches are replaced left to right without overlap. For example, "a LAN_i18N b LAN_i18N"
		// with "ES" becomes "a ES b ES".
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			//grab a part of aInput which does not include aOldPattern
			result.append( aInput.substring(startIdx, idxOld) );
			//add aNewPattern to take place of aOldPattern
			result.append( aNewPattern );

			//reset the startIdx to just after the current match, to see
			//if there are any further matches
			startIdx = idxOld + aOldPattern.length();
		}
		//the final chunk will go to the end of aInput
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}

	// Expands the first single-value IN list into nValues bind markers
	private static String expandInList(String strQuery, int nValues) {

		// The query must still contain this exact marker, with its space before ")". An expanded
		// list such as "IN (?)" no longer matches, so repeated calls move on to the next marker.
		// If no marker is left, indexOf gives -1 and substring throws.
		String strMarker = "IN (? )";
		int nIdx = strQuery.indexOf(strMarker);
		StringBuffer sbMarks = new StringBuffer();
		for (int i = 0; i < nValues; i++) {
			if (i > 0)
				sbMarks.append(", ");
			sbMarks.append('?');
		}
		// For nValues 3 this gives "IN (?, ?, ?)". For nValues 1 it gives "IN (?)".
		return strQuery.substring(0, nIdx) + "IN (" + sbMarks.toString() + ")" +
				strQuery.substring(nIdx + strMarker.length());
	}

	// Converts a date argument into a Timestamp for binding
	private static Timestamp toTimestamp(String strDate) throws GcqsQuerySystemException {

		try {
			// Any conversion failure, including a null string, is reported as code -2.
			return new Timestamp(DateConverse.stringLargerToDate(strDate).getTime());
		}
		catch (Exception ex) {
			throw( new GcqsQuerySystemException(-2L,
					ex.toString()) );
		}
	}


	/**
	 @method-id openConnections()
	 Tries to get the connection from the Pool unless one has been set
	 @return True if it is possible to get the Connection objects from the Pool.
	 */
	private boolean openConnections() {

		boolean bOk = true;
		strError = new String() ;

		if (! bSetConnection) {
			try {
				// An already held connection is reused, so prepare can run repeatedly without
				// taking a second one from the pool.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_TURN_COTA_RECUPERA_AGENDA_ULT_TURNO");
			}
			catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return(bOk);
	}


	/**
	 @method-id closeConnections()
	 Tries to return the connections to the Pool unless they have been set
	 @return True if it is possible to close all connections.
	 */    
	private boolean closeConnections() {

		boolean bOk = true;
		strError = new String() ;

		if (! bSetConnection) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_TURN_COTA_RECUPERA_AGENDA_ULT_TURNO", conndbcenope);
			}
			catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// The reference is cleared even when freeConnection fails, so the next open takes a
			// new connection.
			conndbcenope = null;
		}
		return(bOk);
	}


	/**:
	   @method-id executeQuerys()
	     Call all querys of the method
	    @return true if it is possible to get the ResultSet objects.
	    @exception GcqsQuerySystemException If the system throws a GcqsQuerySystemException
	*/
	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {

			Vector vResultSetAux = new Vector(2);
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_TURN_COTA_LIST_RELEVANTES_ULT_TURNO");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Block 1 holds [0] and [1] dates bound as timestamps and [2] the receptor code. It is
			// checked only after query 0 has run.
			Vector vQueryArgument = (Vector) vArguments.get(1);
			if (vQueryArgument.size() != 3) {

				throw( new GcqsQuerySystemException(1L,
						"Invalid number of arguments") );
			}
			ps1.setTimestamp(1, new Timestamp(DateConverse.stringLargerToDate( (String) vQueryArgument.get(0)).getTime()));
			ps1.setTimestamp(2, new Timestamp(DateConverse.stringLargerToDate( (String) vQueryArgument.get(1)).getTime()));
			ps1.setString(3, (String) vQueryArgument.get(2));
			Vector vResultSetQuery1 = new Vector(2);
			vResultSetQuery1.add(0, "CENOPE_QRY_COTA_LIST_AGEN");
			vResultSetQuery1.add(1, ps1.executeQuery());
			vResultSetAux.add(1, vResultSetQuery1);
			// vResultSet is replaced only when both queries succeed. On any failure the previous
			// results stay.
			vResultSet = vResultSetAux;

			return(true);
		}
		// SQL errors are wrapped with their message
		catch(SQLException sqlex) {

			throw( new GcqsQuerySystemException(-1L,
					sqlex.toString()) );
		}
		// Re throw any other GcqsQuerySystemException
		catch(GcqsQuerySystemException ex) {

			throw( ex );
		}
		catch(Exception ex) {

			// Date conversion and cast errors from block 1 end here with code -2.
			throw( new GcqsQuerySystemException(-2L,
					ex.toString()) );
		}
	}


}
