/*
 * Runs two queries without parameters that list element types, with names translated into the
 * user's language. One runs over CENBDE_V_TIPO_ELEMENTO and is returned as
 * CENSAP_VIEW_TIPOS_ELEMENTOS_BDI; the other runs over CENBDT_V_TIPOS_ELEM_POR_MODULO, adds the
 * module and lock columns, and is returned as CENSAP_VIEW_TIPOS_ELEMENTOS. init records the
 * language, and prepare writes it into both SQL texts through replaceLanguage before preparing
 * them. Each execute closes the previous two statements and the pooled connection, prepares both
 * queries, checks that both argument blocks are empty and runs the queries in order. A connection
 * from setConnection replaces the pool for the rest of the object's life.
 */
package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSAP_VIEW_TIPOS_ELEMENTOS implements IExecutorMethod{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Never reset once setConnection sets it; while it is true this class neither fetches nor
	 * frees the connection.
	 */
	private boolean bSetConnection = false;
	/**
	 * Language text placed straight into the SQL, so init stores it uppercased with each single
	 * quote doubled.
	 */
	private String strLanguageUser = null;
	private PreparedStatement ps0 = null;
	private PreparedStatement ps1 = null;
	private Pool refPool = Pool.getInstance();
	private Connection  conndbcensap = null;

    /* ****************************************************************************
     * Nombre: init
     * Descripcion: guarda el metodo, el idioma y los argumentos
     ************************************************************************** */    	
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
		strMethodName = strMethod;
		// strLanguage must not be null. Doubling quotes keeps the value inside the quoted literal
		// it replaces, so "es" becomes ES and "o'x" becomes O''X inside 'LAN_i18N'.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}
	
	public void setConnection(Connection conn){
		if(conn!=null){
			// Returns a pool connection still held, while the flag is still false, before the
			// field is overwritten.
			closeConnections();
			conndbcensap = conn;
			bSetConnection = true;
		}
	}
	
	   /* ****************************************************************************
     * Nombre: getMaxNumberOfRecords
     * Descripcion: obtenemos el maximo numero de registros
     ************************************************************************** */    	
	public Vector getMaxNumberOfRecords(){
		Vector vMaxNumberOfRecords = new Vector(2);
		// Holds one 0 per query, in the same order as the argument blocks; 0 matches
		// setMaxRows(0), which in JDBC means no limit.
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		return vMaxNumberOfRecords;
	}

	   /* ****************************************************************************
     * Nombre: getResultSet
     * Descripcion: obtenemos el resultSet
     ************************************************************************** */    	
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
		// Slot 0 holds the first query and slot 1 the second, the order in which executeQuerys
		// fills them; this is valid only after a successful execute.
		if(strQueryName.equals("CENSAP_VIEW_TIPOS_ELEMENTOS_BDI")){
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		if(strQueryName.equals("CENSAP_VIEW_TIPOS_ELEMENTOS")){
			return (ResultSet)((Vector)vResultSet.get(1)).get(1);
		}
		throw new NameNotFoundException(13L, strQueryName);
	}

	   /* ****************************************************************************
     * Nombre: execute
     * Descripcion: ejecutamos
     ************************************************************************** */    	
	public boolean execute() throws GcqsQuerySystemException{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{
		try{
			// Closing first frees the previous run's statements and pooled connection, which also
			// closes the ResultSets handed out by that run.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}catch( GcqsQuerySystemException ex ){
			throw ex;
		}catch( SQLException ex ){
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

    /* ****************************************************************************
     * Nombre: execute
     * Descripcion:executamos con los parametros, metodo y argumentos 
     ************************************************************************** */ 
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	 /* ****************************************************************************
     * Nombre: execute
     * Descripcion: ejecutamos con el acceso a la bd definido
     ************************************************************************** */ 
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException{
		try{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}catch( GcqsQuerySystemException ex ){
			throw ex;
		}catch( SQLException ex ){
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	 /* ****************************************************************************
     * Nombre: getResults
     * Descripcion: obtenemos el vector de resultados
     ************************************************************************** */ 
	public Vector getResults(){
		return vResultSet;
	}
	
	 /* ****************************************************************************
     * Nombre:closeStatements
     * Descripcion: cierre de sentencias
     ************************************************************************** */ 
	public void closeStatements() throws SQLException{
		strError = new String();
		boolean bError = false;
		try{
			if(ps0!=null) ps0.close();
		} catch( SQLException sqlex ){
			strError = (strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n");
   			bError = true;
		}
		// Nulled even if close failed, so the next call does not close it twice; ps1 is still
		// attempted after a failure here.
		ps0=null;
		try{
			if(ps1!=null) ps1.close();
		} catch( SQLException sqlex ){
			strError = (strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n");
   			bError = true;
		}
		ps1=null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk){
			throw new SQLException(strError);
		}
	}

	 /* ****************************************************************************
     * Nombre: prepare
     * Descripcion: conexion a la bd
     ************************************************************************** */ 
	private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException{
		// Two argument blocks are required, one per prepared query, and the count is checked
		// before a connection is taken.
		if (vArguments.size()!=2)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		if(!openConnections())
			throw new SQLException(strError);
		String sQueryToken0 = "SELECT COD_TIPO_ELEMENTO AS TIPO ,   CENBDT_TRASLATE_TEXT(NOM_TIPO_ELEMENTO , 'LAN_i18N') AS DESCR    FROM CENBDE_V_TIPO_ELEMENTO ORDER BY NOM_TIPO_ELEMENTO";
		// With language ES this turns 'LAN_i18N' into 'ES', giving
		// CENBDT_TRASLATE_TEXT(NOM_TIPO_ELEMENTO , 'ES').
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		ps0 = conndbcensap.prepareStatement(sQueryToken0,nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
		String sQueryToken1 = "SELECT COD_TIPO_ELEMENTO AS TIPO ,   CENBDT_TRASLATE_TEXT (NOM_TIPO_ELEMENTO, 'LAN_i18N')  AS DESCR ,    MODULO AS MODULO ,    OPTIMIST_LOCK AS OPTIMIST_LOCK    FROM CENBDT_V_TIPOS_ELEM_POR_MODULO ORDER BY NOM_TIPO_ELEMENTO";
		sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageUser);
		ps1 = conndbcensap.prepareStatement(sQueryToken1,nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps1.setMaxRows(0);
	}
	
    /* ****************************************************************************
     * Nombre: replaceLanguage
     * Descripcion: aplicar el idioma del usuario
     ************************************************************************** */ 
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
		// An empty pattern would match at every index without advancing startIdx, so the input is
		// returned unchanged instead.
		if ( aOldPattern.equals("") ) {
			return aInput;
		}
		final StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0){
			result.append( aInput.substring(startIdx, idxOld) );
			result.append( aNewPattern );
			startIdx = idxOld + aOldPattern.length();
		} 
		// Appends the tail after the last match, or the whole input when there was no match.
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}
	
	 /* ****************************************************************************
     * Nombre: openConnections
     * Descripcion: abrimos conexion con bd
     ************************************************************************** */ 
	private boolean openConnections(){
		boolean bOk = true;
		strError = new String();
		if(!bSetConnection){
			try{
				// A connection already held is reused instead of fetching another from the pool.
				if(conndbcensap == null)
					conndbcensap = refPool.getConnection("dbcensap", "CENSAP_VIEW_TIPOS_ELEMENTOS");
     		}catch(Exception excp){
				strError = (strError+"Msg="+excp.getMessage()+"\r\n");
				bOk = false;
			}
		}
		return bOk;
	}
	
	 /* ****************************************************************************
     * Nombre: closeConnections
     * Descripcion: cerramos conexion con bd
     ************************************************************************** */ 	
	private boolean closeConnections(){
		boolean bOk = true;
		strError = new String();
		if(!bSetConnection){
			try{
				if(conndbcensap != null)
					refPool.freeConnection("dbcensap", "CENSAP_VIEW_TIPOS_ELEMENTOS",  conndbcensap);
     		}catch(Exception excp){
				strError = (strError+"Msg="+excp.getMessage()+"\r\n");
				bOk = false;
			}
			// Cleared even when freeing fails, so the next openConnections asks the pool for a new
			// one.
			conndbcensap = null;
		}
		return bOk;
	}
	
	 /* ****************************************************************************
     * Nombre: executeQuerys
     * Descripcion: ejecuta las querys
     ************************************************************************** */ 
	private boolean executeQuerys() throws GcqsQuerySystemException{
		try{
			Vector vResultSetAux = new Vector(2);
			Vector vQueryArgument;
			Vector vResultSetQuery;
			vQueryArgument = (Vector)vArguments.get(0);
			// Neither query has placeholders, so each argument block must be empty; a non-empty
			// block fails with code 1.
			if(vQueryArgument.size()!=0)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSAP_VIEW_TIPOS_ELEMENTOS_BDI");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// The second block is checked only after the first query has already run.
			vQueryArgument = (Vector)vArguments.get(1);
			if(vQueryArgument.size()!=0)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSAP_VIEW_TIPOS_ELEMENTOS");
			vResultSetQuery.add(1, ps1.executeQuery());
			vResultSetAux.add(1, vResultSetQuery);
			// vResultSet is swapped in only after both queries succeed, so any failure leaves the
			// previous vector in place.
			vResultSet = vResultSetAux;
			return true;
		}catch(SQLException sqlex){
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(Exception ex){
			// Catches cast failures, such as an argument block that is not a Vector.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
