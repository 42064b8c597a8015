package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Runs two queries: detail (block 0 of the arguments) and history (block 1). Results are stored in
 * that order, each as a [query name, ResultSet] pair.
 */
public class CENOPE_MET_RELA_DET_COMUNICACION_DG implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement ps0 = null;
	private PreparedStatement ps1 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;


	public CENOPE_MET_RELA_DET_COMUNICACION_DG(){
	}


	/**
	* Stores the method name, the query arguments and the user language
			* used later to build and execute the queries.
	* <PRE> 
	* Sample:
	*	String strMethodName = "Method_for_Operation1";
	*	Vector vArgumentValues = new Vector(2);
	*	long lUserId = 16;
	*	String strUserName = "DBAOwner#1";
	*	long lProfileId = 1;
	*	
	*	CustomerMethod objectCustomerMethod = new CustomerMethod();
	*	objectCustomerMethod.init(strMethodName, vArgumentValues, lUserId, strUserName, lProfileId, "", "");									
	* </PRE>
	* @param strMethod Name of the method that will be executed (use to identify the queries)
	* @param vArgumentValues Arguments for the queries
	* @param lUserId Id of the user stores in the database
	* @param strUserName Name of the user
	* @param lProfileId Id of the profile in AdmSec
	* @param strLanguage User very own language
	* @param strCountry User very own country
	*/
	public void init(
		String strMethod,
		Vector vArgumentValues,
		long lUserId,
		String strUserName,
		long lProfileId,
		String strLanguage,
		String strCountry
		){
		strMethodName = strMethod;
		// strLanguage must not be null. The upper-cased value replaces LAN_i18N in both queries.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}


	/**
	* Set connection with the database.
	* @param conn Connection with the database.
	*/
	public void setConnection(
		Connection conn
		){
		// A null connection is ignored. The pooled connection is released before bSetConnection
		// turns true. After that, this object never gets or frees pool connections, so the caller
		// owns the connection.
		if (conn != null){
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	* Returns number of max of rows have to be stored in the 
			* vectors of the result set. Info will be stored from 0 to 
			* size() - 1.
	* @return Vector Max of rows
	*/
	public Vector getMaxNumberOfRecords(
		){
		Vector vMaxNumberOfRecords = new Vector(2);
		// Zero for each of the two queries means no row limit, matching setMaxRows(0) on both
		// statements.
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	* Returns one of the ResultSet objects in the Vector.
	* @param strQueryName Name of the query.
	* @return ResulSet
	* @exception NameNotFoundException
	*/
	public ResultSet getResultSet(
		String strQueryName
		) throws NameNotFoundException{
		if (strQueryName.equals("CENOPE_QRY_RELA_DET_COMUNICACION_DG")){
			// Index 0 is the detail query and index 1 the history query, as built in
			// executeQuerys. Before any successful execute, vResultSet is null.
			return ((ResultSet)((Vector)vResultSet.get(0)).get(1));
		} else if (strQueryName.equals("CENOPE_QRY_RELA_HIST_COM_DG")){
			return ((ResultSet)((Vector)vResultSet.get(1)).get(1));
		}
		throw new NameNotFoundException(13, strQueryName);
	}

	/**
	* Executes all the queries 
	* @return boolean Returns true if everything goes well
	* @exception GcqsQuerySystemException
	*/
	public boolean execute(
		) throws GcqsQuerySystemException{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	* Executes all the queries
	* @param nBrowseMode Browse mode. TYPE_FORWARD_ONLY || TYPE_SCROLL_INSENSITIVE || TYPE_SCROLL_SENSITIVE
	* @return boolean Returns true if everything goes well
	* @exception GcqsQuerySystemException
	*/
	public boolean execute(
		int nBrowseMode
		) throws GcqsQuerySystemException{
		try{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException e){
			throw e;
		} catch (SQLException e){
			throw new GcqsQuerySystemException(-1, e.toString());
		}
	}

	/**
	* Executes all the queries. Changing used method and arguments.
	* @param strMethod Name of the new method that will be executed (use to identify the queries)
	* @param vArgumentsParam Arguments for the queries
	* @return boolean Returns true if everything goes well
	* @exception GcqsQuerySystemException
	*/
	public boolean execute(
		String strMethod,
		Vector vArgumentsParam
		) throws GcqsQuerySystemException{
		return execute(strMethod, vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	* Executes all the queries. Changing used method and arguments.
	* @param strMethod Name of the new method that will be executed (use to identify the queries)
	* @param vArgumentsParam Arguments for the queries
	* @param nBrowseMode Browse mode. TYPE_FORWARD_ONLY || TYPE_SCROLL_INSENSITIVE || TYPE_SCROLL_SENSITIVE
	* @return boolean Returns true if everything goes well
	* @exception GcqsQuerySystemException
	*/
	public boolean execute(
		String strMethod,
		Vector vArgumentsParam,
		int nBrowseMode
		) throws GcqsQuerySystemException{
		try{
			// Closes the previous statements before the method and arguments are swapped. prepare
			// then reopens a connection if none is held.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;			
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException e){
			throw e;
		} catch (SQLException e){
			throw new GcqsQuerySystemException(-1, e.toString());
		}
	}

	/**
	* Returns all the result set of all the queries for this method.
	* @return Vector with the object resultSet
	*/
	public Vector getResults(){
		return vResultSet;
	}

	/**
	* Closes all the statements
	* @exception SQLException
	*/
	public void closeStatements()
	 throws SQLException{
		strError = new String();
		boolean bError = false;
		try {
			if (ps0 != null) ps0.close();
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";;
			bError = true;
		}
		ps0 = null;
		try {
			if (ps1 != null) ps1.close();
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";;
			bError = true;
		}
		ps1 = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) throw new SQLException(strError);
	}

	/**
	* Opens the connections and generates the queries with the parameters 
			* and its values.
	* @param nBrowseMode Browse mode
	* @exception SQLException
	* @exception GcqsQuerySystemException
	*/
	private void prepare(
		int nBrowseMode
		) throws SQLException, GcqsQuerySystemException{
		// Exactly two blocks are expected: block 0 holds five values for the detail query, and
		// block 1 holds two for the history query.
		if (vArguments.size() != 2){
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		}
		if (!openConnections()) throw new SQLException(strError);
		// The five placeholders bind in the order set in executeQuerys. The fourth and fifth act
		// as switches: 'CR' drops the emitter join and 'CE' drops the receiver join. Any other
		// value keeps both.
		String sQueryToken0 = "SELECT A.COD_INSTALACION ,    A.FEC_HOR_INI ,    A.FEC_HOR_APUNTE ,    A.COD_USUARIO ,    H.DESCRIPCION AS DES_USUARIO ,    A.ID_RELA_ESTADOS ,    A.DES_APUNTE , A.DES_DESCRIPCION ,    B.COD_INST_EMISOR ,    ( SELECT NOM_FUNCIONAL   FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_INST_EMISOR )    ) AS DES_INST_EMISOR ,    B.COD_INST_RECEPTOR ,    ( SELECT NOM_FUNCIONAL    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_INST_RECEPTOR )    ) AS DES_INST_RECEPTOR ,    C.DES_CONTENIDO ,    (CENBDT_TRASLATE_VIEWID('O04', 'DES',C.COD_TIPO_INSTRUCCION , 'LAN_i18N')) AS DES_TIPO_INSTRUCCION,    C.FEC_HOR_INSTRUCCION ,    C.NUM_RAMPA ,    C.COD_TIPO_INSTRUCCION ,    C.NUM_CARGA ,    D.FEC_HOR_ESTADO ,    CENBDT_TRASLATE_TEXT (E.DES_ESTADO, 'LAN_i18N') as DES_ESTADO ,    A.OPTIMIST_LOCK,    (CENBDT_TRASLATE_VIEWID('O12', 'DES', C.ID_COMUNIC_TYPE, 'LAN_i18N')) AS TIPO_COMUNIC,    CENBDT_TRASLATE_TEXT (TIPOS.DESCRIPCION, 'LAN_i18N') as COMUNIC,    DECODE(C.ESTADO_HORA_ACOPLE,1, C.HORA_ACOPLE_GRUPO) as HORA_ACOPLE_GRUPO,    C.HORA_CICLADO_ACOP_A,    DECODE(C.ESTADO_HORA_CICLADO_ACOP, 1,C.HORA_CICLADO_ACOP_DE) as HORA_CICLADO_ACOP_DE,    DECODE(C.ESTADO_HORA_CICLADO_DESAC, 2, C.HORA_CICLADO_DESAC_A, 3, C.HORA_CICLADO_DESAC_A, NULL) AS HORA_CICLADO_DESAC_A,    DECODE(C.ESTADO_HORA_CICLADO_DESAC, 1, C.HORA_CICLADO_DESAC_DE, 3, C.HORA_CICLADO_DESAC_DE, NULL) AS HORA_CICLADO_DESAC_DE,    DECODE(C.ESTADO_HORA_DESACOPLE, 2, C.HORA_DESACOPLE_A, 3, C.HORA_DESACOPLE_A, NULL) AS HORA_DESACOPLE_A,    DECODE(C.ESTADO_HORA_DESACOPLE, 1, C.HORA_DESACOPLE_DE, 3, C.HORA_DESACOPLE_DE, NULL) AS HORA_DESACOPLE_DE,    C.HORA_ACOPLE_GRUPO AS FECHA_ACOPLE_GRUPO,    C.HORA_CICLADO_ACOP_DE AS FECHA_CICLADO_ACOP,    C.HORA_CICLADO_DESAC_DE AS FECHA_CICLADO_DESAC,    C.HORA_DESACOPLE_DE AS FECHA_DESACOPLE,    (CENBDT_TRASLATE_VIEWID('O9G', 'DES', C.COD_MOTIVO, 'LAN_i18N')) AS MOTIVO,    C.DESPLEGABLE1,    (SELECT FEC_HOR_ESTADO FROM CENOPE_RELA_REL_EST_RELAT WHERE ID_RELA_APUNTES = A.ID_RELA_APUNTES AND ID_RELA_ESTADOS = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_ESTADO_LEIDO')) AS FECHA1,    (SELECT FEC_HOR_ESTADO FROM CENOPE_RELA_REL_EST_RELAT WHERE ID_RELA_APUNTES = A.ID_RELA_APUNTES AND ID_RELA_ESTADOS = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_ESTADO_EREQUERIDA')) AS FECHA2,    C.TEXTO1,    C.TEXTO2,   C.ID_COMUNIC_TYPE   FROM CENOPE_RELA_APUNTES A ,    CENOPE_RELA_RECEP_COMUNIC_DG B ,    CENOPE_RELA_COMUNIC_DG C ,    CENOPE_RELA_REL_EST_RELAT D ,    CENOPE_RELA_ESTADOS E ,    CENOPE_RELA_REL_INST_ESTADOS G ,    CENBDT_V_USUARIOS H,    CENOPE_RELA_COMUNIC_TYPE TIPOS   WHERE A.COD_INSTALACION = ?   AND A.ID_RELA_APUNTES = ?   AND C.COD_INSTALACION = ?   AND ( ? = 'CR' OR ( A.ID_RELA_APUNTES = C.ID_RELA_APUNTES_EMISOR ) )   AND ( ? = 'CE' OR ( A.ID_RELA_APUNTES = C.ID_RELA_APUNTES_RECEPTOR ) )   AND C.ID_RELA_RECEP_COMUNIC_DG = B.ID_RELA_RECEP_COMUNIC_DG   AND A.ID_RELA_APUNTES = D.ID_RELA_APUNTES   AND A.ID_RELA_ESTADOS = D.ID_RELA_ESTADOS   AND A.ID_RELA_ESTADOS = E.ID_RELA_ESTADOS   AND E.ID_RELA_ESTADOS = G.ID_RELA_ESTADOS   AND A.COD_INSTALACION = G.COD_INSTALACION   AND A.COD_USUARIO = H.CODIGO   AND TIPOS.ID_COMUNIC_TYPE(+) = C.COMUNICATION    AND ((C.COMUNICATION = 0 OR C.COMUNICATION IS NULL)    OR TIPOS.ID_COMUNIC_TYPE IS NOT NULL)";
		// Doubling quotes keeps the language inside the '...' literals, so "O'X" becomes 'O''X'.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", quoteLiteralText(strLanguageUser));
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Zero means no limit under JDBC.
		ps0.setMaxRows(0);
		// IN( ? ) is expanded from an array by PatternTemplateSQL rather than bound, so this text
		// is filled in before prepareStatement.
		String sQueryToken1 = "SELECT A.ID_RELA_APUNTES,   A.ID_RELA_ESTADOS,    A.FEC_HOR_ESTADO,    A.DES_COMENTARIO,    A.COD_INST_RESP,    ( SELECT NOM_FUNCIONAL    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_INST_RESP )    ) AS DES_INST_RESP,   CENBDT_TRASLATE_TEXT (B.DES_ESTADO, 'LAN_i18N') AS DES_ESTADO   FROM CENOPE_RELA_REL_EST_RELAT A, CENOPE_RELA_ESTADOS B, CENOPE_RELA_REL_INST_ESTADOS C   WHERE A.ID_RELA_APUNTES IN( ? )   AND C.COD_INSTALACION = ?   AND A.ID_RELA_ESTADOS = B.ID_RELA_ESTADOS   AND B.ID_RELA_ESTADOS = C.ID_RELA_ESTADOS   ORDER BY FEC_HOR_ESTADO DESC, A.ID_RELA_ESTADOS DESC";
		sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", quoteLiteralText(strLanguageUser));
		Vector vQueryArgument = (Vector) vArguments.get(1);
		if (vQueryArgument.size() != 2){
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");
		}
		// Records which cast is in progress, so a ClassCastException maps to code 11 (array
		// expected) or 12 (single value expected).
		boolean bArrayExpected = false;
		try{
			PatternTemplateSQL ptSQL1 = new PatternTemplateSQL(sQueryToken1);
			bArrayExpected = true;
			// An empty array would produce IN( ), which is not valid SQL.
			if (((String[])vQueryArgument.get(0)).length == 0) throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
			ptSQL1.setArgumentArray(0, (String[])vQueryArgument.get(0), 1);
			bArrayExpected = false;
			ptSQL1.setArgument(1, (String)vQueryArgument.get(1), 0);
			try{
				// Prepared with nBrowseMode, so this statement gets the same type as the detail
				// statement.
				ps1 = conndbcenope.prepareStatement(ptSQL1.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			} catch (NotEnoughArgumentsException neaex){
				throw new SQLException(neaex.toString());
			}
			ps1.setMaxRows(0);
		} catch (ClassCastException ccex){
			throw new GcqsQuerySystemException((bArrayExpected?11:12), (bArrayExpected?"An array value":"A primitive value") + " was expected");
		}	}

	/**
	* Returns an edited String, all the patterns are changed by the
			* pattern received, if it doesn't exists the String is returned
			* unedited.
			* Example: edited = replaceLanguage( "The text with the patterns", "pattern", "gstri")
	* @param aInput Original String.
	* @param aOldPattern Pattern to find.
	* @param aNewPattern Patter to replace the pattern given.
	*/
	private static String quoteLiteralText(String strValue){
		// Returns null for null input. Otherwise each ' becomes '', e.g. "a'b" gives "a''b".
		return (strValue == null) ? null : strValue.replace("'", "''");
	}

	/**
	 * Replaces every non-overlapping occurrence, scanning left to right. Inserted text is not
	 * rescanned, so replaceLanguage("aaa", "aa", "b") gives "ba".
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
		// An empty pattern would match at startIdx forever without advancing, so the input is
		// returned as is.
		if (aOldPattern.equals("")){
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0){
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			startIdx = idxOld+aOldPattern.length();
		}
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	/**
	* Gets a connection from the pool unless one was set from outside.
	* @return boolean Returns true if everything goes well
	*/
	private boolean openConnections(){
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection){
			try{
				// An already held connection is reused across executions, and a new one is fetched
				// only when none is held.
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_DET_COMUNICACION_DG");
			} catch (Exception excp){
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";;
				bOk = false;
			}
		}
		return bOk;
	}


	/**
	* Closes all the connections 
	* @return boolean Returns true of everything goes well
	*/
	private boolean closeConnections(){
		boolean bOk = true;
		strError = new String();
		// Only connections taken from the pool are released here. An externally set connection is
		// left open.
		if (!bSetConnection){
			try{
				if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_DET_COMUNICACION_DG", conndbcenope);
			} catch (Exception excp){
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";;
				bOk = false;
			}
			// Cleared even when freeing fails, so the next open fetches a fresh connection.
			conndbcenope = null;
		}
		return bOk;
	}

	/**
	* Executes all the queries created.
	* @return boolean Returns true if everything goes well.
	* @exception GcqsQuerySystemException
	*/
	private boolean executeQuerys(
		) throws GcqsQuerySystemException{
		try{
			// Result Set Auxiliar
			Vector vResultSetAux = new Vector(2);
			// Query: CENOPE_QRY_RELA_DET_COMUNICACION_DG
			Vector vQueryArgument = (Vector) vArguments.get(0);
			// Block 0 must hold exactly five values, checked only after prepare has opened the
			// connection and built both statements.
			if (vQueryArgument.size() != 5){
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			}
			ps0.setString(1, (String)vQueryArgument.get(0));
			// The id is parsed as a double and truncated, so "42.9" binds 42 and "1e3" binds 1000.
			// A non-numeric or null value ends up as code -2.
			ps0.setLong(2, (new Double((String)vQueryArgument.get(1))).longValue());
			ps0.setString(3, (String)vQueryArgument.get(2));
			ps0.setString(4, (String)vQueryArgument.get(3));
			ps0.setString(5, (String)vQueryArgument.get(4));
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_RELA_DET_COMUNICACION_DG");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Query: CENOPE_QRY_RELA_HIST_COM_DG
			Vector vResultSetQuery1 = new Vector(2);
			vResultSetQuery1.add(0, "CENOPE_QRY_RELA_HIST_COM_DG");
			// Needs no binding here, since its values were written into the SQL text in prepare.
			vResultSetQuery1.add(1, ps1.executeQuery());
			vResultSetAux.add(1, vResultSetQuery1);
			// Result Set
			vResultSet = vResultSetAux;
		} catch (SQLException sqlex){
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (Exception ex){
			// Anything other than SQLException, such as a bad cast or a number format error, maps
			// to code -2. SQL errors map to -1.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
		return true;
	}
}
