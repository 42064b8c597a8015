/*
 * Runs one fixed read-only SQL query and exposes its ResultSet under the name
 * CENOPE_QRY_PROCA_BDI_MODULO. The query runs on a connection borrowed from the pool as dbcenope,
 * or on one handed in through setConnection. A caller stores the method and arguments through init
 * or an execute overload. Each execute releases the previous statement and connection, prepare
 * checks the argument block, opens a connection and builds the statement, and executeQuerys binds
 * the parameters and runs it. The outcome is a one-entry vector holding a query name and ResultSet
 * pair, which getResults returns and getResultSet unwraps.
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

public class CENOPE_MET_PROCA_BDI_MODULO implements IExecutorMethod {
	/**
	 * Parameters
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Must hold exactly one element, itself a Vector of five Strings; prepare checks the outer
	 * size and executeQuerys the inner one.
	 */
	private Vector vArguments = null;
	/**
	 * Null until the first successful execute; afterwards a Vector whose single element is a
	 * two-entry Vector of the query name and the open ResultSet.
	 */
	private Vector vResultSet = null;

	/**
	 * Connection parameters.
	 */
	private boolean bSetConnection = false;
	/**
	 * Upper-cased language with single quotes doubled, so that text pasted by replaceLanguage into
	 * the quoted SQL literal stays inside that literal; for example "es" becomes "ES".
	 */
	private String strLanguageUser = null;
	private PreparedStatement ps = null;
	private Pool refPool = Pool.getInstance();
	/**
	 * Either borrowed from the pool or supplied by setConnection; bSetConnection decides whether
	 * this class fetches and returns it.
	 */
	private Connection conndbcenope = null;
	
	/**
	 * Inicia datos.
	 */
	public void init(
		String strMethod, 
		Vector vArgumentValues, 
		long lUserId, 
		String strUserName, 
		long lProfileId, 
		String strLanguage, 
		String strCountry) {
		// Only stores values, and strLanguage must not be null because it is upper-cased
		// unchecked; no connection is opened until execute.
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}

	/**
	 * A null argument is ignored. Otherwise any pooled connection still held is returned first,
	 * and the given one is used from then on; since bSetConnection stays true, openConnections and
	 * closeConnections never fetch or free it.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		// Reports a single limit of 0, the same value prepare passes to setMaxRows, which JDBC
		// treats as no row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public java.sql.ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException {
		// Only this one name is known; the ResultSet sits at position 1 of the first result entry,
		// so a successful execute must come first.
		if (strQueryName.equals("CENOPE_QRY_PROCA_BDI_MODULO"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);

		throw new NameNotFoundException(
			13L,
			strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute( ResultSet.TYPE_FORWARD_ONLY );
	}
	
	public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException {
		try {
			// Closing first drops the earlier statement, and with it any ResultSet handed out by
			// the last run, and returns a pooled connection, so each run borrows a fresh one.
			closeStatements();
			prepare( nBrowseMode );
			return executeQuerys();
		}
		catch( GcqsQuerySystemException ex ) {
			throw ex; 
		}
		catch( SQLException ex ) {
			// SQL failures from closing or preparing surface as code -1 with the driver's text.
			throw new GcqsQuerySystemException(-1, 
				ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) 
		throws GcqsQuerySystemException {
		return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );	
	}
	
	public boolean execute(
		String strMethod,
		Vector vArgumentsParam,
		int nBrowseMode) 
		throws GcqsQuerySystemException {
		try {
			closeStatements();
			// Unlike execute(int), this overload replaces the method name and arguments stored by
			// init before preparing.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare( nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch( SQLException ex ) {
			throw new GcqsQuerySystemException(-1, 
				ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;

		try { if (ps != null) ps.close(); }
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() 
				+ ", Error code=" + sqlex.getErrorCode()
				+ ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Cleared even when close failed, so a later call does not try to close the same statement
		// again.
		ps = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// closeConnections resets strError itself, so the statement message saved beforehand is
		// put back in front of any connection message.
		strError = strStmtError + strError;
		if ((bError == false) && (bConnOk == true)) return;

		throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Exactly one argument block is accepted, matching the one query this class runs.
		if (vArguments.size() != 1) 
			throw new GcqsQuerySystemException(
				6L,
				"Arguments blocks and number queries do not match");

		if (openConnections() == false) 
			throw new SQLException(strError);

    // For the inventory element bound at parameter 5, selects four characteristic values looked up
    // by type-rest id (parameters 1 to 4), the fourth passed through a database translation
    // function. It adds the default disposition (DISP_DEFAULT = 1) linked to any child element
    // whose type code equals parameter 6 and whose parent functional code is the element's own.
    // UNIQUE collapses duplicate rows that several matching children would produce.
    String  sQuery = "" 
    	+ "SELECT UNIQUE"
    	+ "    (SELECT VALOR_CARACTERISTICA"
      + "    FROM CENBDE_VALOR_CARAC_TIPO"
      + "    WHERE ID_TIPO_RESTO = ?"
      + "    AND ID_SECUENCIAL_INVENTARIO = ELE.ID_SECUENCIAL_INVENTARIO) TIPO_MODULO,"
    	+ "    (SELECT VALOR_CARACTERISTICA"
      + "    FROM CENBDE_VALOR_CARAC_TIPO"
      + "    WHERE ID_TIPO_RESTO = ?"
      + "    AND ID_SECUENCIAL_INVENTARIO = ELE.ID_SECUENCIAL_INVENTARIO) GVR1,"
      + "    (SELECT VALOR_CARACTERISTICA"
      + "    FROM CENBDE_VALOR_CARAC_TIPO"
      + "    WHERE ID_TIPO_RESTO = ?"
      + "    AND ID_SECUENCIAL_INVENTARIO = ELE.ID_SECUENCIAL_INVENTARIO) GVR2,"
      + "    (CENBDT_TRASLATE_VIEWID('O52', 'DES', "
      + "(SELECT VALOR_CARACTERISTICA"
      + "    FROM CENBDE_VALOR_CARAC_TIPO"
      + "    WHERE ID_TIPO_RESTO = ?"
      + "    AND ID_SECUENCIAL_INVENTARIO = ELE.ID_SECUENCIAL_INVENTARIO), "
      + "'LAN_i18N')) DES_TIPO_MODULO,"
    	+ "    DISP.ID_SEC_DISPOSITION AS ID_DISP_DEFAULT,"
			+ "    DISP.DISP_NAME AS DISP_DEFAULT"
      + "    FROM"
      + "    CENBDE_ELEMENTOS ELE,"
      + "    CENOPE_DISPOSITION DISP,"
      + "    CENOPE_DISPOSITION_ELEM DISP_ELEM"
      + "    WHERE"
			+ "    ELE.ID_SECUENCIAL_ELEMENTOS = ?"
			+ "    AND DISP.ID_SEC_DISPOSITION = DISP_ELEM.ID_SEC_DISPOSITION"
  		+ "    AND DISP_ELEM.ID_SECUENCIAL_ELEMENTOS IN ("
      + "    SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ?"
      + "    AND COD_FUNCIONAL_PADRE = ELE.COD_FUNCIONAL)"
      + "    AND DISP.DISP_DEFAULT = 1";    
	    	

    // The literal 'LAN_i18N' in the SQL becomes the prepared language, e.g. 'ES' for language
    // "es".
    sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
		ps = 
			conndbcenope.prepareStatement(
				sQuery,
								nBrowseMode,
								ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows(0);
	}

	/**
	 * Replaces every non-overlapping match from left to right: replacing "ab" in "xabyab" with "Z"
	 * gives "xZyZ". An empty pattern returns the input unchanged, since indexOf would match at the
	 * same position forever.
	 */
	public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern){
		if ( aOldPattern.equals("") ){
		    return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0){
		    result.append( aInput.substring(startIdx, idxOld) );
		    result.append(aNewPattern);
		    startIdx = idxOld + aOldPattern.length();
		}
		// Appends the tail after the last match, or the whole input when nothing matched.
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}

	/**
	 * Asks the pool only when no connection was supplied and none is held; any exception becomes a
	 * false result plus a message in strError.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		if (bSetConnection == false) {
			try {
				if (conndbcenope == null)
					conndbcenope =
						refPool.getConnection(
							"dbcenope",
							"CENOPE_MET_PROCA_BDI_MODULO");
			} 
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();

		if (bSetConnection == false) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection(
						"dbcenope",
						"CENOPE_MET_PROCA_BDI_MODULO",
						conndbcenope);
			} 
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeing failed, so the next openConnections asks the pool again.
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);

			Vector vResultSetQuery;

			Vector vQueryArgument = (Vector)vArguments.get(0);

			if (vQueryArgument.size() != 5) 
				throw new GcqsQuerySystemException(
					1L,
					"Invalid number of arguments");

			// Numeric arguments are parsed as Double and truncated toward zero, so "42.9" binds
			// 42; a non-numeric or non-String value ends as code -2. Index 2 is bound twice
			// because two subqueries use the same attribute.
			ps.setLong(1, (new Double((String) vQueryArgument.get(2)).longValue()));		// atributo tipo modulo
			ps.setLong(2, (new Double((String) vQueryArgument.get(0)).longValue()));		// atributo caracteristico grupo1
			ps.setLong(3, (new Double((String) vQueryArgument.get(1)).longValue()));		// atributo caracteristico grupo2
			ps.setLong(4, (new Double((String) vQueryArgument.get(2)).longValue()));		// atributo tipo modulo (descripcion)
			ps.setLong(5, (new Double((String) vQueryArgument.get(3)).longValue()));		// identificador de elemento inventario
			ps.setString(6, (String) vQueryArgument.get(4));		// codigo tipo elemento de los hijos

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(
				0, 
				"CENOPE_QRY_PROCA_BDI_MODULO");

			// The ResultSet stays open with the statement until the next execute or
			// closeStatements.
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Assigned only after executeQuery returns, so a failure leaves vResultSet as it was.
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) {
			// SQL errors map to -1 and any other exception to -2; the argument-count error passes
			// through with its own code.
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} 
		catch (GcqsQuerySystemException ex) { throw ex; }
		catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
