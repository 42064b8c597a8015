/*
 * Runs one read-only JDBC query that lists the units sharing a magnitude with a given set of
 * units, with their descriptions in the user's language, and returns the open ResultSet under the
 * name CENOPE_QRY_PADI_CONF_MED_UNIDAD. init stores the argument blocks and the prepared language
 * code. Each execute closes the previous statement and connection, builds and prepares the SQL,
 * then runs it. The connection comes from the pool under "dbcenope" unless setConnection supplied
 * one; in that case bSetConnection stops the class from fetching or freeing it.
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

public class CENOPE_MET_PADI_CONF_MED_UNIDAD implements IExecutorMethod 
{
	/**
	 * Error text shared by openConnections, closeConnections and closeStatements; each resets it,
	 * so it holds only the messages of the latest call.
	 */
	private	String				strError = null;
	private	String				strMethodName = null;
	private	Vector				vArguments = null;
	private	Vector				vResultSet = null;
	/**
	 * True once a caller-supplied connection is in use; from then on openConnections and
	 * closeConnections leave conndbcenope alone.
	 */
	private	boolean				bSetConnection = false;
	private	String				strLanguageUser = null;

	private PreparedStatement		ps = null;
	private Pool				refPool = Pool.getInstance();
	private Connection			conndbcenope = null;

	public CENOPE_MET_PADI_CONF_MED_UNIDAD() {
	}

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		// The language is spliced into a quoted SQL literal, so it is upper-cased and each single
		// quote is doubled; e.g. "es" becomes ES and o'x becomes O''X.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) {
		if (conn!=null) {
			// Frees any pooled connection held so far before it is replaced, while bSetConnection
			// is still false.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}
	
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Only this one query name is recognised; any other name fails with code 13. This must follow
	 * a successful execute, because vResultSet is null until then.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_PADI_CONF_MED_UNIDAD"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Closing first releases the statement and pooled connection of any previous run, and prepare
	 * then opens a connection again. Query-system errors pass through with their own code; SQL
	 * errors become code -1.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
		 	closeStatements();
		 	prepare(nBrowseMode);
			return executeQuerys();
		} catch(GcqsQuerySystemException ex) {
			throw ex;
		} catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Same sequence as execute(int), after swapping in a new method name and argument blocks.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
		 	closeStatements();
		 	prepare(nBrowseMode);
			return executeQuerys();
		} catch(GcqsQuerySystemException ex) {
			throw ex;
		} catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws SQLException {
		// Starts from an empty string so that messages from earlier calls are not carried over.
		strError = new String();
		boolean bError = false;
		try {
			if (ps!=null) ps.close();
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Cleared even when close failed, so a later call does not try to close it again.
		ps = null;
		// closeConnections resets strError, so the statement message is saved first and put back
		// in front; a failing close plus a failing release give "Msg=..., Error code=...,
		// State=...\r\nMsg=...\r\n".
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Exactly one argument block is expected, matching the single query run here.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		if (!openConnections()) throw new SQLException(strError);
		String sQuery;
		// A unit is kept when its magnitude matches that of any unit in the IN list. A first
		// argument of 0 makes 0=? true, so the inner filter passes every row. Both subqueries also
		// accept a description row whose language code is NULL.
		sQuery = "SELECT COD_UNIDAD, COD_MAGNITUD, " +
					"  (SELECT MTL.DES_UNIDAD FROM CENBDT_UNIDAD_IDIOMA MTL WHERE MTL.COD_UNIDAD = CENBDT_UNIDAD.COD_UNIDAD AND (MTL.COD_IDIOMA IS NULL OR MTL.COD_IDIOMA = 'LAN_i18N')) AS DES_UNIDAD, " +
					"  (SELECT MTL.ARV_UNIDAD FROM CENBDT_UNIDAD_IDIOMA MTL WHERE MTL.COD_UNIDAD = CENBDT_UNIDAD.COD_UNIDAD AND (MTL.COD_IDIOMA IS NULL OR MTL.COD_IDIOMA = 'LAN_i18N')) AS ARV_UNIDAD, " +
					"  CTE_FORMULA " +
				"  FROM CENBDT_UNIDAD " +
				"  WHERE COD_MAGNITUD IN ( SELECT COD_MAGNITUD " +
				"  \t \t\t\t \t \tFROM CENBDT_UNIDAD " +
				"  \t\t\t\t\t\tWHERE ( 0=? OR COD_UNIDAD IN (? ) ))" ;
		// Substitute the user's language code for the placeholder token
		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);		
		Vector queryArgument;
		queryArgument = (Vector) vArguments.get(0);
		// The block holds one single value for 0=? and one String[] for the IN list.
		if (queryArgument.size() != 2)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		// Records which cast is running, so a ClassCastException is reported as code 12 for the
		// single value or code 11 for the array.
		boolean bArrayExpected = false;
		try {	
			PatternTemplateSQL ptSQL;
			ptSQL = new PatternTemplateSQL(sQuery);
			bArrayExpected = false;
			ptSQL.setArgument(0, (String) queryArgument.get(0), 1);
			bArrayExpected = true;
			// An empty array is refused with code 19 before it reaches the template.
			if (((String[]) queryArgument.get(1)).length == 0)
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			ptSQL.setArgumentArray(1, (String[]) queryArgument.get(1), 1);

			try {
				 // Prepared read-only with the caller's scroll type; setMaxRows(0) means no row
				 // limit in JDBC.
				 ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				ps.setMaxRows(0);
			} catch (NotEnoughArgumentsException neaex) {
				// The template's missing-argument error is raised as an SQLException, which
				// execute turns into code -1.
				throw new SQLException(neaex.toString());
			}
		} catch (ClassCastException ex) {
			throw new GcqsQuerySystemException(bArrayExpected?11L:12L, (bArrayExpected?"An array value":"A primitive value") + " was expected");
		}

	}
	
	/**
	 * Replaces every non-overlapping occurrence, scanning left to right; replacing LAN_i18N with
	 * ES in this query changes both subqueries.
	 */
	public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern){          
		// indexOf with an empty pattern would match at startIdx forever, so the input is returned
		// unchanged.
		if ( aOldPattern.equals("")) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)	{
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

	/**
	 * Asks the pool for a connection only when none is held and none was supplied; if the pool
	 * throws, it returns false with the message in strError.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADI_CONF_MED_UNIDAD");
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	
	/**
	 * Returns a pooled connection to the pool; a supplied connection is left untouched.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_CONF_MED_UNIDAD", conndbcenope);
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeing failed, so the next openConnections asks the pool for a
			// fresh connection.
			conndbcenope = null;
		}
		return bOk;
	}

	/**
	 * Stores the result as a one-element vector holding [query name, ResultSet], the layout
	 * getResultSet reads at index 0 and then index 1.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PADI_CONF_MED_UNIDAD");
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Assigned only after executeQuery returns, so a failure leaves the previous value in
			// place.
			vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}

}
