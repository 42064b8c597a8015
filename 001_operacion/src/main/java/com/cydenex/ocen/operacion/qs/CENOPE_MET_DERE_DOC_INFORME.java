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

/**
 * Query executor for the authorized documents of the discharges below a given element.
 */

public class CENOPE_MET_DERE_DOC_INFORME implements IExecutorMethod  {
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement ps = null;

	private Pool refPool = null;
	private Connection conndbcenope = null;

/**
 * Creates the executor and gets the connection pool.
 */
public CENOPE_MET_DERE_DOC_INFORME() {
	super();
	refPool = Pool.getInstance();
}
/**
 * Initializes the executor with the method, its arguments and the user language.
 * @param strMethod java.lang.String
 * @param vArgumentValues java.util.Vector
 * @param lUserId long
 * @param strUserName java.lang.String
 * @param lProfileId long
 * @param strLanguage java.lang.String
 * @param strCountry java.lang.String
 */
public void init(
	String strMethod, 
	Vector vArgumentValues, 
	long lUserId, 
	String strUserName,
	long lProfileId,
	String strLanguage, 
	String strCountry
) {
	strMethodName = strMethod;
	// The language must not be null; it is upper-cased and used as replacement text in the query.
	strLanguageUser = strLanguage.toUpperCase();
	vArguments = vArgumentValues;
}
/**
 * Uses an external connection instead of one from the pool.
 * @param conn java.sql.Connection
 */
public void setConnection(Connection conn) {
	// A null connection is ignored. Otherwise the pooled connection is returned first, and the
	// flag makes open and close skip the pool, so the caller keeps ownership of this connection.
	if (conn != null) {
		closeConnections();
		conndbcenope = conn;
		bSetConnection = true;
	}
}
	/**
	 * Maximum number of records to retrieve
	 * return Vector that contains Integers with the maximum number of records for each query (0 means all the records)
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	};
	/**
	 * Return the ResultSet of the named query
	 * @param strQueryName: Name used to retrieve the named query
	 * return ResultSet of the named query
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Any other name throws code 13. Before a successful execute the result vector is still
		// null, so this call fails.
		if (strQueryName.equals("CENOPE_QRY_DERE_DOC_INFORME"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
	};
	/**
	 * Execute method: executes the queries belonging to the QuerysBlock
	 * return True if it executes successfully, False otherwise
	 */
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	};
	/**
	 * Execute methods: set up the new execution parameteres and executes the method
	 * @param strMethod: Name of the method that is to be executed
	 * @param vArgumentsParam: Vector that contains a block per position with the arguments to execute the queries
	 * return True if it executes successfully, False otherwise
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	};
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Releases the previous statement and, unless the connection came from outside, the
			// pooled connection, so prepare starts afresh. A failure here ends the call as code
			// -1.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	};
	/**
	 * Return the Results of the execution
	 * return Vector that contains, per query, a Vector with the query name and its ResultSet
	 */
	public Vector getResults() {
		return vResultSet;
	};
	/**
	 * Close the local statements of the query executor and return the connection to the pool
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if (ps != null) ps.close();
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		};
		ps = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ((bError == false) && bConnOk) return;
		throw new SQLException(strError);
	};
	/**
	 * Prepare for the SQL sentences of the queries
	 */
	private void prepare(int aBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Check for compatible number of queries and arguments
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}
		// Open connection
		if (!openConnections()) {
			throw new SQLException(strError);
		}
		// Now prepare the 1 querys
		String sQuery = "SELECT "
		      + "   CENOPE_DERE_DOC_PTE_AUTORIZ.ID_DERE_DESCARGO, "
		      + "   CENOPE_DERE_DESCARGOS.COD_DERE_DESCARGOS_USU, "
		      + "   CENOPE_DERE_DOC_PTE_AUTORIZ.ID_DOCUM, "
		      + "   CENOPE_DERE_DOC_PTE_AUTORIZ.TITULO_DOCUM, "
		      + "   CENOPE_DERE_DOC_PTE_AUTORIZ.IND_AUTORIZADO "
		      + "  FROM "
		      + "   CENOPE_DERE_DOC_PTE_AUTORIZ, "
		      + "   CENOPE_DERE_DESCARGOS, "
		      + "   (select id_secuencial_elementos from cenbde_elementos "
		      + "   START WITH ID_SECUENCIAL_ELEMENTOS = ? "
		      + "   connect by prior cod_funcional = cod_funcional_padre )ELEMENTOS "
		      + "  WHERE "
		      + "   CENOPE_DERE_DESCARGOS.ID_DERE_DESCARGO = CENOPE_DERE_DOC_PTE_AUTORIZ.ID_DERE_DESCARGO "
		      + "   AND IND_AUTORIZADO is NOT null "
				+ "   AND FECHA_TS > sysdate - ((select valor from cenbdt_global_cte where global_cte = 'OPE_DERE_AUTORIZA_DOC_TIMER_PLANTA')/1440) "
		      + "   AND ELEMENTOS.id_secuencial_elementos = CENOPE_DERE_DESCARGOS.COD_NODO_ASOCIADO";
		// FECHA_TS must fall within the last N minutes, where N is the global constant. Dividing
		// by 1440 minutes per day gives days for sysdate arithmetic, so 60 means 60/1440 ≈ 0.042
		// days, one hour back. A missing constant makes the comparison null, and then no row
		// matches.
		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
		// The placeholder is the root element id. CONNECT BY walks from it down through
		// cod_funcional_padre links, so discharges on the root and all its descendants match.
		ps = conndbcenope.prepareStatement(sQuery, aBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows(0);
	};
	/**
	 * Replaces the basic language with user language
	 * @param aInput: Query in basic language
	 * @param aOldPattern: Basic language
	 * @param aNewPattern: User language
	 * return Query with user language instead of basic language
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		// An empty pattern returns the input as is. Without this check indexOf would keep matching
		// at the same index and the loop would never end.
		if (aOldPattern.equals("")) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			// The search resumes after the matched text in the input, so a replacement containing
			// the pattern is not replaced again. Example: ("A LAN_i18N B", "LAN_i18N", "ES") gives
			// "A ES B".
			startIdx = idxOld + aOldPattern.length();
		}
		result.append(aInput.substring(startIdx));
		return result.toString(); 
	};
	/**
	 * Open necessary database connections
	 * return True if it executes successfully, False otherwise
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (bSetConnection == false) {
			While1: while (true) {
				try {
					if (conndbcenope == null) {
						conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DERE_DOC_INFORME");
					}
				} catch (Exception excp) {
					strError = strError + "Msg=" + excp.getMessage() + "\r\n";
					bOk = false;
				};
				break While1;
			}
		}
		return bOk;
	};
	/**
	 * Close local connections returning them to the pool
	 * return True if it executes successfully, False otherwise
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if (bSetConnection == false) {
			While1: while (true) {
				try {
					if (conndbcenope != null) {
						refPool.freeConnection("dbcenope", "CENOPE_MET_DERE_DOC_INFORME", conndbcenope);
					}
				} catch (Exception excp) {
					strError = strError + "Msg=" + excp.getMessage() + "\r\n";
					bOk = false;
				};
				// The reference is cleared even if freeing failed, so the next open asks the pool
				// again.
				conndbcenope = null;
				break While1;
			}
		}
		return bOk;
	};
	/**
	 * Execute Querys: execute the queries in the block
	 * return True if it executes successfully, False otherwise
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = null, vResultSetQuery = null;
			vQueryArgument = (Vector) vArguments.get(0);
			if (vQueryArgument.size() != 1) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			// The value arrives as a String and goes through Double, so "42" and "42.9" both bind
			// 42. A non-numeric string ends as code -2.
			ps.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_DERE_DOC_INFORME");
			// The result set stays open and is handed out through getResults and getResultSet.
			// Closing the statement in closeStatements also closes it.
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException ex2) {
			throw ex2;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	};
}
