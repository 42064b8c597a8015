/*
 * Runs one SELECT on the "dbcenope" pool source that returns the printer parameter rows for an
 * associated node, module id and card type, ordered by id, and exposes the ResultSet under its
 * query name. init, or the execute overloads that take arguments, store the argument block; every
 * execute closes the previous statement and connection, prepare opens a connection and builds the
 * statement, and executeQuerys binds the three values and runs it. Before preparing, the user's
 * language, upper-cased in init, replaces each LAN_i18N token in the SQL. As with setConnection, a
 * pooled connection is freed here and a supplied one is left open.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.util.Vector;

public class CENOPE_MET_COMUN_PARAM_IMPRESORA implements
		IExecutorMethod {
	/**
	 * Reset by each helper; collects the "Msg=" lines used as the text of the SQLException that is
	 * thrown.
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * One block expected, holding node code, module id and card type in that order.
	 */
	private Vector  vArguments = null;
	private Vector  vResultSet = null;
	/**
	 * Set by setConnection and never cleared here; while true, openConnections and
	 * closeConnections leave the connection alone.
	 */
	private boolean bSetConnection = false;
	/**
	 * Set only by init; the execute overloads that take arguments do not change it.
	 */
	private String  strLanguageUser = null;
	private java.sql.PreparedStatement preparedStatement = null;
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	private java.sql.Connection conndbcenope = null;
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		//----- Asignación de valores
		strMethodName    = strMethod;
		// The language must not be null because it is upper-cased, e.g. "es" becomes "ES".
		strLanguageUser  = strLanguage.toUpperCase();
		vArguments       = vArgumentValues;
	}
	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
			// A pooled connection still held is freed before the supplied one takes its place.
			closeConnections();
			conndbcenope   = conn;
			bSetConnection = true;
		}
	}
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
	
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	/**
	 * Only CENOPE_QRY_COMUN_PARAM_IMPRESORA is known; other names raise code 13.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
		if ( strQueryName.equals("CENOPE_QRY_COMUN_PARAM_IMPRESORA") )
			return (java.sql.ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else
			throw new isf.domain.gcqs.NameNotFoundException(13, strQueryName);
	}
	public boolean execute() throws isf.util.GcqsQuerySystemException  {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException  {
		try {
			// Closing the old statement first also closes, under JDBC, a ResultSet returned by an
			// earlier run.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (java.sql.SQLException ex) {
			throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
		}
	}
	public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException  {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException  {
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments    = vArgumentsParam;
			//----- Asignación de valores
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (java.sql.SQLException ex) {
			throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
		}
	}
	public Vector getResults() {
		return vResultSet;
	}
	public void closeStatements() throws java.sql.SQLException {
		strError    = new String();
		boolean     bError  = false;
	
		try {	if (preparedStatement != null)
				preparedStatement.close();
		} catch (java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError    = true;
		}
		preparedStatement = null;
	
		//----- Comprueba si ha habido errores
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new java.sql.SQLException(strError);
	}
	private void   prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
		//----- Comprueba la correspondencia con el número de queries
		if ( vArguments.size() != 1 )
			throw new isf.util.GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
	
	
		//----- Apertura de la conexión
		if ( !openConnections() )
			throw new java.sql.SQLException(strError);
	
	
		//----- Sustitución de variables del patrón general
		String query = "SELECT " +
				"   ID_COMUN_PARAM_IMPRESORA , " +
				"OPTIMIST_LOCK , " +
				"DES_IMPRESORA , " +
				"TAM_MARGEN_SUP , " +
				"TAM_MARGEN_IZQ , " +
				"IND_ACTIVADA " +
				"  FROM " +
				"   CENOPE_COMUN_PARAM_IMPRESORA " +
				"  WHERE " +
				"   COD_NODO_ASOCIADO = ? " +
				"   AND ID_COMUN_MODULOS = ? " +
				"   AND TIPO_TARJETA = ? " +
				"  ORDER BY " +
				"   ID_COMUN_PARAM_IMPRESORA";
		// The SQL above contains no LAN_i18N token, so this call returns it unchanged.
		query = replaceLanguage(query, "LAN_i18N", strLanguageUser);
	
	
		//----- Sentencia preparada
		preparedStatement = conndbcenope.prepareStatement(query, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit in JDBC.
		preparedStatement.setMaxRows(0);
	}

	/**
	 * Replaces every non-overlapping occurrence from left to right; e.g. ("A_LAN_i18N_B",
	 * "LAN_i18N", "ES") finds the token at index 2, appends "A_" and "ES", resumes at 10 and
	 * appends "_B", giving "A_ES_B". An empty pattern returns the input as is, since indexOf would
	 * match an empty pattern at every position.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
		if ( aOldPattern.equals("") ) return aInput;
		final StringBuffer result = new StringBuffer();
	    int startIdx = 0, idxOld = 0;
	    
	    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0){
	      // grab a part of aInput which does not include aOldPattern
	      result.append( aInput.substring(startIdx, idxOld) );
	      
	      // append new item
	      result.append( aNewPattern );
	
	      // -this- is the next Idx to begin search
	      startIdx = idxOld + aOldPattern.length();
	    }
	
	    // -aOldPattern- was not found anymore,
	    // thus append whatever left of aInput
	    // but started with -startIdx-
	    result.append( aInput.substring(startIdx) );
	    
	    return result.toString();
	}


	private boolean openConnections() {
		boolean bOk = true;
	
		strError = new String();
	
		//----- Conexión con los orígenes
		if (!bSetConnection){
			try {	if (conndbcenope == null)
					conndbcenope  = refPool.getConnection("dbcenope", "CENOPE_MET_COMUN_PARAM_IMPRESORA");
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk       = false;
			}
		}
		return bOk;
	}
	private boolean closeConnections() {
		boolean bOk = true;
	
		strError = new String();
	
		//----- Desconexión con los orígenes
		if (!bSetConnection){
			try {	if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_COMUN_PARAM_IMPRESORA", conndbcenope);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk       = false;
			}
			// Cleared even when the free fails, so the next run asks the pool for a new
			// connection.
			conndbcenope  = null;
		}
	
		return bOk;
	}
	/**
	 * Requires exactly three arguments (code 1 otherwise); bad values become code -2 through the
	 * generic catch.
	 */
	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
		try {
			Vector resultSets = new Vector(1);
	
			//------- Vector de argumentos del correspondiente bloque de queries
			Vector queryArguments = (Vector)vArguments.get(0);
			//----- Comprueba el número de argumentos
			if ( queryArguments.size() != 3 )
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
	
			// Numbers arrive as strings, are parsed as Double and truncated: "12.9" binds 12 and
			// "7" binds 7; a non-numeric string throws NumberFormatException, reported as code -2.
			preparedStatement.setLong(1, ((new Double((String)queryArguments.get(0))).longValue()));
			preparedStatement.setLong(2, ((new Double((String)queryArguments.get(1))).longValue()));
			// The card type is bound as text without conversion.
			preparedStatement.setString(3, (String)queryArguments.get(2));
	
			//----- Almacenamiento del resultado y datos asociados
			Vector resultSetEntry =  new Vector(2);
			resultSetEntry.add(0, "CENOPE_QRY_COMUN_PARAM_IMPRESORA");
			resultSetEntry.add(1, preparedStatement.executeQuery());
			resultSets.add(0, resultSetEntry);
	
			// Replaced only after the query runs, so a failed run leaves the previous Vector in
			// place.
			vResultSet = resultSets;
	
		} catch (java.sql.SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
		return true;
	}
}
