/*
 * Runs a fixed batch of nine read-only queries against the "dbcenshp" database and hands back each
 * result set labelled with its query name. Arguments come as nine blocks, one per query, given
 * through init or the execute overloads. Each execute first closes earlier statements and releases
 * any pooled connection, then prepare opens a connection and builds all nine statements, and
 * executeQuerys binds each block and runs the queries in a fixed order. Callers then read results
 * through getResults or getResultSet by name. The result sets stay usable only until
 * closeStatements or the next execute closes their statements.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_MET_CLOSING_PERIOD_VERIFY_CLOSING implements IExecutorMethod {

    /**
     * Collects error text from the last open, close or statement cleanup; openConnections,
     * closeConnections and closeStatements each reset it before adding to it.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Nine argument blocks, each a Vector, in this order: download, load, cistern, planif,
     * measurements, measuring, param, acu oper, balance.
     */
    private Vector vArguments = null;
    /**
     * Each entry is a two-element Vector holding the query name and its ResultSet; it is replaced
     * only after all nine queries have run.
     */
    private Vector vResultSet = null;
    /**
     * Once true, openConnections and closeConnections leave the connection alone, so a connection
     * given by the caller is never returned to the pool here; nothing in this class sets it back
     * to false.
     */
    private boolean bSetConnection = false;
    private PreparedStatement psDownload = null;
    private PreparedStatement psLoad = null;
    private PreparedStatement psCistern = null;
    private PreparedStatement psPlanif = null;
    private PreparedStatement psMeasurements = null;
    private PreparedStatement psMeasuring = null;
    private PreparedStatement psParam = null;
    private PreparedStatement psAcuOper = null;
    private PreparedStatement psBalance = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenshp = null;

    /**
     * Only the method name and argument blocks are kept; the user, profile and locale values are
     * ignored, and nothing is opened until execute.
     */
    public void init(String strMethod,
			 Vector vArgumentValues,
			 long lUserId,
			 String strUserName,
			 long lProfileId,
			 String strLanguage,
			 String strCountry)
    {
	strMethodName = strMethod;
	vArguments = vArgumentValues;
    }

    /**
     * A null connection is ignored. closeConnections runs before the flag is set, so a pooled
     * connection still held from an earlier run goes back to the pool rather than being dropped.
     */
    public void setConnection(Connection conn) {
	if(conn != null) {
	    closeConnections();
	    this.conndbcenshp = conn;
	    bSetConnection = true;
	}
    }

    /**
     * One zero per query, in the same positions as the result list; the statements also call
     * setMaxRows(0), which in JDBC means no row limit.
     */
    public Vector getMaxNumberOfRecords()
    {
	Vector vMaxNumberOfRecords = new Vector(9);
	vMaxNumberOfRecords.add(0, new Integer(0));
	vMaxNumberOfRecords.add(1, new Integer(0));
	vMaxNumberOfRecords.add(2, new Integer(0));
	vMaxNumberOfRecords.add(3, new Integer(0));
	vMaxNumberOfRecords.add(4, new Integer(0));
	vMaxNumberOfRecords.add(5, new Integer(0));
	vMaxNumberOfRecords.add(6, new Integer(0));
	vMaxNumberOfRecords.add(7, new Integer(0));
	vMaxNumberOfRecords.add(8, new Integer(0));
	return vMaxNumberOfRecords;
    }

    /**
     * Maps each query name to its fixed index in vResultSet and returns element 1 of that pair.
     * Before any successful execute, vResultSet is null. An unknown name raises
     * NameNotFoundException with code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
	if(strQueryName.equals("CENSHP_QRY_CLOSING_PERIOD_VERIFY_DOWNLOAD")) return (ResultSet)((Vector)vResultSet.get(0)).get(1);
	else if(strQueryName.equals("CENSHP_QRY_CLOSING_PERIOD_VERIFY_LOAD")) return (ResultSet)((Vector)vResultSet.get(1)).get(1);
	else if(strQueryName.equals("CENSHP_QRY_CLOSING_PERIOD_VERIFY_CISTERN")) return (ResultSet)((Vector)vResultSet.get(2)).get(1);
	else if(strQueryName.equals("CENSHP_QRY_CLOSING_PERIOD_VERIFY_PLANIF")) return (ResultSet)((Vector)vResultSet.get(3)).get(1);
	else if(strQueryName.equals("CENSHP_GET_MEASUREMENTS_GC_QUERY")) return (ResultSet)((Vector)vResultSet.get(4)).get(1);
	else if(strQueryName.equals("CENSHP_GET_MEASURING_GC_QUERY")) return (ResultSet)((Vector)vResultSet.get(5)).get(1);
	else if(strQueryName.equals("CENSHP_QRY_CLOSING_PERIOD_VERIFY_PARAM")) return (ResultSet)((Vector)vResultSet.get(6)).get(1);
	else if(strQueryName.equals("CENSHP_QRY_CLOSING_PERIOD_VERIFY_ACU_OPER")) return (ResultSet)((Vector)vResultSet.get(7)).get(1);
	else if(strQueryName.equals("CENSHP_QRY_CLOSING_PERIOD_VERIFY_BALANCE")) return (ResultSet)((Vector)vResultSet.get(8)).get(1);
	throw new NameNotFoundException(13, strQueryName);
    }

    /**
     * Reuses the method name and arguments stored by init and reads forward only.
     */
    public boolean execute() throws GcqsQuerySystemException {
	return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Statements from an earlier run are closed first so re-executing does not leave them open.
     * GcqsQuerySystemException passes through unchanged, while a SQLException from closing or
     * preparing is wrapped with code -1.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
	try {
	    closeStatements();
	    prepare(nBrowseMode);
	    return executeQuerys();
	} catch(GcqsQuerySystemException ex) {
	    throw ex;
	} catch(SQLException ex) {
	    throw new GcqsQuerySystemException(-1, ex.toString());
	}
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
	return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * The new method name and argument blocks replace the stored ones before any statement is
     * prepared.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
	try {
	    closeStatements();
	    strMethodName = strMethod;
	    vArguments = vArgumentsParam;
	    prepare(nBrowseMode);
	    return executeQuerys();
	} catch(GcqsQuerySystemException ex) {
	    throw ex;
	} catch(SQLException ex) {
	    throw new GcqsQuerySystemException(-1, ex.toString());
	}
    }

    /**
     * Returns the field itself, holding the name and ResultSet pairs from the last successful run.
     */
    public Vector getResults() {
	return vResultSet;
    }

    /**
     * Each statement is closed in its own try so one failure does not stop the rest. Each field is
     * set to null even when close fails, so a later call does not try it again. All messages are
     * gathered and raised together at the end.
     */
    public void closeStatements() throws SQLException {
	strError = new String();
	boolean bError = false;

	try {
	    if(psDownload != null) psDownload.close();
	} catch(SQLException sqlex) {
	    strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
		", State=" + sqlex.getSQLState() + "\r\n";
	    bError = true;
	}
	psDownload = null;

	try {
	    if(psLoad != null) psLoad.close();
	} catch(SQLException sqlex) {
	    strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
		", State=" + sqlex.getSQLState() + "\r\n";
	    bError = true;
	}
	psLoad = null;

	try {
	    if(psCistern != null) psCistern.close();
	} catch(SQLException sqlex) {
	    strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
		", State=" + sqlex.getSQLState() + "\r\n";
	    bError = true;
	}
	psCistern = null;

	try {
	    if(psPlanif != null) psPlanif.close();
	} catch(SQLException sqlex) {
	    strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
		", State=" + sqlex.getSQLState() + "\r\n";
	    bError = true;
	}
	psPlanif = null;

	try {
	    if(psMeasurements != null) psMeasurements.close();
	} catch(SQLException sqlex) {
	    strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
		", State=" + sqlex.getSQLState() + "\r\n";
	    bError = true;
	}
	psMeasurements = null;

	try {
	    if(psMeasuring != null) psMeasuring.close();
	} catch(SQLException sqlex) {
	    strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
		", State=" + sqlex.getSQLState() + "\r\n";
	    bError = true;
	}
	psMeasuring = null;

	try {
	    if(psParam != null) psParam.close();
	} catch(SQLException sqlex) {
	    strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
		", State=" + sqlex.getSQLState() + "\r\n";
	    bError = true;
	}
	psParam = null;

	try {
	    if(psAcuOper != null) psAcuOper.close();
	} catch(SQLException sqlex) {
	    strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
		", State=" + sqlex.getSQLState() + "\r\n";
	    bError = true;
	}
	psAcuOper = null;

	try {
	    if(psBalance != null) psBalance.close();
	} catch(SQLException sqlex) {
	    strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
		", State=" + sqlex.getSQLState() + "\r\n";
	    bError = true;
	}
	psBalance = null;

	// The connection is released even when a statement failed to close; either failure ends
	// in one SQLException.
	String strStmtError = strError;
	// closeConnections resets strError to hold only its own messages, so the statement errors
	// saved in strStmtError are joined back in front of them.
	boolean bConnOk = closeConnections();
	strError = strStmtError + strError;
	// Returns quietly only when every statement closed and the connection was released.
	if(!bError && bConnOk) return;
	throw new SQLException(strError);
    }

    /**
     * Checks the block count, opens the connection, then prepares all nine statements with the
     * caller's scroll type and read-only concurrency.
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
	// The count is checked before a connection is taken, so a wrong block count opens nothing.
	if(vArguments.size() != 9)
	    throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
	// openConnections leaves the pool's failure message in strError, and that message becomes the
	// SQLException text.
	if(!openConnections()) throw new SQLException(strError);
	// Selects downloads that have both an 'A' and a 'D' process row, are not in the approved state
	// read from CENBDT_GLOBAL_CTE, and whose 'A' measurement day is on or before the bound date.
	psDownload = conndbcenshp.prepareStatement("SELECT   " +
 " DESCARGA.ID_DESCARGA," +
 " ANTES.FECHA_MEDICIONES FECHA_ANTES," +
 " DESPUES.FECHA_MEDICIONES FECHA_DESPUES," +
 " (SELECT NOMBRE FROM CENSHP_BUQUE WHERE ID_INV_BUQUE = DESCARGA.ID_BUQUE) AS DES_BUQUE," +
 " DESCARGA.CARGO," +
 " (SELECT NUM_SECUENCIA FROM CENSHP_GC_NUM_SECUENCIA WHERE COD_DESCARGA = DESCARGA.ID_DESCARGA) AS NUM_SECUENCIA," +
 " DESCARGA.ESTADO" +
 " FROM CENSHP_DESCARGA DESCARGA ," +
" CENSHP_DESCARGA DESCARGA2 ," +
" CENSHP_PROCESO_DESCARGA ANTES ," +
" CENSHP_PROCESO_DESCARGA DESPUES" +
 " WHERE" +
" DESCARGA.ID_DESCARGA = ANTES.ID_DESCARGA" +
" AND DESCARGA.ID_DESCARGA = DESPUES.ID_DESCARGA" +
" AND DESCARGA2.ID_DESCARGA = DESPUES.ID_DESCARGA" +
" AND ANTES.F_AD = 'A'" +
" AND DESPUES.F_AD = 'D'" +
" AND DESCARGA.ESTADO <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SHP_GC_ESTADO_APROBADA')" +
" AND TRUNC(ANTES.FECHA_MEDICIONES) <= ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	// Zero lifts any row limit, and each statement below sets it the same way.
	psDownload.setMaxRows(0);
	psLoad = conndbcenshp.prepareStatement("SELECT   " +
 " CARGA.ID_CARGA," +
 " ANTES.FECHA_MEDICIONES FECHA_ANTES," +
 " DESPUES.FECHA_MEDICIONES FECHA_DESPUES," +
 " (SELECT NOMBRE FROM CENSHP_BUQUE WHERE ID_INV_BUQUE = CARGA.ID_BUQUE) AS DES_BUQUE," +
 " CARGA.CARGO," +
 " (SELECT NUM_SECUENCIA FROM CENSHP_GC_NUM_SECUENCIA WHERE COD_CARGA = CARGA.ID_CARGA) AS NUM_SECUENCIA," +
 " CARGA.ESTADO" +
 " FROM CENSHP_CARGA CARGA ," +
" CENSHP_CARGA CARGA2 ," +
" CENSHP_PROCESO_CARGA ANTES ," +
" CENSHP_PROCESO_CARGA DESPUES" +
 " WHERE" +
" CARGA.ID_CARGA = ANTES.ID_CARGA" +
" AND CARGA.ID_CARGA = DESPUES.ID_CARGA" +
" AND CARGA2.ID_CARGA = DESPUES.ID_CARGA" +
" AND ANTES.F_AD = 'A'" +
" AND DESPUES.F_AD = 'D'" +
" AND CARGA.ESTADO <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SHP_GC_ESTADO_APROBADA')" +
" AND TRUNC(ANTES.FECHA_MEDICIONES) <= ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	psLoad.setMaxRows(0);
	// Selects tanker rows still in the pending-validation state whose departure day is on or
	// before the bound date.
	psCistern = conndbcenshp.prepareStatement("SELECT   " +
 " CISTERNAS.ID_GC_CISTERNAS," +
 " CISTERNAS.FECHA_SALIDA," +
 " CISTERNAS.N_ALBARAN" +
 " FROM " +
" CENSHP_GC_CISTERNAS CISTERNAS" +
 " WHERE" +
 " CISTERNAS.ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SHP_GC_ESTADO_PDT_VALIDAR')" +
 " AND TRUNC(CISTERNAS.FECHA_SALIDA) <= ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	psCistern.setMaxRows(0);
	// UNIQUE collapses the repeated rows that the join to DET produces, one for each matching
	// detail row. When the first parameter is 0 the type filter drops out; otherwise TIPO_PROG
	// must equal the second parameter and FLAG_CONGESTION must be 1. For example, the block ("0",
	// "X", date) returns plans of every type.
	psPlanif = conndbcenshp.prepareStatement("SELECT UNIQUE   " +
 " PLANIF.ID_GC_PLANIF," +
 " PLANIF.FECHA_INICIAL," +
 " PLANIF.FECHA_FINAL," +
 " PLANIF.TIPO_PROG," +
 " (SELECT DESCRIPCION FROM CENBDT_V_SHP_TIPOS_PROG WHERE CODIGO = PLANIF.TIPO_PROG) AS DES_TIPO_PROG," +
 " PLANIF.DETALLE," +
 " (SELECT DESCRIPCION FROM CENBDT_V_SHP_TIPOS_DETALLE WHERE CODIGO = PLANIF.DETALLE) AS DES_DETALLE," +
 " PLANIF.CODIGO," +
 " PLANIF.VERSION," +
 " (SELECT EMP_DES_CONTRATA FROM CENBDT_CONTRATA_EMPRESA WHERE COD_CONTRATA = PLANIF.ID_CLIENTE) AS CLIENTE" +
 " FROM " +
"CENSHP_GC_PLANIF PLANIF," +
"CENSHP_GC_PLANIF_DET DET" +
 " WHERE" +
 " PLANIF.ID_GC_PLANIF = DET.ID_GC_PLANIF" +
 " AND (? = 0 OR PLANIF.TIPO_PROG = ? AND PLANIF.FLAG_CONGESTION = 1)" +
 " AND PLANIF.ESTADO <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SHP_GC_ESTADO_CERRADA')" +
 " AND TRUNC(DET.DIA_GAS) <= ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	psPlanif.setMaxRows(0);
	// Takes no parameters, so block 4 must be empty.
	psMeasurements = conndbcenshp.prepareStatement("SELECT   " +
 "	MEDIDAS.COD_MEDIDA, " +
" MEDIDAS.DES_MEDIDA " +
" FROM " +
" CENBDM_MEDIDAS MEDIDAS " +
" WHERE " +
" MEDIDAS.COD_TIPO_MEDIDA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SHP_GC_TYPE_MEA_GASCONTROL')" +
" AND MEDIDAS.COD_PERIODO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SHP_GC_PERIODICIDAD_DIARIA_BDM')" +
" ORDER BY  MEDIDAS.COD_MEDIDA", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	psMeasurements.setMaxRows(0);
	// Both bounds are truncated to the day, and BETWEEN includes them, so a range with the same
	// start and end returns the rows of that single day.
	psMeasuring = conndbcenshp.prepareStatement("SELECT   " +
 "	MEDIDAS.COD_MEDIDA,  " +
" MEDIDAS.DES_MEDIDA," +
" MEDICION.FECHA" +
 " FROM  " +
" CENBDM_MEDICION_S MEDICION," +
" CENBDM_MEDIDAS MEDIDAS" +
 " WHERE" +
 " MEDIDAS.COD_TIPO_MEDIDA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SHP_GC_TYPE_MEA_GASCONTROL') AND" +
 " MEDIDAS.COD_PERIODO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SHP_GC_PERIODICIDAD_DIARIA_BDM') AND" +
 " MEDICION.COD_MEDIDA = MEDIDAS.COD_MEDIDA AND" +
 " TRUNC(MEDICION.FECHA) BETWEEN TRUNC(? ) AND" +
 " TRUNC(? )" +
" ORDER BY  MEDIDAS.COD_MEDIDA, MEDICION.FECHA", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	psMeasuring.setMaxRows(0);
	// Lists blocked parameters that still have a value with no VALOR on or before the bound date.
	psParam = conndbcenshp.prepareStatement("SELECT   " +
 " PARAM.ID_GC_PARAM," +
 " PARAM.NOMBRE," +
 " VALORES.FECHA" +
 " FROM " +
"CENSHP_GC_PARAM PARAM," +
"CENSHP_GC_PARAM_VALORES VALORES" +
 " WHERE" +
 " PARAM.ID_GC_PARAM = VALORES.ID_GC_PARAM" +
 " AND PARAM.BLOQUEADO = 1" +
 " AND TRUNC(VALORES.FECHA) <= ?" +
 " AND VALORES.VALOR IS NULL", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	psParam.setMaxRows(0);
	psAcuOper = conndbcenshp.prepareStatement("SELECT   " +
 " OBA.ID_GC_ACUERDO," +
 " OBA.FECHA_ACUERDO" +
 " FROM " +
"CENSHP_GC_ACUERDOS_OPER OBA" +
 " WHERE" +
 " TRUNC(OBA.FECHA_ACUERDO) <= ?" +
 " AND OBA.ESTADO <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SHP_GC_ESTADO_VALIDADA')", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	psAcuOper.setMaxRows(0);
	// The balance query is built as text rather than bound, because the IN list grows with the
	// array. Its block is therefore checked here in prepare, not in executeQuerys.
	Vector vQueryArgument = (Vector)vArguments.get(8);
	if(vQueryArgument.size() != 2) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
	// Records which cast is in progress, so a ClassCastException maps to code 11 (array expected)
	// or code 12 (primitive expected).
	boolean bArrayExpected = false;
	try {
	    PatternTemplateSQL ptBalance = new PatternTemplateSQL("SELECT   " +
 " FECHAS.TIPO_BALANCE," +
 " FECHAS.FEC_ACTUALIZADO_HASTA" +
 " FROM " +
" CENSHP_FECHAS_BALANCES FECHAS" +
 " WHERE" +
 " FECHAS.TIPO_BALANCE IN ( ? ) AND" +
 " TO_DATE(DECODE(FECHAS.FEC_ACTUALIZADO_HASTA, 'YYYY-MM-DD', '', FECHAS.FEC_ACTUALIZADO_HASTA), 'YYYY-MM-DD') <= ?");
	    bArrayExpected = true;
	    // An empty array is rejected with code 19 before it reaches the IN placeholder.
	    if(((String[])vQueryArgument.get(0)).length == 0)
	        throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
	    ptBalance.setArgumentArray(0, (String[])vQueryArgument.get(0), 0);
	    bArrayExpected = false;
	    // The date is spliced into a TO_DATE literal, so escapeLiteral doubles any single quote: a
	    // value containing O'B becomes O''B and stays inside the quotes.
	    ptBalance.setArgument(1, "TO_DATE('" + escapeLiteral((String)vQueryArgument.get(1)) + "', 'YYYY-MM-DD')", 1);
	    try {
		// getCompleteForm raises NotEnoughArgumentsException if a placeholder was left unset. That
		// exception is turned into a SQLException, which execute then wraps with code -1.
		psBalance = conndbcenshp.prepareStatement(ptBalance.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psBalance.setMaxRows(0);
	    } catch(NotEnoughArgumentsException neaex) {
		throw new SQLException(neaex.toString());
	    }
	} catch(ClassCastException ex) {
	    throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
	}
    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escapeLiteral(String strValue)
    {
	// A null value is returned unchanged.
	if(strValue == null) return null;
	return strValue.replace("'", "''");
    }

    /**
     * A connection is taken from the pool only when none was supplied by the caller and none is
     * already held. A pool failure returns false with the message in strError.
     */
    private boolean openConnections()
    {
	boolean bOk = true;
	strError = new String();
	if(!bSetConnection) {
	    try {
		if(conndbcenshp == null)
		    conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_MET_CLOSING_PERIOD_VERIFY_CLOSING");
	    } catch(Exception excp) {
		strError += "Msg=" + excp.getMessage() + "\r\n";
		bOk = false;
	    }
	}
	return bOk;
    }

    /**
     * Only a pooled connection is freed. The field is cleared even if freeing fails, so the next
     * openConnections asks the pool for a fresh connection.
     */
    private boolean closeConnections()
    {
	boolean bOk = true;
	strError = new String();
	if(!bSetConnection) {
	    try {
		if(conndbcenshp != null)
	            refPool.freeConnection("dbcenshp", "CENSHP_MET_CLOSING_PERIOD_VERIFY_CLOSING", conndbcenshp);
	    } catch(Exception excp) {
		strError += "Msg=" + excp.getMessage() + "\r\n";
		bOk = false;
	    }
	    conndbcenshp = null;
	}
	return bOk;
    }

    /**
     * Binds each block in the order the statements were prepared and pairs every ResultSet with
     * its query name. The pairs collect in a local Vector and are stored in vResultSet only once
     * all nine queries have run. Expected block sizes are 1, 1, 1, 3, 0, 2, 1 and 1, and the
     * balance block is checked in prepare.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
	try {
	    Vector vResultSetAux = new Vector(9);

	    Vector vQueryArgument = (Vector)vArguments.get(0);
	    if(vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
	    // DateConverse turns the string into a java.util.Date, and its epoch milliseconds build
	    // the java.sql.Date for the day comparison.
	    psDownload.setDate(1, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(0)).getTime()));
	    Vector vResultSetDownload = new Vector(2);
	    vResultSetDownload.add(0, "CENSHP_QRY_CLOSING_PERIOD_VERIFY_DOWNLOAD");
	    vResultSetDownload.add(1, psDownload.executeQuery());
	    vResultSetAux.add(0, vResultSetDownload);

	    Vector vQueryArgumentLoad = (Vector)vArguments.get(1);
	    if(vQueryArgumentLoad.size() != 1) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
	    psLoad.setDate(1, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgumentLoad.get(0)).getTime()));
	    Vector vResultSetLoad = new Vector(2);
	    vResultSetLoad.add(0, "CENSHP_QRY_CLOSING_PERIOD_VERIFY_LOAD");
	    vResultSetLoad.add(1, psLoad.executeQuery());
	    vResultSetAux.add(1, vResultSetLoad);

	    Vector vQueryArgumentCistern = (Vector)vArguments.get(2);
	    if(vQueryArgumentCistern.size() != 1) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
	    psCistern.setDate(1, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgumentCistern.get(0)).getTime()));
	    Vector vResultSetCistern = new Vector(2);
	    vResultSetCistern.add(0, "CENSHP_QRY_CLOSING_PERIOD_VERIFY_CISTERN");
	    vResultSetCistern.add(1, psCistern.executeQuery());
	    vResultSetAux.add(2, vResultSetCistern);

	    Vector vQueryArgumentPlanif = (Vector)vArguments.get(3);
	    if(vQueryArgumentPlanif.size() != 3) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
	    // The first planif value is parsed as a Double and truncated, so "1.0" binds as 1 and
	    // "2.7" binds as 2.
	    psPlanif.setLong(1, new Double((String)vQueryArgumentPlanif.get(0)).longValue());
	    psPlanif.setString(2, (String)vQueryArgumentPlanif.get(1));
	    psPlanif.setDate(3, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgumentPlanif.get(2)).getTime()));
	    Vector vResultSetPlanif = new Vector(2);
	    vResultSetPlanif.add(0, "CENSHP_QRY_CLOSING_PERIOD_VERIFY_PLANIF");
	    vResultSetPlanif.add(1, psPlanif.executeQuery());
	    vResultSetAux.add(3, vResultSetPlanif);

	    Vector vQueryArgumentMeasurements = (Vector)vArguments.get(4);
	    // The measurements query has no placeholders, so any value in its block is rejected.
	    if(vQueryArgumentMeasurements.size() != 0) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
	    Vector vResultSetMeasurements = new Vector(2);
	    vResultSetMeasurements.add(0, "CENSHP_GET_MEASUREMENTS_GC_QUERY");
	    vResultSetMeasurements.add(1, psMeasurements.executeQuery());
	    vResultSetAux.add(4, vResultSetMeasurements);

	    Vector vQueryArgumentMeasuring = (Vector)vArguments.get(5);
	    if(vQueryArgumentMeasuring.size() != 2) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
	    // The two values are the start and end of the measuring range, bound in that order.
	    psMeasuring.setDate(1, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgumentMeasuring.get(0)).getTime()));
	    psMeasuring.setDate(2, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgumentMeasuring.get(1)).getTime()));
	    Vector vResultSetMeasuring = new Vector(2);
	    vResultSetMeasuring.add(0, "CENSHP_GET_MEASURING_GC_QUERY");
	    vResultSetMeasuring.add(1, psMeasuring.executeQuery());
	    vResultSetAux.add(5, vResultSetMeasuring);

	    Vector vQueryArgumentParam = (Vector)vArguments.get(6);
	    if(vQueryArgumentParam.size() != 1) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
	    psParam.setDate(1, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgumentParam.get(0)).getTime()));
	    Vector vResultSetParam = new Vector(2);
	    vResultSetParam.add(0, "CENSHP_QRY_CLOSING_PERIOD_VERIFY_PARAM");
	    vResultSetParam.add(1, psParam.executeQuery());
	    vResultSetAux.add(6, vResultSetParam);

	    Vector vQueryArgumentAcuOper = (Vector)vArguments.get(7);
	    if(vQueryArgumentAcuOper.size() != 1) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
	    psAcuOper.setDate(1, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgumentAcuOper.get(0)).getTime()));
	    Vector vResultSetAcuOper = new Vector(2);
	    vResultSetAcuOper.add(0, "CENSHP_QRY_CLOSING_PERIOD_VERIFY_ACU_OPER");
	    vResultSetAcuOper.add(1, psAcuOper.executeQuery());
	    vResultSetAux.add(7, vResultSetAcuOper);

	    Vector vResultSetBalance = new Vector(2);
	    vResultSetBalance.add(0, "CENSHP_QRY_CLOSING_PERIOD_VERIFY_BALANCE");
	    // Its arguments were already written into the SQL text in prepare, so it runs without
	    // binding.
	    vResultSetBalance.add(1, psBalance.executeQuery());
	    vResultSetAux.add(8, vResultSetBalance);
	    vResultSet = vResultSetAux;
	    return true;
	} catch(SQLException sqlex) {
	    throw new GcqsQuerySystemException(-1, sqlex.toString());
	} catch(Exception ex) {
	    throw new GcqsQuerySystemException(-2, ex.toString());
	}
    }
}
