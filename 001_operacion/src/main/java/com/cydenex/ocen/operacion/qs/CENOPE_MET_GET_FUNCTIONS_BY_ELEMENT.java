/*
 * Runs one read-only SELECT on the pooled dbcenope database that walks the element hierarchy and
 * returns the distinct characteristic values found on elements of a given type, each with a
 * description translated into the user's language. init stores the argument vector and the
 * upper-cased language. execute closes the previous statement and pooled connection; prepare
 * checks for one argument block, reacquires a connection, writes the language into the SQL text
 * and prepares it; executeQuerys binds four argument values to six placeholders and runs the
 * query. The [query name, ResultSet] pair is read back through getResultSet or getResults.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.util.GcqsQuerySystemException;

public class CENOPE_MET_GET_FUNCTIONS_BY_ELEMENT implements IExecutorMethod {

	private java.lang.String strError = null;
	private java.lang.String strMethodName = null;
	private java.util.Vector vArguments = null;
	private java.util.Vector vResultSet = null;
	private boolean bSetConnection = false;
	/**
	 * Upper-cased in init and spliced into the SQL text in prepare rather than bound as a
	 * parameter.
	 */
	private java.lang.String strLanguageUser = null;
	private java.sql.PreparedStatement ps = null;
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	private java.sql.Connection conndbcenope = null;

	public CENOPE_MET_GET_FUNCTIONS_BY_ELEMENT() {
		super();
	}

	public void init (
								java.lang.String strMethod, 
								java.util.Vector vArgumentValues, 
								long lUserId, 
								java.lang.String strUserName, 
								long lProfileId,
								java.lang.String strLanguage,
								java.lang.String strCountry
							) {
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	public void setConnection(java.sql.Connection conn) {
		// Any pooled connection already held is released before the caller's connection is
		// adopted; a null argument is ignored.
		if (conn != null) { closeConnections(); conndbcenope = conn; bSetConnection = true; }
	}

//	Return expected max number of records
	public java.util.Vector getMaxNumberOfRecords() {
		java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
		vMaxNumberOfRecords.add(0, new java.lang.Integer(0));
		return vMaxNumberOfRecords;
	}

//	Return desired resultSet
	public java.sql.ResultSet getResultSet(java.lang.String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
		// Valid only after a successful execute, and only until the next execute or
		// closeStatements closes the statement and, with it, this ResultSet.
		if (strQueryName.equals("CENOPE_QRY_GET_FUNCTIONS_BY_ELEMENT"))	{
			return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
		}
		throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);

	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Releases the previous statement and pooled connection so prepare starts from a fresh
			// connection.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (java.sql.SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(java.lang.String strMethod, java.util.Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(java.lang.String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (java.sql.SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	// ------------
	// getResults
	// ------------
	public java.util.Vector getResults() {
		return vResultSet;
	}

	// ---------------
	// closeStatements
	// ---------------
	public void closeStatements() throws java.sql.SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if ( ps != null ) {
				ps.close();
			}
		}
		catch (java.sql.SQLException sqlex) {
			strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		ps = null;
		// closeConnections resets strError, so the statement's message is saved and placed ahead
		// of any connection message.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ( ( bError ) || (bConnOk == false )) {
			throw new java.sql.SQLException(strError);
		}
	}

	// -------
	// prepare
	// -------
	private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException {
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}
		if (openConnections() == false ) {
			throw new java.sql.SQLException(strError);
		}

		// Placeholders 1 to 3 pick where the walk starts: with a first argument of 1 it starts at
		// every element of type ARE, otherwise at the single element whose ID_SECUENCIAL_ELEMENTOS
		// equals it, e.g. 57. Placeholder 4 caps NUM_NIVEL, 5 is the element type kept from the
		// walk, and 6 is the COD_CLAVE that the characteristic's ID_TIPO_RESTO must match through
		// CENBDT_REF_COD_PARAM.
		String sQuery = 
		"SELECT DISTINCT " + 
		"  \t CENBDE_VALOR_CARAC_TIPO_MULT.VALOR_CARACTERISTICA AS CODIGO, " + 
		"  \tCENBDT_TRASLATE_VIEWID('O58', 'DES', CENBDE_VALOR_CARAC_TIPO_MULT.VALOR_CARACTERISTICA , 'LAN_i18N') as DESCRIPCION " + 
		"  FROM " + 
		"  \tCENBDE_VALOR_CARAC_TIPO, " + 
		"  \tCENBDE_VALOR_CARAC_TIPO_MULT,\t " + 
		"  \tCENBDT_REF_COD_PARAM, " + 
		"  \t(SELECT NOM_FUNCIONAL,ID_SECUENCIAL_ELEMENTOS, ID_SECUENCIAL_INVENTARIO, COD_TIPO_ELEMENTO " + 
		"  \t\t\tFROM CENBDE_V_ELEMENTOS\t\t\t " + 
		"  \t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS IN ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1 " + 
		"  \t\t \t \t\t\t\t\t\t \t UNION " + 
		"  \t\t\t\t\t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1 )\t\t\t " + 
		"  \t\t\tCONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE " + 
		"  \t\t\tAND NUM_NIVEL <= ? ) ELEMENTOS " + 
		"  WHERE \t\t " + 
		"  \t ELEMENTOS.COD_TIPO_ELEMENTO = ? " + 
		"  \t AND ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO " + 
		"  \t AND CENBDE_VALOR_CARAC_TIPO.ID_VALOR_CARAC_TIPO = CENBDE_VALOR_CARAC_TIPO_MULT.ID_VALOR_CARAC_TIPO " + 
		"  \t AND CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = CENBDT_REF_COD_PARAM.CODIGO " + 
		"  \t AND CENBDT_REF_COD_PARAM.COD_CLAVE = ?"

		;
		
		// the language ends up inside a quoted SQL literal, so quotes are doubled
		String strLanguageSql = (strLanguageUser == null) ? null : strLanguageUser.replace("'", "''");
		// LAN_i18N occurs once, as the last argument of CENBDT_TRASLATE_VIEWID, so a user language
		// of "es" becomes the literal 'ES'.
		sQuery = replaceLanguage ( sQuery, "LAN_i18N", strLanguageSql );
		ps = conndbcenope.prepareStatement(sQuery,	nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows(0);
	}
	
	// Replaces every occurrence of aOldPattern in aInput with aNewPattern
	public static String replaceLanguage (
		String aInput,
		String aOldPattern,
		String aNewPattern) {
		// An empty pattern would be found at the same index forever, so the input is returned
		// unchanged.
		if ( aOldPattern.equals("") ) { return aInput; }
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		
		// Matches are found left to right without overlap and the search resumes in the input
		// after each one, so replacement text is never rescanned; "a LAN_i18N b LAN_i18N" with
		// "ES" gives "a ES b ES".
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append( aInput.substring(startIdx, idxOld) );
			// A null aNewPattern is written as the text null, per StringBuffer.append.
			result.append( aNewPattern );
			
			startIdx = idxOld + aOldPattern.length();
		}
		// Adds the tail after the last match, or the whole input when nothing matched.
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}
	// --------------
	// openConnection
	// --------------
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (bSetConnection == false) {
			try {
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_GET_FUNCTIONS_BY_ELEMENT");
				}
			}
			catch (java.lang.Exception excp) {
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
		}
		return ( bOk );
	}

	// ---------------
	// closeConnection
	// ---------------
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if (bSetConnection == false) {
			try {
				if ( conndbcenope != null ) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_GET_FUNCTIONS_BY_ELEMENT", conndbcenope);
				}
			}
			catch (java.lang.Exception excp) {
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return ( bOk );
	}

	// ------------
	// executeQuery
	// ------------
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			int nNumQueries = 1;
			java.util.Vector vQueryArgument = null;
			java.util.Vector vResultSetAux = new java.util.Vector(nNumQueries);
			vQueryArgument = (java.util.Vector)vArguments.get(0);
			// Four values are expected: the start element or 1, the maximum level, the element
			// type code and the COD_CLAVE; all except the type are numeric strings.
			if (vQueryArgument.size() != 4 ) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			// the first argument feeds the three placeholders of the START WITH clause
			ps.setLong( 1, new Double((String)vQueryArgument.get(0)).longValue() );
			ps.setLong( 2, new Double((String)vQueryArgument.get(0)).longValue() );
			ps.setLong( 3, new Double((String)vQueryArgument.get(0)).longValue() );
			// Numeric strings go through Double, so "3.9" binds as 3, while a non-numeric string
			// raises NumberFormatException, reported with code -2.
			ps.setLong( 4, new Double((String)vQueryArgument.get(1)).longValue() );
			ps.setString( 5, (String)vQueryArgument.get(2) );
			ps.setLong( 6, new Double((String)vQueryArgument.get(3)).longValue() );
			java.util.Vector vResultSetQuery = new java.util.Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_GET_FUNCTIONS_BY_ELEMENT");
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// The stored result is replaced only after the query has run.
			vResultSet = vResultSetAux;
		}
		catch (java.sql.SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (java.lang.Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
		return true;
	}
}
