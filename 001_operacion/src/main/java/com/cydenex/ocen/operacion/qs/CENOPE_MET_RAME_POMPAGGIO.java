/*
 * Runs one fixed Oracle query. For each group below a given root element that has a non-null
 * net-consumption measure, it returns a characteristic value and the ancestor found by element
 * type. It also returns the sum of that measure over a date range, taken from two measurement
 * tables. Callers set arguments through init or the argument-taking execute, then call execute.
 * Execute closes any previous statement, borrows a pooled connection unless one was injected,
 * prepares, binds and stores the result set under the query name. getResultSet and getResults read
 * that stored result, and closeStatements releases the statement and, for pooled connections, the
 * connection.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_RAME_POMPAGGIO implements IExecutorMethod {
	
	/**
	 * Holds the error text of the latest open or close attempt; openConnections and
	 * closeConnections reset it to empty on entry, so closeStatements must save its own part
	 * before calling closeConnections.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * True once a caller has injected a connection through setConnection; from then on
	 * openConnections and closeConnections leave conndbcenope alone, so the caller owns opening
	 * and closing it.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;

	/**
	 * The single statement; closing it also closes the result set handed out by getResultSet, so
	 * that result set stays usable only until the next execute or closeStatements.
	 */
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	/**
	 * Either a connection borrowed from the pool under the name "dbcenope" or one injected through
	 * setConnection.
	 */
	private Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		// Upper-cased once here and later used as the replacement text in prepare; a null
		// strLanguage throws NullPointerException at this point.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	/**
	 * A null argument is ignored. Any pooled connection still held is freed first, because
	 * closeConnections only acts while bSetConnection is false; setting the flag afterwards keeps
	 * the injected connection open through every later close.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * One entry per query the class runs, here a single value of 0.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Only CENOPE_QRY_RAME_POMPAGGIO is accepted, and the result is read by position from slot 1
	 * of the first stored block; vResultSet is null until an execute succeeds.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_RAME_POMPAGGIO"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing first drops the previous statement and pooled connection, so every call
			// prepares a fresh statement on a newly borrowed connection; SQL errors are wrapped
			// with code -1 while GcqsQuerySystemException passes through unchanged.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			// Replaces the stored method name and argument blocks before preparing, so later calls
			// to execute() reuse these arguments.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	/**
	 * A failure to close the statement is recorded but does not stop the connection from being
	 * released; both messages are joined and thrown as one SQLException only after ps0 is cleared
	 * and closeConnections has run.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if (ps0 != null)
				ps0.close();
		} catch (SQLException sqlex) {
			strError += ("Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
			bError = true;
		}
		ps0 = null;
		// closeConnections resets strError, so the statement message is kept here and put in front
		// of the connection message afterwards.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ((!bError) && (bConnOk))
			return;
		throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Exactly one argument block is required because this class runs exactly one query.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		if (!openConnections())
			throw new SQLException(strError);
		// Fourteen placeholders in order: 1 is id_tipo_resto; 2 to 4 are the element type code for
		// three upward walks from the row's group; 5 to 8 are the date range and month bounds for
		// CENBDM_MEDICION_S; 9 to 12 are the same for CENBDM_MEDICION_C; 13 is the level limit and
		// 14 the root of the downward walk that picks the groups. The upward walks use connect by
		// prior cod_funcional_padre = cod_funcional. Each scalar subquery must return at most one
		// row, or Oracle fails the query.
		String sQueryToken0 = "select \r\n" + 
				 " ( SELECT DES_PARAM FROM CENBDM_V_MEDIDAS WHERE COD_MEDIDA = grupos.COD_MED_CONS_NETA ) valor_caracteristica \r\n" + 
				 "  ,  \r\n" + 
				 "  ( select valor_caracteristica from cenbde_valor_carac_tipo where \r\n" + 
				 " \t id_tipo_resto = ? \r\n" + 
				 " \t and id_secuencial_inventario = ( select id_secuencial_inventario  \r\n" + 
				 "  from cenbde_elementos elementos \r\n" + 
				 " \t where elementos.cod_tipo_elemento = ? \r\n" + 
				 " \t connect by prior elementos.cod_funcional_padre=elementos.cod_funcional \r\n" + 
				 " \t\t start with elementos.id_secuencial_elementos=grupos.id_secuencial_elementos ) \r\n" + 
				 "  ) valor_caracteristica2 \r\n" + 
				 "  , \r\n" + 
				 " ( select id_secuencial_elementos \r\n" + 
				 " \t from cenbde_elementos elementos \r\n" + 
				 " \t where elementos.cod_tipo_elemento =? \r\n" + 
				 " \t connect by prior elementos.cod_funcional_padre=elementos.cod_funcional \r\n" + 
				 " \t\tstart with elementos.id_secuencial_elementos=grupos.id_secuencial_elementos ) id_central \r\n" + 
				 "  ,  \r\n" + 
				 "  ( select nom_funcional  \r\n" + 
				 "  from cenbde_elementos elementos \r\n" + 
				 " \t where elementos.cod_tipo_elemento = ? \r\n" + 
				 " \t connect by prior elementos.cod_funcional_padre=elementos.cod_funcional \r\n" + 
				 " \t\tstart with elementos.id_secuencial_elementos=grupos.id_secuencial_elementos ) nom_central \r\n" + 
				 "   , grupos.id_secuencial_elementos id_grupo \r\n" + 
				 "   , ( select nom_funcional from cenbde_elementos where id_secuencial_elementos = grupos.id_secuencial_elementos ) nom_grupo \r\n" + 
				 "   , ( \r\n" + 
				 "  \t/*CENBDM_MEDICION_S*/ \r\n" + 
				 " \t NVL( ( SELECT SUM ( VALOR ) FROM CENBDM_MEDICION_S \r\n" + 
				 " \t WHERE FECHA BETWEEN ? \r\n" + 
				 " \t AND ? \r\n" + 
				 " \t AND COD_PART_MES_AGR BETWEEN TO_NUMBER ( TO_CHAR ( ? , 'YYYYMM' ) || '00' ) \r\n" + 
				 " \t AND TO_NUMBER ( TO_CHAR ( ? , 'YYYYMM' ) || '99' ) \r\n" + 
				 " \t AND COD_MEDIDA = grupos.COD_MED_CONS_NETA ) ,0) \r\n" + 
				 " \t + \r\n" + 
				 " \t/*CENBDM_MEDICION_C*/ \r\n" + 
				 " \t NVL( ( SELECT SUM ( VALOR ) FROM CENBDM_MEDICION_C \r\n" + 
				 " \t WHERE FECHA BETWEEN ? \r\n" + 
				 " \t AND ? \r\n" + 
				 " \t AND COD_PART_MES_AGR BETWEEN TO_NUMBER ( TO_CHAR ( ? , 'YYYYMM' ) || '00' ) \r\n" + 
				 " \t AND TO_NUMBER ( TO_CHAR ( ? , 'YYYYMM' ) || '99' ) \r\n" + 
				 " \t AND COD_MEDIDA = grupos.COD_MED_CONS_NETA ) ,0) \r\n" + 
				 " \t ) VALOR \r\n" + 
				 " \t , \r\n" + 
				 " \t ( SELECT COD_UNIDAD \r\n" + 
				 " \t FROM CENBDM_MEDIDAS \r\n" + 
				 " \t WHERE CENBDM_MEDIDAS.COD_MEDIDA = grupos.COD_MED_CONS_NETA ) AS COD_UNIDAD \r\n" + 
				 "  from cenope_pame_med grupos ,  \r\n" + 
				 " \t ( select id_secuencial_elementos from cenbde_elementos  \r\n" + 
				 " \t where num_nivel<? \r\n" + 
				 " \t connect by prior cod_funcional=cod_funcional_padre \r\n" + 
				 " \t\tstart with id_secuencial_elementos=? ) grupos_hijos \r\n" + 
				 "  where grupos_hijos.id_secuencial_elementos = grupos.id_secuencial_elementos \r\n" + 
				 "  and grupos.COD_MED_CONS_NETA is not null  \r\n" + 
				 "  ORDER BY NOM_CENTRAL";
		// Substitutes the user language for the token LAN_i18N; where the statement text holds no
		// such token, the text comes back unchanged.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		// Read-only statement using the caller's browse mode, so a scrollable mode passed to
		// execute(int) reaches the result set; setMaxRows(0) tells JDBC not to cap the row count.
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}
	
	// Replaces every occurrence of aOldPattern in aInput with aNewPattern.
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		   // An empty pattern would be found at the same index forever without advancing startIdx,
		   // so the input is returned as is.
		   if (aOldPattern.equals("")) {
			   return aInput; 
			}
		   StringBuffer result = new StringBuffer();
		   int startIdx = 0;
		   int idxOld = 0;
		   // Copying resumes just past each match, so inserted text is never rescanned; for
		   // example "a-X-X" with "X" replaced by "ES" matches at 2 and 4 and gives "a-ES-ES".
		   while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
		      result.append(aInput.substring(startIdx, idxOld));
		      result.append(aNewPattern);
		      startIdx = idxOld + aOldPattern.length();
		   }
		   result.append(aInput.substring(startIdx));
		   return result.toString();
	}

	/**
	 * Borrows from the pool only when no connection is held and none was injected; a failure is
	 * kept in strError and reported as false, which prepare turns into an SQLException.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RAME_POMPAGGIO");
			} catch (Exception excp) {
				strError += ("Msg=" + excp.getMessage() + "\r\n");
				bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * Frees a pooled connection and clears the field even when freeing fails, so the next
	 * openConnections borrows anew; an injected connection is never touched.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_RAME_POMPAGGIO", conndbcenope);
			} catch (Exception excp) {
				strError += ("Msg=" + excp.getMessage() + "\r\n");
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// The single block must hold exactly six String values: id_tipo_resto, element type
			// code, start date, end date, level limit and root element id.
			if (vQueryArgument.size() != 6) {
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			}
			// Numeric text goes through Double, so "12" and "12.0" both bind 12, longValue
			// truncates "12.9" to 12, and non-numeric or null text throws, which is wrapped with
			// code -2 below.
			ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
			ps0.setString(2, (String)vQueryArgument.get(1));
			ps0.setString(3, (String)vQueryArgument.get(1));
			ps0.setString(4, (String)vQueryArgument.get(1));
			// Argument 2 is the lower and argument 3 the upper bound of the inclusive FECHA
			// BETWEEN range.
			ps0.setDate(5, new Date(DateConverse.stringToDate((String)vQueryArgument.get(2)).getTime()));
			ps0.setDate(6, new Date(DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime()));
			// These feed TO_CHAR(?, 'YYYYMM') followed by '00' or '99', so with start month A and
			// end month B (six-digit year-month) COD_PART_MES_AGR is limited to A00 through B99;
			// each table's sum is turned from null to 0 before the two are added into VALOR.
			ps0.setDate(7, new Date(DateConverse.stringToDate((String)vQueryArgument.get(2)).getTime()));
			ps0.setDate(8, new Date(DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime()));
			ps0.setDate(9, new Date(DateConverse.stringToDate((String)vQueryArgument.get(2)).getTime()));
			ps0.setDate(10, new Date(DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime()));
			ps0.setDate(11, new Date(DateConverse.stringToDate((String)vQueryArgument.get(2)).getTime()));
			ps0.setDate(12, new Date(DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime()));
			// Parameter 13 keeps only elements with num_nivel strictly below it, and parameter 14
			// is where the downward walk starts; rows come out sorted by NOM_CENTRAL.
			ps0.setLong(13, (new Double((String)vQueryArgument.get(4))).longValue());
			ps0.setLong(14, (new Double((String)vQueryArgument.get(5))).longValue());
			// Stored as a name/result pair inside a one-entry list, the shape getResultSet reads
			// back by position.
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_RAME_POMPAGGIO");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Assigned only after executeQuery returns, so getResults never sees a half-built
			// list.
			vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			// Anything else, such as a failed number parse or a non-String argument cast, is
			// wrapped with code -2; the size check above escapes unchanged through the
			// GcqsQuerySystemException clause.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
