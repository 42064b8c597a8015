/*
 * Runs a fixed batch of six read-only queries against the dbcenope database and hands back their
 * result sets by position or by query name. A caller sets the method name, arguments and language
 * through init, may supply its own connection through setConnection, and then calls an execute
 * overload. execute closes any previous statements, prepare opens the connection and builds all
 * six statements, and executeQuerys runs them and publishes the results. The arguments are a
 * Vector of six blocks in query order: each of the first three holds one non-empty String array of
 * user codes, and the last three must be empty. Connection and statements are instance state, so
 * re-executing closes the statements behind earlier results.
 */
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
 * Errors are reported as GcqsQuerySystemException codes: 1 for a wrong block size, 6 for a wrong
 * block count, 11 or 12 for a wrong argument type, 19 for an empty array, -1 for a database error
 * and -2 for any other failure.
 */
public class CENOPE_MET_PTCC_ALTA_PERMISOS implements IExecutorMethod {

	/** In case previous operations have produce an error
		messaging is maintained in this variable
	@return <B>String</B>	Current error messages exists
							null otherwise			
	*/
	private String strError						= null;
	/**	Method name being processed
	 */
	private String strMethodName				= null;
	/**	List of arguments to be used 
	 */
	private Vector vArguments					= null;
	/**	List of ResultSet products from query results
	 */
	private Vector vResultSet					= null;
	/**	Variable showing i a connection have been set
	 */
	private boolean bSetConnection				= false;
	/** User language used in queries localization
	 */
	private String strLanguageUser 				= null;

	/* Definition and variables of queries */
	private PreparedStatement psUsers1 		= null;
	/**
	 * Each of the three user statements is built from its own argument block, at index 0, 1 or 2
	 * of vArguments, and fills the same slot index in vResultSet.
	 */
	private PreparedStatement psUsers2 		= null;
	private PreparedStatement psUsers3 		= null;
	private PreparedStatement psAreas 		= null;
	private PreparedStatement psServices 		= null;
	private PreparedStatement psFields 		= null;

	/** Instance to the connections pool
	 */
	private Pool refPool						= Pool.getInstance();
	/* Database names used */
	private Connection conndbcenope				= null;
	
	/**
	 * The language is upper-cased because it is bound as the COD_IDIOMA and translation parameter
	 * of queries 4 to 6; for example "es" becomes "ES". A null language throws
	 * NullPointerException here. The user, profile and country parameters are not kept.
	 */
	public void init(String strMethodNameParam, Vector vArgumentsParam, long lUserId, 
			String strUserName, long lProfileId, String strLanguageParam, String strCountry){
		strMethodName = strMethodNameParam;
		strLanguageUser = strLanguageParam.toUpperCase();
		vArguments = vArgumentsParam;
	}
	
	/**
	 * A null connection is ignored. Any pooled connection still held is returned first, since
	 * closeConnections frees only while bSetConnection is false. Once the flag is set, the caller
	 * owns the connection and nothing in this class clears the flag, so the instance never fetches
	 * from or returns to the pool again.
	 */
	public void setConnection(Connection connParam){
		if(connParam != null){
			closeConnections();
			conndbcenope = connParam;
			bSetConnection = true;
		}
	}

