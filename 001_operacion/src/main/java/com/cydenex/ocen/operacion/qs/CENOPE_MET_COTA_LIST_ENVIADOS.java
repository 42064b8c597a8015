/*
 * Runs one fixed Oracle query that lists entries from CENOPE_COTA_REGISTROS joined to their
 * periodicity rows, filtered by emitter, state, task type, send-time range and asset, with shift
 * and receptor counts per row, newest send time first. Callers pass arguments through init or the
 * three-argument execute, and every execute first closes the previous statement and pooled
 * connection. It then runs prepare, which checks and binds the arguments, and executeQuerys, which
 * stores the open ResultSet under the query name. The connection comes from the "dbcenope" pool
 * unless a caller supplies one through setConnection, and strError carries messages from the
 * connection helpers back to the caller.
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

/**
 * Holds one prepared statement and its connection between calls, so an instance serves one query
 * at a time and the result stays open until the next execute or closeStatements.
 */
public class CENOPE_MET_COTA_LIST_ENVIADOS implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null, vResultSet = null;
	/**
	 * Once true, the helpers neither fetch nor free pool connections, because the connection
	 * belongs to the caller.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;
	/**
	 * Only the method name and argument vector are kept; the user, profile and locale values are
	 * not used.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod; vArguments = vArgumentValues;
	}
	/**
	 * A null connection is ignored. Otherwise any pooled connection is returned first, while the
	 * flag is still false, and then the caller's connection replaces it permanently.
	 */
	public void setConnection(Connection conn) {
		if (conn != null){ closeConnections();
		conndbcenope = conn; bSetConnection = true; }
	}
	/**
	 * Reports a single limit of 0, which matches setMaxRows(0) in prepare, where JDBC treats 0 as
	 * no row limit.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	/**
	 * Accepts only the one query name, otherwise it throws code 13. It reads the ResultSet at
	 * vResultSet[0][1], so it needs a successful execute first.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_COTA_LIST_ENVIADOS") == false)
			throw new NameNotFoundException(13, strQueryName);
		return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
	}
	public boolean execute() throws GcqsQuerySystemException {
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	/**
	 * closeStatements runs before prepare so the previous statement and connection are released.
	 * SQL errors from any step are rethrown as code -1.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try { this.closeStatements(); this.prepare(nBrowseMode); return this.executeQuerys();
		} catch (GcqsQuerySystemException GcqsEx) { throw GcqsEx;
		} catch (SQLException SQLEx) { throw new GcqsQuerySystemException(-1,SQLEx.toString()); }
	}
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	/**
	 * Same as the one-argument form, but first replaces the stored method name and arguments so
	 * one instance can be reused with new inputs.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try { this.closeStatements();
		strMethodName = strMethod; vArguments = vArgumentsParam; this.prepare(nBrowseMode);
		return this.executeQuerys();
		} catch (GcqsQuerySystemException GcqsEx) { throw GcqsEx;
		} catch (SQLException SQLEx) { throw new GcqsQuerySystemException(-1,SQLEx.toString()); }
	}
	public Vector getResults() {
		return vResultSet;
	}
	/**
	 * Tries both cleanup steps even if closing the statement fails, then throws one SQLException
	 * that joins every collected message.
	 */
	public void closeStatements() throws SQLException {
		strError = new String(); boolean bError = false;
		try { if (ps0 != null) ps0.close();
		} catch (SQLException sqlex) {
		strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
		ps0 = null;
		// closeConnections resets strError, so the statement errors are saved here and put back in
		// front of the connection errors.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if( bError || !bConnOk ) throw new SQLException(strError);
	}
	/**
	 * Binds the twelve values in order, and index n fills the n-th ? marker of the template.
	 * Indexes 1, 3, 6, 8, 9 and 10 are switch values that the SQL compares with 1 or 0 to turn
	 * each filter on or off.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Exactly one argument block is required because the method runs exactly one query.
		if (vArguments.size() != 1) throw new GcqsQuerySystemException(6 , "Arguments blocks and number queries do not match");
		// The argument checks below run only after a connection is open, so a failed check still
		// leaves a pooled connection held until the next close.
		if (openConnections() == false) throw new SQLException(strError);
		Vector vQueryArgument = (Vector)vArguments.get(0);
		if (vQueryArgument.size() != 12) throw new GcqsQuerySystemException(1 , "Invalid number of arguments");
		// Tracks whether the value being cast should be an array, so a ClassCastException can
		// report code 11 for an expected array or 12 for an expected scalar.
		boolean bArrayExpected = false;
		try {
		PatternTemplateSQL ptSQL0 = new PatternTemplateSQL("SELECT A.NUM_RECEPTORES , " + "            A.NUM_TURNOS," + "           A.NUM_USUARIOS , " + "                         A.COD_RECEPTOR , " + "                         A.TIPO_DESTINATARIO , " + "           DECODE ( TIPO_DESTINATARIO , 'TURNO', 'TURNO', B.DESCRIPCION ) AS DES_RECEPTOR , " + "           A.COD_TIPO_TAREA , " + "                  A.IND_RELATORIO , " + "                          A.DES_ASUNTO , " + "                         A.ID_COTA_ESTADOS , " + "                  A.FEC_HOR_ENVIO , " + "                         A.COD_ACTIVO_FISICO , " + "                         A.DES_ACTIVO_FISICO, " + "                           A.ID_COTA_PERIODICIDAD_REG , " + "                         A.OPTIMIST_LOCK " + "   FROM ( SELECT NVL ( COUNT ( DISTINCT ( A.ID_RELA_CONFIG_TURNOS ) ) , 0 ) + NVL ( COUNT ( DISTINCT ( B.ID_COTA_RECEPTOR ) ) , 0 ) AS NUM_RECEPTORES , " + "                   NVL ( COUNT ( DISTINCT ( A.ID_RELA_CONFIG_TURNOS ) ) , 0 ) AS NUM_TURNOS," + "                  NVL ( COUNT ( DISTINCT ( B.ID_COTA_RECEPTOR ) ) , 0 ) AS NUM_USUARIOS , " + "                 DECODE ( NVL ( COUNT ( DISTINCT ( A.ID_RELA_CONFIG_TURNOS ) ) , 0 ) , 0 , MAX ( B.COD_RECEPTOR ) , NULL ) AS COD_RECEPTOR , " + "                 DECODE ( NVL ( COUNT ( DISTINCT ( A.ID_RELA_CONFIG_TURNOS ) ) , 0 ) , 0 , 'USUARIO', 'TURNO' ) AS TIPO_DESTINATARIO , " + "                  COD_TIPO_TAREA , " + "                         NVL ( C.IND_RELATORIO , 0 ) AS IND_RELATORIO , " + "                                 C.DES_ASUNTO , " + "                                DECODE ( SIGN ( C.FEC_HOR_ENVIO_TS - SYSDATE ) , 1 , 6 , C.ID_COTA_ESTADOS ) AS ID_COTA_ESTADOS , " + "                         C.FEC_HOR_ENVIO_TS AS FEC_HOR_ENVIO , " + "                                C.COD_ACTIVO_FISICO , " + "                                C.NOM_FUNCIONAL AS \"DES_ACTIVO_FISICO\", " + "                                  C.ID_COTA_PERIODICIDAD_REG , " + "                                C.OPTIMIST_LOCK " + "                         FROM CENOPE_COTA_TURNOS A , " + "                               CENOPE_COTA_RECEPTOR B , " + "                               ( SELECT SUBSTR ( A.COD_TIPO_TAREA , 0 , 1 ) AS COD_TIPO_TAREA , " + "                                        B.IND_RELATORIO , " + "                                       A.DES_ASUNTO , " + "                                       B.ID_COTA_ESTADOS , " + "                                       B.FEC_HOR_ENVIO_TS , " + "                                       A.COD_ACTIVO_FISICO , " + "                       ( SELECT NOM_FUNCIONAL " + "                             FROM CENBDE_V_ELEMENTOS " + "                             WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) " + "                           ) AS NOM_FUNCIONAL, " + "                                B.ID_COTA_PERIODICIDAD_REG , " + "                                       B.OPTIMIST_LOCK " + "                                FROM CENOPE_COTA_REGISTROS A , " + "                                     CENOPE_COTA_PERIODICIDAD_REG B " + "                         WHERE A.COD_EMISOR = ? " + "                                      AND " + "                                      ( ? = 1 OR B.ID_COTA_ESTADOS IN ( ? ) ) " + "                                      AND " + "                             ( ? = 1 OR A.COD_TIPO_TAREA = ? ) " + "                                      AND " + "                                      ( B.FEC_HOR_ENVIO_TS >= ? " + "                                        AND ( ? = 0 OR B.FEC_HOR_ENVIO_TS <= ? ) " + "                                      ) " + "                                      AND " + "                                      B.ID_COTA_REGISTROS = A.ID_COTA_REGISTROS " + "                                      AND " + "                                (" + "                                        ( ? = 1 AND A.COD_ACTIVO_FISICO IS NULL ) " + "                                        OR " + "                                          ( ? = 1 " + "                                           AND " + "                                          COD_ACTIVO_FISICO IS NOT NULL " + "                                          AND " + "                                    ( ? = 1 OR A.COD_ACTIVO_FISICO IN ( ? ) ) " + "                              )" + "                                      ) " + "                              ) C " + "                         WHERE B.ID_COTA_PERIODICIDAD_REG ( + ) = C.ID_COTA_PERIODICIDAD_REG " + "                                AND " + "                               A.ID_COTA_PERIODICIDAD_REG ( + ) = C.ID_COTA_PERIODICIDAD_REG " + "                         GROUP BY A.ID_COTA_PERIODICIDAD_REG, COD_TIPO_TAREA, C.IND_RELATORIO, C.DES_ASUNTO, " + "                    C.ID_COTA_ESTADOS, FEC_HOR_ENVIO_TS, C.COD_ACTIVO_FISICO, C.NOM_FUNCIONAL, " + "                    C.ID_COTA_PERIODICIDAD_REG, C.OPTIMIST_LOCK" + "         ) A , " + "         CENBDT_V_USUARIOS B " + "        WHERE A.COD_RECEPTOR = B.CODIGO ( + ) " + "                  ORDER BY FEC_HOR_ENVIO DESC");
		bArrayExpected = false;
		ptSQL0.setArgument(0, (String) vQueryArgument.get(0), 0 );
		bArrayExpected = false;
		ptSQL0.setArgument(1, (String) vQueryArgument.get(1), 1 );
		bArrayExpected = true;
		// Index 2 holds the list of state ids for the IN clause. An empty array is rejected with
		// code 19 before any binding.
		if( ((String[])vQueryArgument.get(2)).length == 0 ) throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
		ptSQL0.setArgumentArray(2, (String[])vQueryArgument.get(2), 1 );
		bArrayExpected = false;
		ptSQL0.setArgument(3, (String) vQueryArgument.get(3), 1 );
		bArrayExpected = false;
		ptSQL0.setArgument(4, (String) vQueryArgument.get(4), 0 );
		bArrayExpected = false;
		// The start date is inserted as a TO_DATE literal, and any single quote in it is doubled
		// first, so a value containing O'X becomes 'O''X' inside the SQL text.
		ptSQL0.setArgument(5, "TO_DATE('" + String.valueOf((String) vQueryArgument.get(5)).replaceAll("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.?')", 1 );
		bArrayExpected = false;
		// When this switch is 0, the test "? = 0" is true and the upper bound at index 7 is
		// ignored.
		ptSQL0.setArgument(6, (String) vQueryArgument.get(6), 1 );
		bArrayExpected = false;
		// The end date is built the same way as the start date at index 5, and it applies only
		// when the switch at index 6 is not 0.
		ptSQL0.setArgument(7, "TO_DATE('" + String.valueOf((String) vQueryArgument.get(7)).replaceAll("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.?')", 1 );
		bArrayExpected = false;
		// Indexes 8 and 9 turn on rows without an asset and rows with an asset, and the SQL joins
		// the two cases with OR.
		ptSQL0.setArgument(8, (String) vQueryArgument.get(8), 1 );
		bArrayExpected = false;
		ptSQL0.setArgument(9, (String) vQueryArgument.get(9), 1 );
		bArrayExpected = false;
		// When this is 1, every asset-bearing row passes, otherwise only the assets listed at
		// index 11 do.
		ptSQL0.setArgument(10, (String) vQueryArgument.get(10), 1 );
		bArrayExpected = true;
		// The asset list must be non-empty for the same reason as index 2, even when the switch at
		// index 10 makes it irrelevant.
		if( ((String[])vQueryArgument.get(11)).length == 0 ) throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
		ptSQL0.setArgumentArray(11, (String[])vQueryArgument.get(11), 0 );

		// getCompleteForm can throw NotEnoughArgumentsException if a marker was left unfilled, and
		// that is turned into an SQLException so execute reports it as code -1.
		try { ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
		} catch (NotEnoughArgumentsException neaex) { throw new SQLException(neaex.toString()); }
		} catch (ClassCastException ccex) {
			throw new GcqsQuerySystemException((bArrayExpected)?11:12, ((bArrayExpected)?"An array value":"A primitive value") + " was expected");
		}
	}
	/**
	 * Returns true at once for a caller-supplied connection, and reuses an already-held pooled
	 * connection rather than taking a second one.
	 */
	private boolean openConnections() {
		boolean bOk = true; strError = new String();
		if (bSetConnection == true) return true;
		try { if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_COTA_LIST_ENVIADOS");
		} catch (Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
		return bOk;
	}
	/**
	 * Frees only pooled connections and always clears the reference. A failure is reported through
	 * strError and a false result, not thrown.
	 */
	private boolean closeConnections() {
		boolean bOk = true; strError = new String();
		if (bSetConnection == true) return true;
		try { if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_COTA_LIST_ENVIADOS", conndbcenope);
		} catch (Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
		conndbcenope = null;
		return bOk;
	}
	/**
	 * Builds the nested result as [[query name, ResultSet]] and assigns vResultSet only after
	 * executeQuery succeeds, so a failure leaves the earlier reference in place. SQL errors map to
	 * code -1 and any other exception to code -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try { Vector vResultSetAux = new Vector(1); Vector vResultSetQuery = new Vector(2);
		vResultSetQuery.add(0, "CENOPE_QRY_COTA_LIST_ENVIADOS"); vResultSetQuery.add(1, ps0.executeQuery());
		vResultSetAux.add(0, vResultSetQuery); vResultSet = vResultSetAux;
		return true;
		} catch (SQLException sqlex) { throw new GcqsQuerySystemException(-1,sqlex.toString()); }
	catch (Exception ex) { throw new GcqsQuerySystemException(-2,ex.toString()); } }
}
