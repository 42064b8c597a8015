/*
 * Runs one parameterised query that, for a discharge identifier, returns two kinds of associated
 * rows: incidence work items typed 'I' and linked discharges typed 'CM'. Each kind gets a summary
 * row per detail, plus one row per section when a detail has more than one section. Callers run
 * init (or pass method and arguments to execute), then execute, then read the rows through
 * getResultSet or getResults. Every execute closes the previous statement and releases the pooled
 * connection, reopens the connection in prepare, builds the statement with the user language
 * substituted, then binds the identifier in executeQuerys. A connection given through
 * setConnection replaces the pool connection and is never returned to the pool.
 */
package com.cydenex.ocen.operacion.qs;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Q/S wrapper returning the incidences and CM discharges associated with a discharge.
 */
public class CENOPE_MET_DEGE_INGE_DEGE_ASOC implements isf.domain.gcqs.IExecutorMethod {
	/**
	 * Collects error text from closing the statement and from opening or releasing the connection;
	 * openConnections and closeConnections each reset it.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	/**
	 * One-element vector whose entry is itself a two-element vector holding the query name and its
	 * open ResultSet; it stays null until the first successful execute.
	 */
	private Vector vResultSet = null;
	/**
	 * Once true, openConnections and closeConnections leave the connection alone, so the caller
	 * that supplied it must close it.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private java.sql.PreparedStatement statement = null;
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	private java.sql.Connection conndbcenope = null;
	
	public CENOPE_MET_DEGE_INGE_DEGE_ASOC(){
	}
	
	/**
	 * The user id, user name, profile and country are ignored; a null language makes toUpperCase
	 * throw here.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	/**
	 * A null connection is ignored. Otherwise the current connection is released first, while the
	 * flag is still false, so a pool connection goes back to the pool before being replaced.
	 */
	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}
	
	public Vector getMaxNumberOfRecords(){
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	public java.sql.ResultSet getResultSet(java.lang.String strQueryName)throws isf.domain.gcqs.NameNotFoundException{
		// Only this query name is accepted; any other name raises code 13. Calling this before a
		// successful execute fails on the null vResultSet.
		if(strQueryName.equals("CENOPE_QRY_DEGE_INGE_DEGE_ASOC")) return (java.sql.ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
	}
	
	public boolean execute() throws isf.util.GcqsQuerySystemException{
		// Defaults to a forward-only result set.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try{
			// Closing first also closes the result set from the previous run, because it belongs
			// to the statement being closed.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(isf.util.GcqsQuerySystemException ex){
			throw ex;
		}
		catch(java.sql.SQLException ex){
			// SQL failures from closing, opening or preparing are wrapped with code -1.
			throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
		}
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam)throws isf.util.GcqsQuerySystemException{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try{
			closeStatements();
			// Replaces the stored method and arguments, so a later execute() with no arguments
			// reruns with these values.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(isf.util.GcqsQuerySystemException ex){
			throw ex;
		}
		catch(java.sql.SQLException ex){
			throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
		}
	}
	
	public Vector getResults(){
		return vResultSet;
	}
	
	public void closeStatements() throws java.sql.SQLException{
		strError = new String();
		boolean bError = false;
		try{
			if(statement != null) statement.close();
		}catch(SQLException sqlex){
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		statement = null;
		// closeConnections resets strError, so the statement error is saved here and joined back
		// in afterwards.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Both the statement close and the connection release are attempted before any error is
		// raised.
		if(bError || !bConnOk){
			throw new java.sql.SQLException(strError);
		}
	}
	
	/**
	* Prepare statements of selected querys.
	* @param nBrowseMode integer Browse mode set to the query statement
	* @throws isf.util.GcqsQuerySystemException
	*/
	private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException{
		// Check arguments
		if(vArguments.size() != 1){
			// The arguments vector must hold exactly one block, one per query; a null vector fails
			// here with a NullPointerException.
			throw new isf.util.GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}
		if(!openConnections()){
			throw new java.sql.SQLException(strError);
		}

			// The first two branches reach incidences through CENOPE_DEGE_INGE_REL from the
			// discharge's details. Branch one is the per-detail summary (TRAMO 0), with available
			// power taken from the section with the highest NUM_ORDEN and energy summed over all
			// sections. Branch two adds one TRAMO 1 row per section, but only when the detail has
			// more than one section. Branches three and four do the same for discharges found
			// through CENOPE_DEGE_REL_DEGE_CDM. For example, a detail with three sections yields 1
			// + 3 rows, and a detail with one section yields only its summary row. UNION ALL keeps
			// duplicates, and without an ORDER BY the row order is not fixed.
			String query= 
				"SELECT 'I' AS TIPO_TRABAJO,    DET.COD_INGE_DETALLE_USU AS COD_TRABAJO,    INGE.FEC_HOR_INI_TS AS FEC_INI,    INGE.FEC_HOR_FIN_TS AS FEC_FIN,    (SELECT EST.ID_INGE_ESTADO FROM CENOPE_INGE_ESTADOS EST WHERE EST.ID_INGE_ESTADO = INGE.ID_INGE_ESTADO) AS COD_ESTADO,    (SELECT CENBDT_TRASLATE_TEXT (EST.DES_ESTADO, 'LAN_i18N') FROM CENOPE_INGE_ESTADOS EST WHERE EST.ID_INGE_ESTADO = INGE.ID_INGE_ESTADO) AS DES_ESTADO,    (SELECT CENBDT_TRASLATE_TEXT(CAUSA.DESCRIPCION,'LAN_i18N') FROM CENOPE_COMUN_CAUSA CAUSA WHERE CAUSA.ID_CAUSA = DEGE.ID_CAUSA) AS DES_CAUSA,    (SELECT DISTINCT TRUNC(POT_DISPONIBLE, 2)    FROM CENOPE_INGE_TRAMOS    WHERE ID_INGE_DETALLE = DET.ID_INGE_DETALLE    AND ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA    AND NUM_ORDEN = (SELECT MAX(NUM_ORDEN)    FROM CENOPE_INGE_TRAMOS    WHERE ID_INGE_DETALLE = DET.ID_INGE_DETALLE    AND ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA))AS POT_DISPONIBLE,    (SELECT TRUNC(SUM(ENE_INDISPONIBLE), 2) FROM CENOPE_INGE_TRAMOS    WHERE ID_INGE_DETALLE = DET.ID_INGE_DETALLE AND ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA) AS ENE_INDISPONIBLE,    DET.IND_AGRUPACION,    INGE.ID_INGE_INCIDENCIA AS ID_PRINCIPAL,    (SELECT COUNT(ID_INGE_INCIDENCIA) FROM CENOPE_INGE_DETALLE    WHERE ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA ) AS NUM_GRUPOS,    INGE.COD_NODO_ASOCIADO AS COD_NODO,    (SELECT ELEM.NOM_FUNCIONAL FROM CENBDE_ELEMENTOS ELEM WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = DET.COD_NODO_ASOCIADO) AS DES_NODO,    0 AS TRAMO,    DET.ID_INGE_DETALLE AS ID_DETAIL,    INGE.OPTIMIST_LOCK AS OL "+ 
		"  FROM CENOPE_INGE_INCIDENCIAS INGE,    CENOPE_DEGE_INGE_REL REL,    CENOPE_INGE_DETALLE DET,    CENOPE_DEGE_DETALLE DET_DEGE,    CENOPE_DEGE_DESCARGOS DEGE "+ 
		"  WHERE DEGE.ID_DEGE_DESCARGO = ?    AND DET.ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA    AND REL.ID_INGE_DETALLE = DET.ID_INGE_DETALLE    AND DET_DEGE.ID_DEGE_DETALLE = REL.ID_DEGE_DETALLE    AND DEGE.ID_DEGE_DESCARGO = DET_DEGE.ID_DEGE_DESCARGO   " +
		"UNION ALL   " +
		"SELECT 'I' AS TIPO_TRABAJO,    DET.COD_INGE_DETALLE_USU AS COD_TRABAJO,    TRAMOS.FEC_HOR_INI_TS AS FEC_INI,    TRAMOS.FEC_HOR_FIN_TS AS FEC_FIN,    (SELECT EST.ID_INGE_ESTADO FROM CENOPE_INGE_ESTADOS EST WHERE EST.ID_INGE_ESTADO = INGE.ID_INGE_ESTADO) AS COD_ESTADO,    (SELECT CENBDT_TRASLATE_TEXT (EST.DES_ESTADO, 'LAN_i18N') FROM CENOPE_INGE_ESTADOS EST WHERE EST.ID_INGE_ESTADO = INGE.ID_INGE_ESTADO) AS DES_ESTADO,    (SELECT CENBDT_TRASLATE_TEXT(CAUSA.DESCRIPCION,'LAN_i18N') FROM CENOPE_COMUN_CAUSA CAUSA WHERE CAUSA.ID_CAUSA = DEGE.ID_CAUSA) AS DES_CAUSA,    TRAMOS.POT_DISPONIBLE AS POT_DISPONIBLE,    TRAMOS.ENE_INDISPONIBLE AS ENE_INDISPONIBLE,    DET.IND_AGRUPACION,    INGE.ID_INGE_INCIDENCIA AS ID_PRINCIPAL,    (SELECT COUNT(ID_INGE_INCIDENCIA) FROM CENOPE_INGE_DETALLE    WHERE ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA ) AS NUM_GRUPOS,    INGE.COD_NODO_ASOCIADO AS COD_NODO,    (SELECT ELEM.NOM_FUNCIONAL FROM CENBDE_ELEMENTOS ELEM WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = DET.COD_NODO_ASOCIADO) AS DES_NODO,    1 AS TRAMO,    DET.ID_INGE_DETALLE AS ID_DETAIL,    INGE.OPTIMIST_LOCK AS OL "+
		"  FROM CENOPE_INGE_INCIDENCIAS INGE,    CENOPE_DEGE_INGE_REL REL,    CENOPE_INGE_DETALLE DET,    CENOPE_DEGE_DETALLE DET_DEGE,    CENOPE_DEGE_DESCARGOS DEGE,    CENOPE_INGE_TRAMOS TRAMOS "+
		"  WHERE DEGE.ID_DEGE_DESCARGO = ?    AND DET.ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA    AND REL.ID_INGE_DETALLE = DET.ID_INGE_DETALLE    AND DET_DEGE.ID_DEGE_DETALLE = REL.ID_DEGE_DETALLE    AND DEGE.ID_DEGE_DESCARGO = DET_DEGE.ID_DEGE_DESCARGO    AND TRAMOS.ID_INGE_DETALLE = DET.ID_INGE_DETALLE    AND (SELECT COUNT(ID_INGE_TRAMOS) FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_DETALLE = DET.ID_INGE_DETALLE) > 1   " +
		"UNION ALL   " +
		"SELECT 'CM' AS TIPO_TRABAJO,    DET_DEGE.COD_DEGE_DESCARGOS_USU AS COD_TRABAJO,    DEGE.FEC_HOR_INI_TS AS FEC_INI,    DEGE.FEC_HOR_FIN_TS AS FEC_FIN,    (SELECT EST.ID_DEGE_ESTADO FROM CENOPE_DEGE_ESTADOS_GEN EST WHERE EST.ID_DEGE_ESTADO = DEGE.ID_DEGE_ESTADO) AS COD_ESTADO,    (SELECT CENBDT_TRASLATE_TEXT (EST.DES_ESTADO, 'LAN_i18N')DES_ESTADO FROM CENOPE_DEGE_ESTADOS_GEN EST WHERE EST.ID_DEGE_ESTADO = DEGE.ID_DEGE_ESTADO) AS DES_ESTADO,    (SELECT CENBDT_TRASLATE_TEXT(CAUSA.DESCRIPCION,'LAN_i18N') FROM CENOPE_COMUN_CAUSA CAUSA WHERE CAUSA.ID_CAUSA = DEGE.ID_CAUSA) AS DES_CAUSA,    TRUNC(DET_DEGE.POT_DISPONIBLE, 2) AS POT_DISPONIBLE,    (SELECT SUM ( ENE_INDISPONIBLE ) FROM CENOPE_DEGE_TRAMOS WHERE ID_DEGE_DETALLE = DET_DEGE.ID_DEGE_DETALLE ) AS ENE_INDISPONIBLE,    DET_DEGE.IND_AGRUPACION,    DEGE.ID_DEGE_DESCARGO AS ID_PRINCIPAL,    (SELECT COUNT(ID_DEGE_DESCARGO) FROM CENOPE_DEGE_DETALLE    WHERE ID_DEGE_DESCARGO = DEGE.ID_DEGE_DESCARGO ) AS NUM_GRUPOS,    DEGE.COD_NODO_ASOCIADO AS COD_NODO,    (SELECT ELEM.NOM_FUNCIONAL FROM CENBDE_ELEMENTOS ELEM WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = DET_DEGE.COD_NODO_ASOCIADO) AS DES_NODO,    0 AS TRAMO,    DET_DEGE.ID_DEGE_DETALLE AS ID_DETAIL,    DEGE.OPTIMIST_LOCK AS OL "+
		"  FROM CENOPE_DEGE_DESCARGOS DEGE,    CENOPE_DEGE_DETALLE DET_DEGE,    CENOPE_DEGE_REL_DEGE_CDM CDM "+
		"  WHERE CDM.ID_DEGE_DESCARGO = ?    AND DEGE.ID_DEGE_DESCARGO = CDM.ID_DEGE_CDM    AND DET_DEGE.ID_DEGE_DESCARGO = DEGE.ID_DEGE_DESCARGO   " +
		"UNION ALL   " +
		"SELECT 'CM' AS TIPO_TRABAJO,    DET_DEGE.COD_DEGE_DESCARGOS_USU AS COD_TRABAJO,    TRAMOS.FEC_HOR_INI_TS AS FEC_INI,    TRAMOS.FEC_HOR_FIN_TS AS FEC_FIN,    (SELECT EST.ID_DEGE_ESTADO FROM CENOPE_DEGE_ESTADOS_GEN EST WHERE EST.ID_DEGE_ESTADO = DEGE.ID_DEGE_ESTADO) AS COD_ESTADO,   (SELECT CENBDT_TRASLATE_TEXT (EST.DES_ESTADO, 'LAN_i18N')DES_ESTADO FROM CENOPE_DEGE_ESTADOS_GEN EST WHERE EST.ID_DEGE_ESTADO = DEGE.ID_DEGE_ESTADO) AS DES_ESTADO,    (SELECT CENBDT_TRASLATE_TEXT(CAUSA.DESCRIPCION,'LAN_i18N') FROM CENOPE_COMUN_CAUSA CAUSA WHERE CAUSA.ID_CAUSA = DEGE.ID_CAUSA) AS DES_CAUSA,    TRAMOS.POT_DISPONIBLE AS POT_DISPONIBLE,    TRAMOS.ENE_INDISPONIBLE AS ENE_INDISPONIBLE,    DET_DEGE.IND_AGRUPACION,    DEGE.ID_DEGE_DESCARGO AS ID_PRINCIPAL,    (SELECT COUNT(ID_DEGE_DESCARGO) FROM CENOPE_DEGE_DETALLE    WHERE ID_DEGE_DESCARGO = DEGE.ID_DEGE_DESCARGO ) AS NUM_GRUPOS,    DEGE.COD_NODO_ASOCIADO AS COD_NODO,    (SELECT ELEM.NOM_FUNCIONAL FROM CENBDE_ELEMENTOS ELEM WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = DET_DEGE.COD_NODO_ASOCIADO) AS DES_NODO,    1 AS TRAMO,    DET_DEGE.ID_DEGE_DETALLE AS ID_DETAIL,    DEGE.OPTIMIST_LOCK AS OL "+
		"  FROM CENOPE_DEGE_DESCARGOS DEGE,    CENOPE_DEGE_DETALLE DET_DEGE,    CENOPE_DEGE_REL_DEGE_CDM CDM,    CENOPE_DEGE_TRAMOS TRAMOS "+
		"  WHERE CDM.ID_DEGE_DESCARGO = ?    AND DEGE.ID_DEGE_DESCARGO = CDM.ID_DEGE_CDM    AND DET_DEGE.ID_DEGE_DESCARGO = DEGE.ID_DEGE_DESCARGO    AND TRAMOS.ID_DEGE_DETALLE = DET_DEGE.ID_DEGE_DETALLE    AND (SELECT COUNT(ID_DEGE_TRAMOS) FROM CENOPE_DEGE_TRAMOS WHERE ID_DEGE_DETALLE = DET_DEGE.ID_DEGE_DETALLE) > 1";

		// The language goes inside an SQL string literal, so quotes are doubled
		String strLanguageSql = strLanguageUser == null ? null : strLanguageUser.replace("'", "''");
		// Every LAN_i18N marker inside the translation calls is replaced. If init was never
		// called, the language is null and StringBuffer writes the text null instead.
		query = replaceLanguage(query, "LAN_i18N", strLanguageSql);
		// The caller's browse mode sets the result set type; results are always read-only.
		statement = conndbcenope.prepareStatement(query, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// No limit on the number of rows
		statement.setMaxRows(0);
	}
	
	/**
	 * Performs a literal, non-regex replacement from left to right. Occurrences do not overlap,
	 * and inserted text is not searched again. For example, "a X b X" with X replaced by ES gives
	 * "a ES b ES".
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
		// An empty pattern would match at the same index forever, so the input is returned
		// unchanged.
		if ( aOldPattern.equals("") ){
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ){
			result.append( aInput.substring(startIdx, idxOld) );
			result.append( aNewPattern );
			startIdx = idxOld + aOldPattern.length();
		}
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}
	
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if(!bSetConnection){
			try{
				// A connection is taken from the pool only when none is held; a connection that is
				// already open is reused.
				if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_INGE_DEGE_ASOC");
			}
			catch(Exception excp){
				strError += "Msg=" + excp.getMessage() + "\r\n";
				// The failure is only recorded here; prepare turns the false result into an
				// SQLException.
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
				// A caller-supplied connection never reaches this point, so it is not returned to
				// the pool.
				if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_INGE_DEGE_ASOC", conndbcenope);
			}
			catch(Exception excp){
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// The reference is dropped even if releasing failed, so the next open asks the pool
			// again.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException{
		try{
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = null;
			Vector vResultSetQuery = null;
			vQueryArgument = (Vector) vArguments.get(0);
			// The single argument block must contain exactly one value; otherwise code 1 is
			// raised.
			if(vQueryArgument.size() != 1) throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");
			// The value must be a String. It is parsed as a double and truncated, so "1234.0"
			// becomes 1234 and "12.9" becomes 12. A non-numeric string or another type ends up as
			// code -2.
			statement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
			statement.setLong(2, new Double((String)vQueryArgument.get(0)).longValue());
			statement.setLong(3, new Double((String)vQueryArgument.get(0)).longValue());
			// All four placeholders take the same identifier: the discharge for the incidence
			// branches and the CDM source for the discharge branches.
			statement.setLong(4, new Double((String)vQueryArgument.get(0)).longValue());

			//Create result set and add to vector
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_DEGE_INGE_DEGE_ASOC");
			// The result set is left open for the caller and is closed by the next execute or
			// closeStatements.
			vResultSetQuery.add(1, statement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Stored only after the query succeeds; on failure the field keeps the previous
			// vector, whose result set has already been closed.
			vResultSet = vResultSetAux;
		}
		catch(java.sql.SQLException sqlex){
			throw new isf.util.GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch(isf.util.GcqsQuerySystemException ex){
			throw ex;
		}
		catch(Exception ex){
			throw new isf.util.GcqsQuerySystemException(-2L, ex.toString());
		}
		// Returns true on every path that does not throw.
		return true;
	}
}
