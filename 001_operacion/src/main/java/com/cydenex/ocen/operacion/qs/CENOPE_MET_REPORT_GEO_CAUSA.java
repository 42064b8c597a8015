/*
 * Builds a monthly energy report by cause for a chosen part of the element hierarchy. It sums the
 * ENE_INDISPONIBLE values of the unioned INGE and DEGE tramo rows per month of one year, up to an
 * end date. Query 0 gives one row per element of two requested types and cause type/code; query 1
 * gives one row per cause for a single node, summed over its whole subtree. Every row also carries
 * the parent element's name (NIVEL1) and the name of a separately chosen element (NIVEL2). execute
 * closes the old statements, prepare builds both new ones, and executeQuerys stores the named
 * result sets that getResultSet returns until the next execute.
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
 * Statements, connection and results are shared instance fields, so one instance handles one
 * execution at a time.
 */
public class CENOPE_MET_REPORT_GEO_CAUSA implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null, vResultSet = null;
	/**
	 * Set by setConnection. From then on the pool is bypassed and the caller owns the connection.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement ps0 = null, ps1 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod; vArguments = vArgumentValues;
	}
	/**
	 * A pooled connection already held is returned to the pool before the injected one takes its
	 * place. A null argument changes nothing.
	 */
	public void setConnection(Connection conn) {
		if (conn != null){ closeConnections();
		conndbcenope = conn; bSetConnection = true; }
	}
	/**
	 * One 0 entry per query, in result order; prepare also sets no JDBC row limit.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(2);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		return vMaxNumberOfRecords;
	}
	/**
	 * Slot 0 holds the per-element query and slot 1 the per-node query, the order executeQuerys
	 * uses. Unknown names raise code 13, and vResultSet is null before a successful execute.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_REPORT_GEO"))
			return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
		if (strQueryName.equals("CENOPE_QRY_REPORT_GEO_AGR"))
			return (ResultSet)(((Vector)vResultSet.get(1)).get(1));
		throw new NameNotFoundException(13, strQueryName);
	}
	public boolean execute() throws GcqsQuerySystemException {
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		// closeStatements must run first so the previous statements and pooled connection are
		// released before prepare opens new ones; SQL failures become code -1.
		try { this.closeStatements(); this.prepare(nBrowseMode); return this.executeQuerys();
		} catch (GcqsQuerySystemException GcqsEx) { throw GcqsEx;
		} catch (SQLException SQLEx) { throw new GcqsQuerySystemException(-1,SQLEx.toString()); }
	}
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		// The arguments are swapped in only after closing succeeds.
		try { this.closeStatements();
		strMethodName = strMethod; vArguments = vArgumentsParam;
		this.prepare(nBrowseMode);
		return this.executeQuerys();
		} catch (GcqsQuerySystemException GcqsEx) { throw GcqsEx;
		} catch (SQLException SQLEx) { throw new GcqsQuerySystemException(-1,SQLEx.toString()); }
	}
	public Vector getResults() {
		return vResultSet;
	}
	/**
	 * Both statements are attempted and nulled regardless of errors. Statement errors are held in
	 * strStmtError across closeConnections, which clears strError, and everything is thrown
	 * together as one SQLException.
	 */
	public void closeStatements() throws SQLException {
		strError = new String(); boolean bError = false;
		try { if (ps0 != null) ps0.close();
		} catch (SQLException sqlex) {
		strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
		ps0 = null;
		try { if (ps1 != null) ps1.close();
		} catch (SQLException sqlex) {
		strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
		ps1 = null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if( bError || !bConnOk ) throw new SQLException(strError);
	}
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Two blocks are required, one per query, in query order.
		if (vArguments.size() != 2) throw new GcqsQuerySystemException(6 , "Arguments blocks and number queries do not match");
		if (openConnections() == false) throw new SQLException(strError);
		Vector vQueryArgument = null;
		boolean bArrayExpected = false;
		try {
		vQueryArgument = (Vector)vArguments.get(0);
		// Block 0 needs six strings: 0 year, 1 end date-time text, 2 and 3 the two element types,
		// 4 the hierarchy root id, and 5 the id whose name fills NIVEL2. Values are bound in
		// placeholder order, which is why the indexes below are not sequential.
		if (vQueryArgument.size() != 6) throw new GcqsQuerySystemException(1 , "Invalid number of arguments");
		// Each month column adds ENERGIA only when the record's month text matches. For example, a
		// record in month '03' with energy 5 adds 5 to MARZO and 0 to the other eleven columns. A
		// record is kept when its year text equals the year argument and its date is at or before
		// the end date, which gives a year-to-date total. COD_FUNCIONAL_PADRE is grouped so that
		// the NIVEL1 subquery can read it.
		PatternTemplateSQL ptSQL0 = new PatternTemplateSQL("SELECT ELEM.ID_SECUENCIAL_ELEMENTOS , " + "       ELEM.NOM_FUNCIONAL , " + "       CAUSA.TIPO , " + "       ( SELECT PADRE.NOM_FUNCIONAL FROM CENBDE_ELEMENTOS PADRE WHERE PADRE.COD_FUNCIONAL = ELEM.COD_FUNCIONAL_PADRE ) AS NIVEL1 , " + "       ( SELECT GEO.NOM_FUNCIONAL FROM CENBDE_ELEMENTOS GEO WHERE GEO.ID_SECUENCIAL_ELEMENTOS = ? ) AS NIVEL2 , " + "       CAUSA.CODIGO , " + "       SUM ( DECODE ( TO_CHAR ( LOST.FECHA , 'MM' ) , '01' , LOST.ENERGIA , 0 ) ) AS ENERO, " + "       SUM ( DECODE ( TO_CHAR ( LOST.FECHA , 'MM' ) , '02' , LOST.ENERGIA , 0 ) ) AS FEBRERO, " + "       SUM ( DECODE ( TO_CHAR ( LOST.FECHA , 'MM' ) , '03' , LOST.ENERGIA , 0 ) ) AS MARZO, " + "       SUM ( DECODE ( TO_CHAR ( LOST.FECHA , 'MM' ) , '04' , LOST.ENERGIA , 0 ) ) AS ABRIL, " + "       SUM ( DECODE ( TO_CHAR ( LOST.FECHA , 'MM' ) , '05' , LOST.ENERGIA , 0 ) ) AS MAYO, " + "       SUM ( DECODE ( TO_CHAR ( LOST.FECHA , 'MM' ) , '06' , LOST.ENERGIA , 0 ) ) AS JUNIO, " + "       SUM ( DECODE ( TO_CHAR ( LOST.FECHA , 'MM' ) , '07' , LOST.ENERGIA , 0 ) ) AS JULIO, " + "       SUM ( DECODE ( TO_CHAR ( LOST.FECHA , 'MM' ) , '08' , LOST.ENERGIA , 0 ) ) AS AGOSTO, " + "       SUM ( DECODE ( TO_CHAR ( LOST.FECHA , 'MM' ) , '09' , LOST.ENERGIA , 0 ) ) AS SEPTIEMBRE, " + "       SUM ( DECODE ( TO_CHAR ( LOST.FECHA , 'MM' ) , '10' , LOST.ENERGIA , 0 ) ) AS OCTUBRE, " + "       SUM ( DECODE ( TO_CHAR ( LOST.FECHA , 'MM' ) , '11' , LOST.ENERGIA , 0 ) ) AS NOVIEMBRE, " + "       SUM ( DECODE ( TO_CHAR ( LOST.FECHA , 'MM' ) , '12' , LOST.ENERGIA , 0 ) ) AS DICIEMBRE " + "  FROM ( SELECT ID_SECUENCIAL_ELEMENTOS , NOM_FUNCIONAL , COD_FUNCIONAL_PADRE , COD_TIPO_ELEMENTO " + "           FROM CENBDE_ELEMENTOS " + "          START WITH ID_SECUENCIAL_ELEMENTOS = ? " + "        CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE ) ELEM , ( SELECT DET.COD_NODO_ASOCIADO AS NODO , INC.ID_CAUSA , TRAMO.FEC_HOR_INI_TS AS FECHA , NVL ( TRAMO.ENE_INDISPONIBLE , 0 ) AS ENERGIA " + "           FROM CENOPE_INGE_INCIDENCIAS INC , CENOPE_INGE_DETALLE DET , CENOPE_INGE_TRAMOS TRAMO " + "          WHERE DET.ID_INGE_INCIDENCIA = INC.ID_INGE_INCIDENCIA " + "            AND TRAMO.ID_INGE_DETALLE = DET.ID_INGE_DETALLE " + "          UNION ALL " + "         SELECT DET.COD_NODO_ASOCIADO AS NODO , DES.ID_CAUSA , TRAMO.FEC_HOR_INI_TS AS FECHA , NVL ( TRAMO.ENE_INDISPONIBLE , 0 ) AS ENERGIA " + "           FROM CENOPE_DEGE_DESCARGOS DES , CENOPE_DEGE_DETALLE DET , CENOPE_DEGE_TRAMOS TRAMO " + "          WHERE DET.ID_DEGE_DESCARGO = DES.ID_DEGE_DESCARGO " + "            AND TRAMO.ID_DEGE_DETALLE = DET.ID_DEGE_DETALLE ) LOST , CENOPE_COMUN_CAUSA CAUSA " + " WHERE ELEM.COD_TIPO_ELEMENTO IN ( ? , ? ) " + "   AND LOST.NODO = TO_CHAR ( ELEM.ID_SECUENCIAL_ELEMENTOS ) " + "   AND CAUSA.ID_CAUSA = LOST.ID_CAUSA " + "   AND TO_CHAR ( LOST.FECHA , 'YYYY' ) = ? " + "   AND LOST.FECHA <= ? " + " GROUP BY ELEM.ID_SECUENCIAL_ELEMENTOS , ELEM.NOM_FUNCIONAL , ELEM.COD_FUNCIONAL_PADRE , CAUSA.TIPO , CAUSA.CODIGO " + " ORDER BY ELEM.NOM_FUNCIONAL , CAUSA.TIPO , CAUSA.CODIGO ");
		bArrayExpected = false;
		ptSQL0.setArgument(0, (String) vQueryArgument.get(5), 0 );
		bArrayExpected = false;
		ptSQL0.setArgument(1, (String) vQueryArgument.get(4), 0 );
		bArrayExpected = false;
		ptSQL0.setArgument(2, (String) vQueryArgument.get(2), 0 );
		bArrayExpected = false;
		ptSQL0.setArgument(3, (String) vQueryArgument.get(3), 0 );
		bArrayExpected = false;
		ptSQL0.setArgument(4, (String) vQueryArgument.get(0), 0 );
		bArrayExpected = false;
		// The end date goes to the template as a TO_DATE expression with flag 1 rather than as a
		// plain value with 0. Single quotes in the text are doubled, so a'b becomes a''b and stays
		// inside the literal.
		ptSQL0.setArgument(5, "TO_DATE('" +((String) vQueryArgument.get(1)).replaceAll("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.?')", 1 );
		try { ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
		} catch (NotEnoughArgumentsException neaex) { throw new SQLException(neaex.toString()); }
		vQueryArgument = (Vector)vArguments.get(1);
		// Block 1 needs four strings: 0 year, 1 end date-time text, 2 node id, and 3 the NIVEL2
		// element id.
		if (vQueryArgument.size() != 4) throw new GcqsQuerySystemException(1 , "Invalid number of arguments");
		// NODO is fixed to the node id and the walk starts at that same id, so all subtree records
		// fold into one row per cause type/code for that node. NIVEL1 is the node's parent name.
		PatternTemplateSQL ptSQL1 = new PatternTemplateSQL("SELECT NODO.ID_SECUENCIAL_ELEMENTOS , " + "       NODO.NOM_FUNCIONAL , " + "       CAUSA.TIPO , " + "       ( SELECT PADRE.NOM_FUNCIONAL FROM CENBDE_ELEMENTOS PADRE WHERE PADRE.COD_FUNCIONAL = NODO.COD_FUNCIONAL_PADRE ) AS NIVEL1 , " + "       ( SELECT GEO.NOM_FUNCIONAL FROM CENBDE_ELEMENTOS GEO WHERE GEO.ID_SECUENCIAL_ELEMENTOS = ? ) AS NIVEL2 , " + "       CAUSA.CODIGO , " + "       SUM ( DECODE ( TO_CHAR ( LOST.FECHA , 'MM' ) , '01' , LOST.ENERGIA , 0 ) ) AS ENERO, " + "       SUM ( DECODE ( TO_CHAR ( LOST.FECHA , 'MM' ) , '02' , LOST.ENERGIA , 0 ) ) AS FEBRERO, " + "       SUM ( DECODE ( TO_CHAR ( LOST.FECHA , 'MM' ) , '03' , LOST.ENERGIA , 0 ) ) AS MARZO, " + "       SUM ( DECODE ( TO_CHAR ( LOST.FECHA , 'MM' ) , '04' , LOST.ENERGIA , 0 ) ) AS ABRIL, " + "       SUM ( DECODE ( TO_CHAR ( LOST.FECHA , 'MM' ) , '05' , LOST.ENERGIA , 0 ) ) AS MAYO, " + "       SUM ( DECODE ( TO_CHAR ( LOST.FECHA , 'MM' ) , '06' , LOST.ENERGIA , 0 ) ) AS JUNIO, " + "       SUM ( DECODE ( TO_CHAR ( LOST.FECHA , 'MM' ) , '07' , LOST.ENERGIA , 0 ) ) AS JULIO, " + "       SUM ( DECODE ( TO_CHAR ( LOST.FECHA , 'MM' ) , '08' , LOST.ENERGIA , 0 ) ) AS AGOSTO, " + "       SUM ( DECODE ( TO_CHAR ( LOST.FECHA , 'MM' ) , '09' , LOST.ENERGIA , 0 ) ) AS SEPTIEMBRE, " + "       SUM ( DECODE ( TO_CHAR ( LOST.FECHA , 'MM' ) , '10' , LOST.ENERGIA , 0 ) ) AS OCTUBRE, " + "       SUM ( DECODE ( TO_CHAR ( LOST.FECHA , 'MM' ) , '11' , LOST.ENERGIA , 0 ) ) AS NOVIEMBRE, " + "       SUM ( DECODE ( TO_CHAR ( LOST.FECHA , 'MM' ) , '12' , LOST.ENERGIA , 0 ) ) AS DICIEMBRE " + "  FROM CENBDE_ELEMENTOS NODO , ( SELECT ID_SECUENCIAL_ELEMENTOS , NOM_FUNCIONAL , COD_FUNCIONAL_PADRE , COD_TIPO_ELEMENTO " + "           FROM CENBDE_ELEMENTOS " + "          START WITH ID_SECUENCIAL_ELEMENTOS = ? " + "        CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE ) ELEM , ( SELECT DET.COD_NODO_ASOCIADO AS NODO , INC.ID_CAUSA , TRAMO.FEC_HOR_INI_TS AS FECHA , NVL ( TRAMO.ENE_INDISPONIBLE , 0 ) AS ENERGIA " + "           FROM CENOPE_INGE_INCIDENCIAS INC , CENOPE_INGE_DETALLE DET , CENOPE_INGE_TRAMOS TRAMO " + "          WHERE DET.ID_INGE_INCIDENCIA = INC.ID_INGE_INCIDENCIA " + "            AND TRAMO.ID_INGE_DETALLE = DET.ID_INGE_DETALLE " + "          UNION ALL " + "         SELECT DET.COD_NODO_ASOCIADO AS NODO , DES.ID_CAUSA , TRAMO.FEC_HOR_INI_TS AS FECHA , NVL ( TRAMO.ENE_INDISPONIBLE , 0 ) AS ENERGIA " + "           FROM CENOPE_DEGE_DESCARGOS DES , CENOPE_DEGE_DETALLE DET , CENOPE_DEGE_TRAMOS TRAMO " + "          WHERE DET.ID_DEGE_DESCARGO = DES.ID_DEGE_DESCARGO " + "            AND TRAMO.ID_DEGE_DETALLE = DET.ID_DEGE_DETALLE ) LOST , CENOPE_COMUN_CAUSA CAUSA " + " WHERE NODO.ID_SECUENCIAL_ELEMENTOS = ? " + "   AND LOST.NODO = TO_CHAR ( ELEM.ID_SECUENCIAL_ELEMENTOS ) " + "   AND CAUSA.ID_CAUSA = LOST.ID_CAUSA " + "   AND TO_CHAR ( LOST.FECHA , 'YYYY' ) = ? " + "   AND LOST.FECHA <= ? " + " GROUP BY NODO.ID_SECUENCIAL_ELEMENTOS , NODO.NOM_FUNCIONAL , NODO.COD_FUNCIONAL_PADRE , CAUSA.TIPO , CAUSA.CODIGO " + " ORDER BY CAUSA.TIPO , CAUSA.CODIGO ");
		bArrayExpected = false;
		ptSQL1.setArgument(0, (String) vQueryArgument.get(3), 0 );
		bArrayExpected = false;
		// Element 2 is bound twice: here as the walk start and next as the NODO filter.
		ptSQL1.setArgument(1, (String) vQueryArgument.get(2), 0 );
		bArrayExpected = false;
		ptSQL1.setArgument(2, (String) vQueryArgument.get(2), 0 );
		bArrayExpected = false;
		ptSQL1.setArgument(3, (String) vQueryArgument.get(0), 0 );
		bArrayExpected = false;
		// The end date is built the same way as in block 0, with quotes doubled.
		ptSQL1.setArgument(4, "TO_DATE('" +((String) vQueryArgument.get(1)).replaceAll("'", "''") + "', 'YYYY-MM-DD HH24:MI:SS.?')", 1 );
		try { ps1 = conndbcenope.prepareStatement(ptSQL1.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// 0 means no JDBC row limit.
		ps1.setMaxRows(0);
		} catch (NotEnoughArgumentsException neaex) { throw new SQLException(neaex.toString()); }
		} catch (ClassCastException ccex) {
			// bArrayExpected is never true, so any cast failure reports code 12.
			throw new GcqsQuerySystemException((bArrayExpected)?11:12, ((bArrayExpected)?"An array value":"A primitive value") + " was expected");
		}
	}
	private boolean openConnections() {
		boolean bOk = true; strError = new String();
		if (bSetConnection == true) return true;
		// Asks the pool only when no connection is held. A pool error becomes false plus text in
		// strError, which prepare rethrows.
		try { if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_REPORT_GEO_CAUSA");
		} catch (Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
		return bOk;
	}
	private boolean closeConnections() {
		boolean bOk = true; strError = new String();
		if (bSetConnection == true) return true;
		// The field is nulled even if freeing fails, so the next open fetches a new connection.
		try { if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_REPORT_GEO_CAUSA", conndbcenope);
		} catch (Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
		conndbcenope = null;
		return bOk;
	}
	/**
	 * Runs both queries before publishing them, so a failure in either leaves vResultSet
	 * untouched. SQL errors map to code -1 and others to -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try { Vector vResultSetAux = new Vector(2);
		Vector vResultSetQuery0 = new Vector(2);
		vResultSetQuery0.add(0, "CENOPE_QRY_REPORT_GEO"); vResultSetQuery0.add(1, ps0.executeQuery());
		vResultSetAux.add(0, vResultSetQuery0);
		Vector vResultSetQuery1 = new Vector(2);
		vResultSetQuery1.add(0, "CENOPE_QRY_REPORT_GEO_AGR"); vResultSetQuery1.add(1, ps1.executeQuery());
		vResultSetAux.add(1, vResultSetQuery1);
		vResultSet = vResultSetAux;
		return true;
		} catch (SQLException sqlex) { throw new GcqsQuerySystemException(-1,sqlex.toString()); }
	catch (Exception ex) { throw new GcqsQuerySystemException(-2,ex.toString()); } }
}