	/**
	 * Holds one entry per query in the same order as vResultSet, each zero, which matches the
	 * setMaxRows(0) that prepare applies to every statement and that JDBC treats as no row limit.
	 */
	public Vector getMaxNumberOfRecords(){
		Vector vMaxNumberOfRecords = new Vector(6);

			vMaxNumberOfRecords.add(0, new Integer(0));
			vMaxNumberOfRecords.add(1, new Integer(0));
			vMaxNumberOfRecords.add(2, new Integer(0));
			vMaxNumberOfRecords.add(3, new Integer(0));
			vMaxNumberOfRecords.add(4, new Integer(0));
			vMaxNumberOfRecords.add(5, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Only valid after a successful execute, since vResultSet is null before that. Each stored
	 * entry is a two-element Vector of name and ResultSet, so the ResultSet is taken from element
	 * 1. An unknown name raises NameNotFoundException with code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_BDT_USUARIOS") )
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		if (strQueryName.equals("CENOPE_QRY_BDT_USUARIOS") )
			return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
		if (strQueryName.equals("CENOPE_QRY_BDT_USUARIOS") )
			return (ResultSet) ((Vector) vResultSet.get(2)).get(1);
		if (strQueryName.equals("CENOPE_QRY_PTCC_AREAS_AUTORIZ") )
			return (ResultSet) ((Vector) vResultSet.get(3)).get(1);
		if (strQueryName.equals("CENOPE_QRY_LIST_SERV_SOLICITANTE") )
			return (ResultSet) ((Vector) vResultSet.get(4)).get(1);
		if (strQueryName.equals("CENOPE_QRY_PTCC_CAMPOS_OBLIG_DATA") )
			return (ResultSet) ((Vector) vResultSet.get(5)).get(1);
		throw new NameNotFoundException(13L,strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		// Uses a forward-only result set type when the caller does not choose one.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute( int iConcurrencyParam) throws GcqsQuerySystemException {
		try {
			// Closing first discards the statements and result sets of a previous run and returns
			// a pooled connection, so prepare fetches a fresh one. A close failure throws
			// SQLException and aborts the run before anything is prepared.
			closeStatements();
			prepare( iConcurrencyParam );
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			// Database errors from closing or preparing become code -1, with the driver's message
			// text.
			throw new GcqsQuerySystemException( -1L, ex.toString());
		}
	}

	public boolean execute(String strMethodNameParam, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethodNameParam, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Follows the same sequence as execute(int), but swaps in the new method name and argument
	 * blocks after the old statements are closed; prepare then validates the new blocks.
	 */
	public boolean execute(String strMethodNameParam, Vector vArgumentsParam, int iConcurrencyParam) throws GcqsQuerySystemException {
		try {
			closeStatements();

			strMethodName = strMethodNameParam;
			vArguments = vArgumentsParam;

			prepare( iConcurrencyParam );

			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException( -1L, ex.toString());
		}
	}
	
	public Vector getResults(){
		// Returns the six name/ResultSet pairs from the last successful run, or null before any
		// run. The ResultSets stay open until the next execute or closeStatements closes their
		// statements.
		return vResultSet;
	}
	
	/**
	 * Closes all six statements, each in its own try so that one failure does not leave the others
	 * open. Each is set to null so a later call skips it. Every failure is appended to strError on
	 * its own line, with message, vendor code and SQL state.
	 */
	public void closeStatements() throws SQLException{
		strError = new String();
		boolean bError = false;

		try{
			if (psUsers1 != null) {
				psUsers1.close();
			}
		} catch (SQLException sqlex){
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() 
				+ ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psUsers1 = null;
		try{
			if (psUsers2 != null) {
				psUsers2.close();
			}
		} catch (SQLException sqlex){
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() 
				+ ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psUsers2 = null;
		try{
			if (psUsers3 != null) {
				psUsers3.close();
			}
		} catch (SQLException sqlex){
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() 
				+ ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psUsers3 = null;
		try{
			if (psAreas != null) {
				psAreas.close();
			}
		} catch (SQLException sqlex){
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() 
				+ ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psAreas = null;
		try{
			if (psServices != null) {
				psServices.close();
			}
		} catch (SQLException sqlex){
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() 
				+ ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psServices = null;
		try{
			if (psFields != null) {
				psFields.close();
			}
		} catch (SQLException sqlex){
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() 
				+ ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psFields = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError, so the statement messages saved above are put back in
		// front of any connection message.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk ) {
			throw new SQLException( strError );
		}
	}


	/** Set, for each query, the execution variables: prepare statements
		and populate arguments
		@param iConcurrency	Result set type used to create the non template statements
		@throws SQLException if sql sintax is not right
		@throws GcqsQuerySystemException if any extra validation is not satisfied, like
				unmatched number of arguments
	 */
	private void prepare( int iConcurrency) throws SQLException, GcqsQuerySystemException {
		// Requires exactly six argument blocks, one per query in result order; a mismatch raises
		// code 6 before any connection is opened.
		if( vArguments.size() != 6 ) {
			throw new GcqsQuerySystemException(6L, 
				"Arguments blocks and number queries do not match");
		}

		// openConnections leaves its pool error in strError, which becomes this exception's
		// message.
		if( ! openConnections() ) {
			throw new SQLException( strError );
		}

		// Initialize prepared statement 1: Template version
		String sQueryUsers1 = "SELECT CENBDT_V_USUARIOS.CODIGO AS ID ,    CENBDT_V_USUARIOS.DESCRIPCION AS NAME ,    CENBDT_V_USUARIOS_CL.DESCRIPCION AS LOGIN,    (SELECT NUM_TELEFONO FROM CENBDT_CONFIG_USU WHERE USER_ID = CENBDT_V_USUARIOS.CODIGO) AS TELEFONO,    (SELECT CENBDE_EMPRESA.NOM_EMPRESA     FROM CENBDT_CONFIG_USU, CENBDE_EMPRESA    WHERE CENBDT_CONFIG_USU.ID_SECUENCIAL_EMPRESA = CENBDE_EMPRESA.ID_SECUENCIAL_EMPRESA    AND CENBDT_CONFIG_USU.USER_ID = CENBDT_V_USUARIOS.CODIGO) AS EMPRESA    FROM CENBDT_V_USUARIOS , CENBDT_V_USUARIOS_CL    WHERE CENBDT_V_USUARIOS.CODIGO IN ( ? )    AND CENBDT_V_USUARIOS_CL.CODIGO = CENBDT_V_USUARIOS.CODIGO   ORDER BY lower(NAME) , LOGIN";
		sQueryUsers1 = replaceLanguage(sQueryUsers1, "LAN_i18N", strLanguageUser );
		PatternTemplateSQL ptSQLUsers1;
		Vector vArgumentsUsers1 = (Vector) vArguments.get(0);
		// The user block must hold exactly one element, the array of codes expanded into the IN (
		// ? ) list.
		if( vArgumentsUsers1.size() != 1 ) {
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		}

		boolean bArrayExpectedUsers1 = false;
		try {
			ptSQLUsers1 = new PatternTemplateSQL( sQueryUsers1 );
			// A string array will cause a ClassCastException for a primitive.
			// This is the way check array compatibility due to no array instance.
			bArrayExpectedUsers1 = true;
			// The flag is set before the cast, so a block that is not a String array raises a
			// ClassCastException reported as code 11. An array with zero codes is rejected as code
			// 19 instead of producing an empty IN list.
			if( ((String[]) vArgumentsUsers1.get(0)).length == 0 ) {
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			}
			// The template form is prepared with iConcurrency as its result set type too.
			ptSQLUsers1.setArgumentArray(0,(String[])vArgumentsUsers1.get(0), 0);
			try {
				// Uses the caller's result set type with read-only concurrency, the same as
				// queries 4 to 6.
				psUsers1 = conndbcenope.prepareStatement( 
					ptSQLUsers1.getCompleteForm(), iConcurrency, ResultSet.CONCUR_READ_ONLY);
				psUsers1.setMaxRows(0);
			} catch( NotEnoughArgumentsException neaex ) {
				// A NotEnoughArgumentsException from building the complete form is rethrown as
				// SQLException, so the execute methods report it as code -1.
				throw new SQLException( neaex.toString() );
			}
		} catch( ClassCastException ex ) {
			throw new GcqsQuerySystemException(bArrayExpectedUsers1? 
				11L: 12L, 
				(bArrayExpectedUsers1?"An array":"A primitive") + " value was expected");
		}

		// Initialize prepared statement 2: Template version
		String sQueryUsers2 = "SELECT CENBDT_V_USUARIOS.CODIGO AS ID ,    CENBDT_V_USUARIOS.DESCRIPCION AS NAME ,    CENBDT_V_USUARIOS_CL.DESCRIPCION AS LOGIN,    (SELECT NUM_TELEFONO FROM CENBDT_CONFIG_USU WHERE USER_ID = CENBDT_V_USUARIOS.CODIGO) AS TELEFONO,    (SELECT CENBDE_EMPRESA.NOM_EMPRESA     FROM CENBDT_CONFIG_USU, CENBDE_EMPRESA    WHERE CENBDT_CONFIG_USU.ID_SECUENCIAL_EMPRESA = CENBDE_EMPRESA.ID_SECUENCIAL_EMPRESA    AND CENBDT_CONFIG_USU.USER_ID = CENBDT_V_USUARIOS.CODIGO) AS EMPRESA    FROM CENBDT_V_USUARIOS , CENBDT_V_USUARIOS_CL    WHERE CENBDT_V_USUARIOS.CODIGO IN ( ? )    AND CENBDT_V_USUARIOS_CL.CODIGO = CENBDT_V_USUARIOS.CODIGO   ORDER BY lower(NAME) , LOGIN";
		sQueryUsers2 = replaceLanguage(sQueryUsers2, "LAN_i18N", strLanguageUser );
		PatternTemplateSQL ptSQLUsers2;
		Vector vArgumentsUsers2 = (Vector) vArguments.get(1);
		if( vArgumentsUsers2.size() != 1 ) {
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		}

		boolean bArrayExpectedUsers2 = false;
		try {
			ptSQLUsers2 = new PatternTemplateSQL( sQueryUsers2 );
			// A string array will cause a ClassCastException for a primitive.
			// This is the way check array compatibility due to no array instance.
			bArrayExpectedUsers2 = true;
			if( ((String[]) vArgumentsUsers2.get(0)).length == 0 ) {
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			}
			// Applies the same validation and construction as the first user query, here to block
			// 1.
			ptSQLUsers2.setArgumentArray(0,(String[])vArgumentsUsers2.get(0), 0);
			try {
				psUsers2 = conndbcenope.prepareStatement( 
					ptSQLUsers2.getCompleteForm(), iConcurrency, ResultSet.CONCUR_READ_ONLY);
				psUsers2.setMaxRows(0);
			} catch( NotEnoughArgumentsException neaex ) {
				throw new SQLException( neaex.toString() );
			}
		} catch( ClassCastException ex ) {
			throw new GcqsQuerySystemException(bArrayExpectedUsers2? 
				11L: 12L, 
				(bArrayExpectedUsers2?"An array":"A primitive") + " value was expected");
		}

		// Initialize prepared statement 3: Template version
		String sQueryUsers3 = "SELECT CENBDT_V_USUARIOS.CODIGO AS ID ,    CENBDT_V_USUARIOS.DESCRIPCION AS NAME ,    CENBDT_V_USUARIOS_CL.DESCRIPCION AS LOGIN,    (SELECT NUM_TELEFONO FROM CENBDT_CONFIG_USU WHERE USER_ID = CENBDT_V_USUARIOS.CODIGO) AS TELEFONO,    (SELECT CENBDE_EMPRESA.NOM_EMPRESA     FROM CENBDT_CONFIG_USU, CENBDE_EMPRESA    WHERE CENBDT_CONFIG_USU.ID_SECUENCIAL_EMPRESA = CENBDE_EMPRESA.ID_SECUENCIAL_EMPRESA    AND CENBDT_CONFIG_USU.USER_ID = CENBDT_V_USUARIOS.CODIGO) AS EMPRESA    FROM CENBDT_V_USUARIOS , CENBDT_V_USUARIOS_CL    WHERE CENBDT_V_USUARIOS.CODIGO IN ( ? )    AND CENBDT_V_USUARIOS_CL.CODIGO = CENBDT_V_USUARIOS.CODIGO   ORDER BY lower(NAME) , LOGIN";
		sQueryUsers3 = replaceLanguage(sQueryUsers3, "LAN_i18N", strLanguageUser );
		PatternTemplateSQL ptSQLUsers3;
		Vector vArgumentsUsers3 = (Vector) vArguments.get(2);
		if( vArgumentsUsers3.size() != 1 ) {
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		}

		boolean bArrayExpectedUsers3 = false;
		try {
			ptSQLUsers3 = new PatternTemplateSQL( sQueryUsers3 );
			// A string array will cause a ClassCastException for a primitive.
			// This is the way check array compatibility due to no array instance.
			bArrayExpectedUsers3 = true;
			if( ((String[]) vArgumentsUsers3.get(0)).length == 0 ) {
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			}
			// Applies the same validation and construction as the first user query, here to block
			// 2.
			ptSQLUsers3.setArgumentArray(0,(String[])vArgumentsUsers3.get(0), 0);
			try {
				psUsers3 = conndbcenope.prepareStatement( 
					ptSQLUsers3.getCompleteForm(), iConcurrency, ResultSet.CONCUR_READ_ONLY);
				psUsers3.setMaxRows(0);
			} catch( NotEnoughArgumentsException neaex ) {
				throw new SQLException( neaex.toString() );
			}
		} catch( ClassCastException ex ) {
			throw new GcqsQuerySystemException(bArrayExpectedUsers3? 
				11L: 12L, 
				(bArrayExpectedUsers3?"An array":"A primitive") + " value was expected");
		}

		// Initialize prepared statement 4
		String sQueryAreas = "SELECT COD AS CODIGO,DES AS DESCRIPCION,  ORDEN AS FILTRAR,  COD_ALTER AS AREA  FROM CENBDT_TABLA  WHERE IDTAB ='O1S' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = ?)";
		// Queries 4 to 6 use no template; their argument blocks are checked for emptiness only
		// later, in executeQuerys.
		psAreas		= conndbcenope.prepareStatement( 
						sQueryAreas,  
						iConcurrency, ResultSet.CONCUR_READ_ONLY);
		psAreas.setMaxRows(0);
		// The upper-cased language fills the single parameter, and rows with a null COD_IDIOMA
		// match any language.
		psAreas.setString(1, strLanguageUser);

		// Initialize prepared statement 5
		String sQueryServices = "SELECT COD AS CODIGO, DES AS DESCRIPCION  FROM CENBDT_TABLA WHERE IDTAB = 'M04' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = ?)   ORDER BY DES";
		psServices	= conndbcenope.prepareStatement( 
						sQueryServices,  
						iConcurrency, ResultSet.CONCUR_READ_ONLY);
		psServices.setMaxRows(0);
		psServices.setString(1, strLanguageUser);

		// Initialize prepared statement 6
		String sQueryFields = "SELECT COD_CAMPO,   CENBDT_TRASLATE_TEXT (DES_CAMPO, ?)  as DES_CAMPO,   IND_OBLIGATORIO, COD_NODO_ASOCIADO  FROM CENOPE_PTCC_CONFIGURACION  WHERE IND_OBLIGATORIO = 1";
		psFields	= conndbcenope.prepareStatement( 
						sQueryFields,  
						iConcurrency, ResultSet.CONCUR_READ_ONLY);
		psFields.setMaxRows(0);
		// Here the language is the second argument of CENBDT_TRASLATE_TEXT in the select list, not
		// a row filter.
		psFields.setString(1, strLanguageUser);

	}
	
	/** Replaces every occurence of <B>aOldPattern</B> with <B>aNewPattern</B>
		@param aInput		String where replacing must be done
		@param aOldPattern	What looks for to replace
		@param aNewPattern	By wich will be replaced what is found
		@return <B>String</B> with replaced string	
	*/
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		// An empty pattern would match at every index and never advance startIdx, looping forever,
		// so the input is returned as it is.
		if (aOldPattern.equals("")) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		// Each search starts after the previous match, so text inserted by a replacement is never
		// scanned again. Example: replaceLanguage("a X b X", "X", "ES") appends "a ", "ES", " b ",
		// "ES" and then the empty tail, giving "a ES b ES".
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			startIdx = idxOld + aOldPattern.length();
		}

		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	private boolean openConnections(){
		boolean bOk	= true;

		strError	= new String();

		// With a caller-supplied connection nothing is fetched. Otherwise a pooled connection is
		// taken only if none is held, so a second call does not take another. A pool failure is
		// recorded in strError and reported as false rather than thrown.
		if( !bSetConnection ) {
			try {
				if( conndbcenope == null ) {
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_PTCC_ALTA_PERMISOS");
				}
			} catch( Exception excp ) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	private boolean closeConnections() {
		boolean bOk	= true;

		strError	= new String();

		// A caller-supplied connection is left open and kept. A pooled one is returned, and the
		// field is cleared even when freeing fails, so the next openConnections fetches a new one.
		if( !bSetConnection ) {
			try {
				if (conndbcenope != null ) {
					refPool.freeConnection("dbcenope","CENOPE_MET_PTCC_ALTA_PERMISOS", conndbcenope);
				}
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";		
				bOk	= false;
			}
			conndbcenope					= null;
		}

		return bOk;
	}

	/** Executes queries stored by prepare, the the results has been stored
		@return <B>boolean</B>	true if it was possible get results execution
	 */
	private boolean executeQuerys () throws GcqsQuerySystemException {
		// General use variables
		Vector vResultSetsAux = new Vector(6);
		// Temporal per query
		Vector vResultSetAreas;
		Vector vResultSetServices;
		Vector vResultSetFields;
		
		try {
			Vector vResultSetUsers1 = new Vector(2);
			vResultSetUsers1.add(0,"CENOPE_QRY_BDT_USUARIOS");
			// Each add uses the next free index. Vector.add(index, ...) throws if the index
			// exceeds the current size, so the six slots must be filled in this order.
			vResultSetUsers1.add(1,psUsers1.executeQuery());
			vResultSetsAux.add(0,vResultSetUsers1);
			Vector vResultSetUsers2 = new Vector(2);
			vResultSetUsers2.add(0,"CENOPE_QRY_BDT_USUARIOS");
			vResultSetUsers2.add(1,psUsers2.executeQuery());
			vResultSetsAux.add(1,vResultSetUsers2);
			Vector vResultSetUsers3 = new Vector(2);
			vResultSetUsers3.add(0,"CENOPE_QRY_BDT_USUARIOS");
			vResultSetUsers3.add(1,psUsers3.executeQuery());
			vResultSetsAux.add(2,vResultSetUsers3);
			// The empty-block checks for queries 4 to 6 run only here, after the user queries have
			// executed, so a non-empty block fails with code 1 partway through the batch.
			Vector vAreasArgument = (Vector) vArguments.get(3);
			if( vAreasArgument.size() != 0) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			vResultSetAreas = new Vector(2);
			vResultSetAreas.add(0,"CENOPE_QRY_PTCC_AREAS_AUTORIZ");
			vResultSetAreas.add(1,psAreas.executeQuery());
			vResultSetsAux.add(3,vResultSetAreas);
			Vector vServicesArgument = (Vector) vArguments.get(4);
			if( vServicesArgument.size() != 0) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			vResultSetServices = new Vector(2);
			vResultSetServices.add(0,"CENOPE_QRY_LIST_SERV_SOLICITANTE");
			vResultSetServices.add(1,psServices.executeQuery());
			vResultSetsAux.add(4,vResultSetServices);
			Vector vFieldsArgument = (Vector) vArguments.get(5);
			if( vFieldsArgument.size() != 0) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			vResultSetFields = new Vector(2);
			vResultSetFields.add(0,"CENOPE_QRY_PTCC_CAMPOS_OBLIG_DATA");
			vResultSetFields.add(1,psFields.executeQuery());
			vResultSetsAux.add(5,vResultSetFields);

			// Results are collected locally and published only after all six queries succeed. On
			// failure, vResultSet still points at the previous run's entries, whose statements
			// were already closed.
			vResultSet = vResultSetsAux;
			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
