/*
 * Runs one fixed SQL query that lists rows of CENOPE_DEIN_DESCARGOS linked through
 * CENOPE_REL_OT_DESC to any of a set of ID_OT values, with texts translated into the caller's
 * language. init stores the language and the arguments. Each execute first closes the previous
 * statement and any pooled connection. prepare then checks the single argument block, opens a
 * pooled connection unless one was injected through setConnection, and builds the statement, and
 * executeQuerys runs it. The open ResultSet is kept under the name CENOPE_DEIN_ASOC_OT_LIST_QRY
 * for getResultSet and getResults until closeStatements or the next execute closes it.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_DEIN_ASOC_OT_LIST_MET implements IExecutorMethod{

	/**
	 * Error text shared by closeStatements, openConnections and closeConnections; each of them
	 * resets it, so a caller must copy it before calling the next one.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Becomes true once a caller supplies a connection. From then on the pool is never asked for
	 * one or given one back, so the caller owns that connection; nothing sets this back to false.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
		strMethodName = strMethod;
		// Uppercased and with each single quote doubled because the value is pasted inside quoted
		// SQL literals; es becomes ES and o'x becomes O''X.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn){
		if(conn!=null){
			// A pooled connection still held goes back to the pool before the caller's connection
			// is adopted; this has to happen while bSetConnection is still false, or
			// closeConnections would skip the release.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		// One entry, 0; prepare likewise calls setMaxRows(0), which JDBC reads as no row limit.
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
		// Valid only after a successful execute, which stores [name, ResultSet] as the first
		// element of vResultSet; any other name raises NameNotFoundException with code 13.
		if( strQueryName.equals("CENOPE_DEIN_ASOC_OT_LIST_QRY")) return (java.sql.ResultSet)((Vector)this.vResultSet.get(0)).get(1);
		throw new isf.domain.gcqs.NameNotFoundException(13,strQueryName);
	}
	
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing first closes the previous statement, and with it its ResultSet, and returns
			// a pooled connection; a failure there also becomes code -1.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(GcqsQuerySystemException ex) {
			throw ex;
		} catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}
	
	public boolean execute(java.lang.String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(GcqsQuerySystemException ex) {
			throw ex;
		} catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}
	
	public Vector getResults() {
		return vResultSet;		
	}
	
	public void closeStatements() throws java.sql.SQLException {
		this.strError = new String();
		boolean bError = false;
		try { 	
			if(ps0!=null) ps0.close();
		} catch (SQLException sqlex) {
			this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}	
		ps0 = null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// closeConnections reset strError, so the statement error copied above is put back in
		// front of any connection error.
		strError = strStmtError + strError;
		if(bError || !bConnOk) throw new SQLException(this.strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		String sQueryToken0 = null;
		// Exactly one argument block is accepted because only one query runs; anything else gives
		// code 6.
		if(vArguments.size()!=1) throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		if(!openConnections()) throw new SQLException(this.strError);
		// The IN (?) list takes the array argument, and 'LAN_i18N' marks where the language code
		// goes. The (+) markers are Oracle outer joins, so rows with no matching type or service
		// are still returned.
		sQueryToken0 = "SELECT   B.ID_OT,   COD_DEIN_DESCARGO_USU ,   1 AS IND_OT ,    CENBDT_TRASLATE_TEXT(C.DES_ESTADO , 'LAN_i18N')AS COD_ESTADO,    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_INSTALACION ,    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_ACT_FISICO ) ) AS DES_ACT_FISICO ,   D.DES_TIPO_DESCARGO AS COD_TIP_DESCARGO ,   (CENBDT_TRASLATE_VIEWID('M04', 'DES', A.COD_SERV_SOLICITANTE, 'LAN_i18N')) AS DES_SERV_SOLICITANTE ,   FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD ,   A.ID_DEIN_DESCARGO as COD_DESCARGO ,    ( SELECT COUNT ( * ) AS NUM_TARJ_PEL FROM CENOPE_DEIN_AGR_TARJ WHERE ( ID_AGR_TARJ in ( SELECT ID_AGR_TARJ AS AGRUPACION FROM CENOPE_DEIN_DESCARGOS   WHERE CENOPE_DEIN_DESCARGOS.ID_DEIN_DESCARGO=A.ID_DEIN_DESCARGO ) ) ) AS NUM_TARJ_PEL ,    ( SELECT MAX ( FEC_HOR_ESTADO_TS ) FROM CENOPE_DEIN_REL_EST_DESC WHERE ID_DEIN_DESCARGO=a.ID_DEIN_DESCARGO and ID_DEIN_ESTADO=12 ) AS FECH_RETIRADA ,    ( SELECT DESCRIPCION FROM CENBDT_V_USUARIOS , CENOPE_DEIN_REL_EST_DESC WHERE CODIGO=COD_USUARIO AND ID_DEIN_DESCARGO=a.ID_DEIN_DESCARGO AND ID_DEIN_ESTADO=12 ) AS USU_CAMBIO_ESTADO,    a.fec_hor_ini_ts, a.fec_hor_fin_ts, a.des_motivo   FROM   CENOPE_DEIN_DESCARGOS A ,   CENOPE_REL_OT_DESC B ,   CENOPE_DEIN_ESTADOS C ,   CENOPE_DEIN_TIPOS_DESC D ,   CENBDT_V_EM_SERVICIOS E   WHERE   A.ID_DEIN_DESCARGO = B.ID_DEIN_DESCARGO   AND   B.ID_OT IN (? )   AND   A.ID_DEIN_ESTADO = C.ID_DEIN_ESTADO   AND   A.ID_DEIN_TIPOS_DESC = D.ID_DEIN_TIPOS_DESC ( + )   AND   A.COD_SERV_SOLICITANTE = E.CODIGO ( + )";
		sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
		Vector vQueryArgument = (Vector)vArguments.get(0);
		if(vQueryArgument.size()!=1) throw new GcqsQuerySystemException(1,"Invalid number of arguments");
		// Becomes true once the template exists, so a ClassCastException from then on is reported
		// as code 11 and one before it as code 12; passing a String instead of a String[] gives
		// code 11.
		boolean bArrayExpected = false;
		try {
			PatternTemplateSQL ptSQL0 = new isf.domain.gcqs.PatternTemplateSQL(sQueryToken0);
			bArrayExpected = true;
			// An empty array is refused with code 19 before any SQL is built.
			if(((String[])vQueryArgument.get(0)).length==0) throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
			ptSQL0.setArgumentArray(0,(String[])vQueryArgument.get(0),1);
			try {
				// No parameter is bound afterwards, so the text from getCompleteForm is what runs;
				// a NotEnoughArgumentsException is rethrown as SQLException and ends up as code
				// -1.
				ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				ps0.setMaxRows(0);
			} catch(NotEnoughArgumentsException neaex) {
				throw new SQLException(neaex.toString());
			}
		} catch(ClassCastException ex) {
			throw new GcqsQuerySystemException(bArrayExpected?11:12,(bArrayExpected?"An array value":"A primitive value")+" was expected");
		}
	}
	
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		// An empty pattern returns the input unchanged; otherwise indexOf would match it at
		// startIdx every time and the loop would never advance. Matches are replaced left to right
		// without overlap, so 'LAN_i18N' with ES gives 'ES'.
		if (aOldPattern.equals("")) return aInput;
		final StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append( aInput.substring(startIdx, idxOld) );
			result.append( aNewPattern );
			startIdx = idxOld + aOldPattern.length();
		}
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		this.strError = new String();
		if(!bSetConnection)
		{
			try {
				// A connection is fetched only when none is held, so a second open does not take
				// another one; a failure is written to strError and reported as false, which
				// prepare turns into an SQLException.
				if(conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_DEIN_ASOC_OT_LIST_MET");
			} catch(Exception excp) { this.strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
		}
		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;
		this.strError = new String();
		if(!bSetConnection)
		{
			try {
				if(conndbcenope!=null) refPool.freeConnection("dbcenope","CENOPE_DEIN_ASOC_OT_LIST_MET",conndbcenope);
			} catch(Exception excp) { this.strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
			// Cleared even when freeConnection failed, so the same connection is not handed back
			// twice.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_DEIN_ASOC_OT_LIST_QRY");
			// The ResultSet stays open and tied to ps0 until the next execute or closeStatements
			// closes the statement.
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			// Replaced only after executeQuery succeeds; SQL errors map to code -1 and any other
			// exception to -2.
			this.vResultSet = vResultSetAux;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		} catch(Exception ex) {
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
		return true;
	}
}
