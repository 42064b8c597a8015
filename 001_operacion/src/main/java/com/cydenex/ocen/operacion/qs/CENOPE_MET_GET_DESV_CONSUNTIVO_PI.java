/*
 * Sums measurement values per FECHA and UP over a date range for a list of COD_MEDIDA codes,
 * reading both CENBDM_MEDICION_S and CENBDM_MEDICION_C, and returns the single ResultSet through
 * the IExecutorMethod interface. Callers supply one argument block through init or an execute
 * overload. execute closes any earlier statement and connection. prepare validates the block,
 * borrows a dbcenope pool connection unless setConnection gave one, and fills the query's ten
 * placeholders. executeQuerys then runs it and stores the [name, ResultSet] pair. Statement and
 * connection remain open after execute so the rows can be read, until closeStatements or the next
 * execute.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

public class CENOPE_MET_GET_DESV_CONSUNTIVO_PI implements IExecutorMethod
{
	/**
	 * Error text built by the open and close helpers; each helper resets it on entry.
	 */
	private String strError;
	private String strMethodName;
	private Vector vArguments;
	private Vector vResultSet;
	/**
	 * Set by setConnection; while true the pool is never used to open or free conndbcenope.
	 */
	private boolean bSetConnection;
	private String strLanguageUser;
	/**
	 * Prepared statement of the last run; its ResultSet is the one held in vResultSet.
	 */
	private PreparedStatement ps;
	private isf.db.Pool refPool;
	private java.sql.Connection conndbcenope;

	public CENOPE_MET_GET_DESV_CONSUNTIVO_PI()
	{
	    strError 			= null;
	    strMethodName 		= null;
	    vArguments 			= null;
	    vResultSet 			= null;
	    bSetConnection 		= false;
	    strLanguageUser 	= null;
	    ps 					= null;
	    refPool 			= isf.db.Pool.getInstance();
	    conndbcenope 		= null;
	}

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName 	= strMethod;
	    strLanguageUser = strLanguage.toUpperCase();
	    vArguments 		= vArgumentValues;
	}

	public void setConnection(java.sql.Connection conn)
	{
		if (conn != null) {
			// Hands back any pooled connection while bSetConnection is still false, since
			// closeConnections skips all work once the flag is set.
			closeConnections();
			conndbcenope 	= conn;
			bSetConnection 	= true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		// Single entry, matching the one query of this executor.
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_GET_DESV_CONSUNTIVO_PI")) {
			// Index 0 is the only query's pair and index 1 of that pair is its ResultSet; calling
			// this before execute succeeds hits a null vResultSet.
			return (ResultSet) (((Vector) vResultSet.get(0)).get(1));
		}
		else {
			throw new NameNotFoundException(13L, strQueryName);
		}
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		// Defaults to a forward-only cursor.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try {
			// Frees the previous statement and pooled connection, which closes any ResultSet from
			// an earlier run.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (java.sql.SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try {
			closeStatements();
			// The new name and arguments are stored only after the old statement is closed, and
			// prepare reads them next.
			strMethodName 	= strMethod;
			vArguments 		= vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (java.sql.SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements() throws java.sql.SQLException
	{
	    strError = new String();
		boolean bError = false;
		try {
			if (ps != null) {
				ps.close();
			}
		}
		catch (java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Dropped even on a close error, so it is never closed twice.
		ps = null;
		// Saved because closeConnections resets strError; the thrown SQLException then carries the
		// statement error followed by the connection error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) {
			throw new java.sql.SQLException(strError);
		}
	}

	private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is expected, one per query.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}
		if (!openConnections()) {
			throw new java.sql.SQLException(strError);
		}

		// Each branch finds UP for a measurement through a correlated subquery on
		// CENBDE_VALOR_CARAC_TIPO, CENBDE_ELEMENTOS and CENBDM_UBICACION, limited to the
		// ID_TIPO_RESTO stored under the CENBDT_GLOBAL_CTE key OPE_tipo_resto_UP, then sums VALOR
		// by FECHA and UP. The first branch reads CENBDM_MEDICION_S and the second
		// CENBDM_MEDICION_C; UNION ALL keeps both, and the outer GROUP BY adds them, so 2 in one
		// table and 3 in the other for the same FECHA and UP yield 5.
		String sQuery = "SELECT SUM(VALOR) AS VALOR, FECHA, UP from " +
				   "   (SELECT SUM(VALOR) AS VALOR, " +  
				   "   FECHA, " +  
				   "   UP " +
				   "   FROM " +
				   "   (SELECT MED.VALOR, " +  
				   "   MED.FECHA, " +  
				   "   (SELECT TIPO.VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO TIPO, CENBDE_ELEMENTOS ELEM, CENBDM_UBICACION UBI " +  
				   "   WHERE TIPO.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO " +  
				   "   AND ELEM.ID_SECUENCIAL_ELEMENTOS = UBI.COD_UBICACION " +  
				   "   AND UBI.ID_UBICACION = MEDIDAS.ID_UBICACION " +  
				   "   AND TIPO.ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_UP')) AS UP " +    
				   "   FROM CENBDM_MEDICION_S MED, CENBDM_MEDIDAS MEDIDAS " +    
				   "   WHERE MED.COD_MEDIDA = MEDIDAS.COD_MEDIDA " +   
				   "   AND MEDIDAS.COD_MEDIDA IN (? ) " +  
				   "   AND (MED.COD_PART_MES_AGR = CENBDM_F_MESAGRCODE(? , MEDIDAS.COD_PART_AGR) " +  
				   "   OR MED.COD_PART_MES_AGR = CENBDM_F_MESAGRCODE(? , MEDIDAS.COD_PART_AGR)) " +
				   "   AND MED.FECHA BETWEEN ? AND ? ) TABLA " +
				   "   GROUP BY FECHA, UP " +

				   "   union all " +

				   "   SELECT SUM(VALOR) AS VALOR, " +
				   "   FECHA, " +
				   "   UP " +
				   "   FROM " +
				   "   (SELECT MED.VALOR, " +  
				   "   MED.FECHA, " +  
				   "   (SELECT TIPO.VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO TIPO, CENBDE_ELEMENTOS ELEM, CENBDM_UBICACION UBI " +  
				   "   WHERE TIPO.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO " +  
				   "   AND ELEM.ID_SECUENCIAL_ELEMENTOS = UBI.COD_UBICACION " +  
				   "   AND UBI.ID_UBICACION = MEDIDAS.ID_UBICACION " +  
				   "   AND TIPO.ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_UP')) AS UP " +
				   "   FROM CENBDM_MEDICION_C MED, CENBDM_MEDIDAS MEDIDAS " +    
				   "   WHERE MED.COD_MEDIDA = MEDIDAS.COD_MEDIDA " +
				   "   AND MEDIDAS.COD_MEDIDA IN (? ) " +
				   "   AND (MED.COD_PART_MES_AGR = CENBDM_F_MESAGRCODE(? , MEDIDAS.COD_PART_AGR) " +
				   "   OR MED.COD_PART_MES_AGR = CENBDM_F_MESAGRCODE(? , MEDIDAS.COD_PART_AGR)) " +
				   "   AND MED.FECHA BETWEEN ? AND ? ) TABLA " +
				   "   GROUP BY FECHA, UP )" +
				  "   GROUP BY FECHA, UP";


		// No LAN_i18N token occurs in this query, so the text passes through unchanged.
		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);

		Vector vQueryArgument = (Vector) vArguments.get(0);
		// The block holds three items: a String[] of COD_MEDIDA codes, then the start and end date
		// strings.
		if (vQueryArgument.size() != 3) {
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		}
		// Tracks whether a String[] cast is under way, so a ClassCastException reports code 11 for
		// an expected array or 12 for an expected plain value.
		boolean bArrayExpected = false;

		try {
			// Placeholders are numbered across the whole text: 0 to 4 belong to the
			// CENBDM_MEDICION_S branch and 5 to 9 to the CENBDM_MEDICION_C branch.
			PatternTemplateSQL ptSql = new PatternTemplateSQL(sQuery);
			bArrayExpected = true;
			// Element 0 must be a non-empty String[]; it fills the IN list of the first branch.
			if (((String[]) vQueryArgument.get(0)).length == 0) {
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			}
			else {
				ptSql.setArgumentArray(0, (String[]) vQueryArgument.get(0), 1);
			}
			bArrayExpected = false;
			// Indices 1 and 2 feed the two CENBDM_F_MESAGRCODE calls with the start and end
			// strings, so a row must carry the COD_PART_MES_AGR computed for one of them; 3 and 4
			// reuse the same strings as the BETWEEN bounds on MED.FECHA.
			ptSql.setArgument(1, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
			bArrayExpected = false;
			ptSql.setArgument(2, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(2)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
			
			bArrayExpected = false;
			ptSql.setArgument(3, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
			bArrayExpected = false;
			ptSql.setArgument(4, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(2)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);

			bArrayExpected = true;
			// The same code list is checked and set again for the second branch's IN list, so both
			// tables are filtered by identical codes.
			if (((String[]) vQueryArgument.get(0)).length == 0) {
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			}
			else {
				ptSql.setArgumentArray(5, (String[]) vQueryArgument.get(0), 1);
			}
			bArrayExpected = false;
			// The second branch gets the same date pairs in the same order as indices 1 to 4.
			ptSql.setArgument(6, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
			bArrayExpected = false;
			ptSql.setArgument(7, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(2)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
			
			bArrayExpected = false;
			ptSql.setArgument(8, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
			bArrayExpected = false;
			ptSql.setArgument(9, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(2)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);

			try {
				ps = conndbcenope.prepareStatement(ptSql.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				// No JDBC row limit.
				ps.setMaxRows(0);
			}
			catch (NotEnoughArgumentsException neaex) {
				// Turned into SQLException, which execute reports as code -1.
				throw new java.sql.SQLException(neaex.toString());
			}
		}
		catch (ClassCastException ex) {
			// A single String in place of the String[] in element 0 fails the cast while the flag
			// is true, giving code 11.
			throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
	}

	// Doubles single quotes so the value stays inside its SQL string literal
	private static String escapeLiteral(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Scans left to right, replacing each match and resuming after it, so ("LAN_i18N-LAN_i18N",
	 * "LAN_i18N", "ES") becomes "ES-ES"; an empty pattern is returned untouched because indexOf
	 * would match the same place forever.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
	{
		if (aOldPattern.equals("")) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0; 
		int idxOld = 0; 
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			startIdx = idxOld + aOldPattern.length();
		}
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		// Does nothing for a caller-supplied connection; otherwise keeps an already borrowed one
		// instead of borrowing twice.
		if (!bSetConnection) {
			try {
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_DESV_CONSUNTIVO_PI");
				}
			}
			catch (Exception excp) {
				// The failure surfaces through the false return and strError, which prepare turns
				// into a SQLException.
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		// A caller-supplied connection is left open and kept; only pooled ones are returned and
		// cleared.
		if (!bSetConnection) {
			try	{
				if (conndbcenope != null) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_GET_DESV_CONSUNTIVO_PI", conndbcenope);
				}
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Set to null even if freeing failed, so openConnections will borrow afresh.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try {
			Vector vResultSetAux 	= new Vector(1);
			Vector vResultSetQuery 	= new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_GET_DESV_CONSUNTIVO_PI");
			// Stored unread; the caller iterates it while ps and the connection are still open.
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Replaced only on success, after the query ran.
			vResultSet = vResultSetAux;
		}
		catch (java.sql.SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
		return true;
	}
}
