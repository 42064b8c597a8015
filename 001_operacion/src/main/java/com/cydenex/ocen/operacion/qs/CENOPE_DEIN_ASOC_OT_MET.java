/*
 * Runs one fixed SQL query that returns rows of CENOPE_DEIN_DESCARGOS linked through
 * CENOPE_REL_OT_DESC to a single ID_OT, with texts translated into the caller's language. init
 * stores the language and the arguments. Each execute first closes the previous statement and any
 * pooled connection. prepare opens a connection unless one was injected through setConnection and
 * prepares the statement, then executeQuerys binds the ID_OT and runs it. The open ResultSet is
 * published under CENOPE_DEIN_ASOC_OT_QRY for getResultSet and getResults until closeStatements or
 * the next execute closes it.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_DEIN_ASOC_OT_MET implements IExecutorMethod{

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Becomes true once a caller supplies a connection; from then on the pool is neither asked for
	 * nor given back a connection, and nothing sets this back to false.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
		strMethodName = strMethod;
		// Uppercased and with single quotes doubled because the value is pasted inside quoted SQL
		// literals; o'x becomes O''X.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn){
		if(conn!=null){
			// The pooled connection is returned while bSetConnection is still false; after the
			// flag is set, closeConnections would skip the release.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
		// Works only after a successful execute has filled vResultSet with [name, ResultSet]; any
		// other name raises NameNotFoundException with code 13.
		if( strQueryName.equals("CENOPE_DEIN_ASOC_OT_QRY")) return (java.sql.ResultSet)((Vector)this.vResultSet.get(0)).get(1);
		throw new isf.domain.gcqs.NameNotFoundException(13,strQueryName);
	}
	
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing first closes the previous statement and its ResultSet and frees a pooled
			// connection; any SQLException here or later becomes code -1.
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
			// The given method name and arguments replace those from init before the statement is
			// rebuilt.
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
		// closeConnections reset strError, so the saved statement error is put back in front of
		// any connection error.
		strError = strStmtError + strError;
		if(bError || !bConnOk) throw new SQLException(this.strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		String sQueryToken0 = null;
		// One argument block per query, and only one query runs; anything else gives code 6.
		if(vArguments.size()!=1) throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		// The connection and statement are opened before the argument is checked in executeQuerys,
		// so a bad argument leaves both open until the next execute or closeStatements.
		if(!openConnections()) throw new SQLException(this.strError);
		// B.ID_OT = ? is bound in executeQuerys; the (+) markers are Oracle outer joins that keep
		// rows with no matching type or service.
		sQueryToken0 = "SELECT   COD_DEIN_DESCARGO_USU ,   1 AS IND_OT ,    CENBDT_TRASLATE_TEXT(C.DES_ESTADO , 'LAN_i18N')AS COD_ESTADO,    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_INSTALACION ,    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_ACT_FISICO ) ) AS DES_ACT_FISICO ,   D.DES_TIPO_DESCARGO AS COD_TIP_DESCARGO ,   (CENBDT_TRASLATE_VIEWID('M04', 'DES', A.COD_SERV_SOLICITANTE, 'LAN_i18N')) AS DES_SERV_SOLICITANTE ,   FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD ,   A.ID_DEIN_DESCARGO as COD_DESCARGO ,    ( SELECT COUNT ( * ) AS NUM_TARJ_PEL FROM CENOPE_DEIN_AGR_TARJ WHERE ( ID_AGR_TARJ in ( SELECT ID_AGR_TARJ AS AGRUPACION FROM CENOPE_DEIN_DESCARGOS   WHERE CENOPE_DEIN_DESCARGOS.ID_DEIN_DESCARGO=A.ID_DEIN_DESCARGO ) ) ) AS NUM_TARJ_PEL ,    ( SELECT MAX ( FEC_HOR_ESTADO_TS ) FROM CENOPE_DEIN_REL_EST_DESC WHERE ID_DEIN_DESCARGO=a.ID_DEIN_DESCARGO and ID_DEIN_ESTADO=12 ) AS FECH_RETIRADA ,    ( SELECT DESCRIPCION FROM CENBDT_V_USUARIOS , CENOPE_DEIN_REL_EST_DESC WHERE CODIGO=COD_USUARIO AND ID_DEIN_DESCARGO=a.ID_DEIN_DESCARGO AND ID_DEIN_ESTADO=12 ) AS USU_CAMBIO_ESTADO   FROM   CENOPE_DEIN_DESCARGOS A ,   CENOPE_REL_OT_DESC B ,   CENOPE_DEIN_ESTADOS C ,   CENOPE_DEIN_TIPOS_DESC D ,   CENBDT_V_EM_SERVICIOS E   WHERE   A.ID_DEIN_DESCARGO = B.ID_DEIN_DESCARGO   AND   B.ID_OT = ?   AND   A.ID_DEIN_ESTADO = C.ID_DEIN_ESTADO   AND   A.ID_DEIN_TIPOS_DESC = D.ID_DEIN_TIPOS_DESC ( + )   AND   A.COD_SERV_SOLICITANTE = E.CODIGO ( + )";
		sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
		ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit under JDBC.
		ps0.setMaxRows(0);
	}
	
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		// An empty pattern returns the input unchanged, since indexOf would match it at startIdx
		// forever; otherwise every occurrence is replaced left to right, so 'LAN_i18N' with ES
		// gives 'ES'.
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
				// A pool connection is fetched only if none is held; a failure goes into strError
				// and returns false.
				if(conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_DEIN_ASOC_OT_MET");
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
				if(conndbcenope!=null) refPool.freeConnection("dbcenope","CENOPE_DEIN_ASOC_OT_MET",conndbcenope);
			} catch(Exception excp) { this.strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
			// Cleared even when freeConnection failed, so the connection is not returned twice.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector)vArguments.get(0);
			if(vQueryArgument.size()!=1) throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			// The string is parsed as a Double and truncated toward zero: 12.7 binds 12 and 1e3
			// binds 1000; a non-numeric string throws NumberFormatException, reported as code -2.
			ps0.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_DEIN_ASOC_OT_QRY");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			// Replaced only after executeQuery succeeds, and the ResultSet stays open with ps0.
			this.vResultSet = vResultSetAux;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		} catch(GcqsQuerySystemException ex) {
			throw ex;
		} catch(Exception ex) {
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
		return true;
	}
}
