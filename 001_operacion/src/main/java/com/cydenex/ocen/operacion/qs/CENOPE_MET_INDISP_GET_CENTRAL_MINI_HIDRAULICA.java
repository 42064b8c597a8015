/*
 * Runs one parameterized SELECT on CENOPE_CONF_INDISP_MINI_HID that returns the element id,
 * operator code and offer unit for a given ID_SECUENCIAL_ELEMENTOS. The caller calls init to store
 * the language and argument blocks, may call setConnection to supply its own connection, then
 * calls execute; execute closes the previous statement, prepares the query and runs it. The
 * ResultSet is stored as the pair [query name, ResultSet] inside vResultSet, and getResults or
 * getResultSet read it from there. A connection supplied through setConnection is never returned
 * to the pool by this class; otherwise a "dbcenope" pool connection is taken on each execute and
 * freed on the next close.
 */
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

public class CENOPE_MET_INDISP_GET_CENTRAL_MINI_HIDRAULICA implements IExecutorMethod{

	/**
	 * Holds the error text from the latest open or close attempt; openConnections and
	 * closeConnections each reset it to empty first.
	 */
	private String 				strError = null;
	private String 				strMethodName = null;
	private Vector 				vArguments = null;
	private Vector 				vResultSet = null;
	/**
	 * When true, openConnections and closeConnections leave conndbcenope untouched, so the pool is
	 * skipped entirely.
	 */
	private boolean 					bSetConnection = false;
	private String 				strLanguageUser = null;
	private PreparedStatement 			ps		=		null;

	private Pool 						refPool		=		Pool.getInstance();

	private Connection 					conndbcenope	=		null;


	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
		//:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
		// Asignación del identificador y los argumentos del método
		//:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
		strMethodName = strMethod;
		// A null language would throw here, before the arguments are stored.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}


	public void setConnection(Connection conn){
		if(conn != null){
			// Frees any pooled connection still held before the external one replaces it; after
			// the flag is set, later closes no longer free anything.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
			}
	}


	public Vector getMaxNumberOfRecords(){
		Vector vMaxNumberOfRecords = new Vector(1);
		// A single zero entry is returned, the same value prepare passes to setMaxRows.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
		}


	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
		// Before a successful execute vResultSet is null and this call fails; block 0 is the only
		// block, and element 1 of that block is the ResultSet.
		if(strQueryName.equals("CENOPE_QRY_INDISP_GET_CENTRAL_MINI_HIDRAULICA")) return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else throw new NameNotFoundException(13, strQueryName);
	}


	public boolean execute() throws GcqsQuerySystemException{
		//:::::::::::::::::::::::::::::::::::::::::::::::::::::
		// Se ejecuta el método con las consultas sin scroll
		//:::::::::::::::::::::::::::::::::::::::::::::::::::::
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}


	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{
		try{
			// Closing the old statement also closes the ResultSet handed out by the previous run,
			// and frees the pooled connection that prepare then takes again.
			closeStatements();
			//:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
			// Comprobación de los datos de entrada. Genera las consultas con scroll
			//:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
			prepare(nBrowseMode);
			//::::::::::::::::::::::::::::::::::::::::::::::::::::::
			// Ejecución de las consultas y obtención del resultado
			//::::::::::::::::::::::::::::::::::::::::::::::::::::::
			return executeQuerys();
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(SQLException ex){
			// Driver errors reach the caller with code -1.
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}


	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException{
		//:::::::::::::::::::::::::::::::::::::::::::::::::::::
		// Se ejecuta el método con las consultas sin scroll
		//:::::::::::::::::::::::::::::::::::::::::::::::::::::
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}


	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException{
		try{
			closeStatements();
			//:::::::::::::::::::::::::::::::::::::::::::::::
			// Asignación del identificador de los argumentos
			//:::::::::::::::::::::::::::::::::::::::::::::::
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			//:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
			// Comprobación de los datos de entrada. Genera las consultas con scroll
			//:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
			prepare(nBrowseMode);
			//::::::::::::::::::::::::::::::::::::::::::::::::::::::
			// Ejecución de las consultas y obtención del resultado
			//::::::::::::::::::::::::::::::::::::::::::::::::::::::
			return executeQuerys();
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(SQLException ex){
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public Vector getResults(){ return vResultSet; }


	public void closeStatements() throws SQLException{
		// The error text restarts empty on each close, so earlier messages are dropped.
		strError = new String();
		boolean bError = false;
		//:::::::::::::::::::::::::::::::::::
		// Se cierran todos los PreparedStatement
		//:::::::::::::::::::::::::::::::::::
		try{
			if(ps != null) ps.close();
		}catch(SQLException sqlex){
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps = null;
		//::::::::::::::::::::::::::::::::::::::::::::::::::
		// Cerrar todas las conexiones a la base de datos
		//::::::::::::::::::::::::::::::::::::::::::::::::::
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// The exception is thrown only after both the statement close and the connection release
		// have been attempted.
		if(bError || !bConnOk) throw new SQLException(strError);
	}


	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
		// Exactly one argument block must be given, one for each query.
		if(vArguments.size() != 1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		if(!openConnections()) throw new SQLException(strError);
		String sQuery = "";

		sQuery = sQuery + "SELECT ID_SECUENCIAL_ELEMENTOS, CODIGO_OPERADOR, UNIDAD_OFERTA    FROM CENOPE_CONF_INDISP_MINI_HID    WHERE ID_SECUENCIAL_ELEMENTOS = ?";

		// The query contains no LAN_i18N token, so its text comes back unchanged.
		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
		ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Zero means the driver applies no row limit.
		ps.setMaxRows(0);
	}

	public static String replaceLanguage ( String aInput, String aOldPattern, String aNewPattern){
		// Without this check an empty pattern would match at the same index on every pass, and the
		// loop would never end.
		if ( aOldPattern.equals("") ){
			return aInput;
		}
		int idxOld = 0;
		StringBuffer result = new StringBuffer();
		int i=0;
		// Each match is replaced and the search continues after it, e.g. "x LAN_i18N y" with "ES"
		// becomes "x ES y".
		while ((idxOld = aInput.indexOf( aOldPattern, i )) >= 0 ){
			result.append( aInput.substring(i, idxOld) );
			result.append( aNewPattern );
			i = idxOld + aOldPattern.length();
		}

		result.append( aInput.substring(i) );
		return result.toString();
	}


	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		
        if (!bSetConnection) {
			try {
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INDISP_GET_CENTRAL_MINI_HIDRAULICA");
				}
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}


	private boolean closeConnections(){
		boolean bOk = true;
		strError = new String();
		if(!bSetConnection){
			try{
				if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_INDISP_GET_CENTRAL_MINI_HIDRAULICA", conndbcenope);
			}catch(Exception excp){
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// The reference is cleared even when freeing fails, so a later open takes a new
			// connection.
			conndbcenope = null;
		}
		return bOk;
	}



	private boolean executeQuerys() throws GcqsQuerySystemException{
		try{
			Vector vResultSetAux = new Vector(1);

			Vector vQueryArgument = (Vector)vArguments.get(0);
			// The block must hold exactly one value, the id that binds to the single ?
			// placeholder.
			if(vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			// The string is parsed as a double and then truncated, so "12.7" binds 12; a value
			// that is not numeric or not a String ends as code -2.
			ps.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue());
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INDISP_GET_CENTRAL_MINI_HIDRAULICA");
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// vResultSet changes only after the query has succeeded, so a failed run leaves the
			// earlier results in place.
			vResultSet = vResultSetAux;
			return true;
		}catch(SQLException sqlex){
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(Exception ex){
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}



}
