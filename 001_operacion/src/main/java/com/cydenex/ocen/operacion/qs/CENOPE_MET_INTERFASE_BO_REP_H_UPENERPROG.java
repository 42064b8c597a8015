/*
 * Runs one fixed report query with no parameters against the dbcenope pool and returns its open
 * ResultSet through the query-executor interface. A caller stores the argument vector with init or
 * with the three-argument execute, then calls execute. Each execute first closes the previous
 * statement and releases any pooled connection. prepare then checks the arguments, opens a
 * connection and builds the statement, and executeQuerys runs it and stores the result. A
 * connection given to setConnection is used as it is and is never returned to the pool by this
 * class.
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

public class CENOPE_MET_INTERFASE_BO_REP_H_UPENERPROG implements IExecutorMethod {

	/**
	 * Scratch error text shared by openConnections, closeConnections and closeStatements; each of
	 * them resets it, so closeStatements saves its own part before closing the connection.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Becomes true once the caller supplies a connection; after that, openConnections and
	 * closeConnections leave conndbcenope alone, so the caller owns its lifetime.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement ps = null;	
	private Pool refPool = Pool.getInstance();			
	private Connection conndbcenope = null;

	/**
	 * Only the method name and the argument vector are kept; the user, profile and locale values
	 * play no part in this query.
	 */
	public void init(String strMethod,Vector vArgumentValues,long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}
	
	/**
	 * A null connection is ignored. Otherwise any pooled connection is released first, while
	 * bSetConnection is still false, so it goes back to the pool before being replaced.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * The single 0 matches setMaxRows(0) in prepare; in JDBC, zero means no row limit.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Reads the ResultSet stored at position 1 of the first block built by executeQuerys, so it is
	 * meaningful only after a successful execute; any other name fails with code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_H_UPENERPROG")) {
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		} else {
			throw new NameNotFoundException(13L,strQueryName);
		}
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * closeStatements runs before prepare, so the earlier statement and connection are released.
	 * In JDBC, closing a statement also closes its ResultSet, so a previous result cannot be used
	 * after this call. SQL failures become code -1.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}

	public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Works like execute(int), but replaces the stored method name and arguments after the old
	 * statement is closed.
	 */
	public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	/**
	 * Tries to close both the statement and the connection even if the first close fails, then
	 * throws one SQLException that carries both messages; ps is cleared in every case.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if (ps != null) {
				ps.close();
			}
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps = null;
		// closeConnections resets strError, so the statement error is saved here and put in front
		// of the connection error afterwards.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) throw new SQLException(strError);
	}	

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		if (vArguments.size() != 1) throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		if (!openConnections()) throw new SQLException(strError);
		Vector vQueryArgument = null;
		vQueryArgument = (Vector) vArguments.get(0);
		// The single block must be empty because the SQL has no placeholders.
		if (vQueryArgument.size() != 0) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
		boolean bArrayExpected = false;
		try {
			// Each row joins these fields with tabs: unit_prod, funciong, unit_ejerc, the summed
			// value, and the reading time as YYYYMMDDHH24:MI:SS. The measures are those of config
			// 3620, and unit_ejerc is the element whose functional code is the parent's parent
			// code. funciong is the function type of the disposition in force at the reading time
			// (config 4021); if there is none, it falls back to the first characteristic of the
			// type under key 4010. Readings count when FEC_HOR_ACT lies between midnight today
			// minus the day count under key 79 and midnight today. Because registro is grouped,
			// each timestamp is summed separately.
			PatternTemplateSQL ptSQL = new PatternTemplateSQL("select unit_PROD||chr(9)||funciong||chr(9)||unit_ejerc||chr(9)||sum(valor)||chr(9)||registro from ( " +
							" select unit_ejerc, unit_prod, nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d " +
							" where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4021 /* Param Asseto en Vigor Hidro */ and b.cod_medida = d.cod_medida and b.fecha = mc.fecha " +							
							" and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor  ), " +							
							" (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b " + 
							" where b.id_secuencial_inventario = melem.id_secuencial_inventario and b.id_tipo_resto =  " +
							" (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 " +
							" )) as funciong,  trim(to_char(mc.VALOR,'999999999D999999')) as valor, TO_CHAR (mc.FECHA, 'YYYYMMDDHH24'||CHR ( 58 )||'MI'||CHR ( 58 )||'SS' ) as Registro  " +
							" from (select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, " +
							" a.cod_funcional, a.id_secuencial_inventario,cod_origen, " +
							" (select id_secuencial_elementos from cenbde_elementos where cod_funcional = b.cod_funcional_padre) as unit_ejerc, " +
							" (select valor_caracteristica from cenbde_valor_carac_tipo where id_tipo_resto in (select codigo as unitta_prodottiva from cenbdt_ref_cod_param where cod_clave = 4013) " +
							" and id_secuencial_inventario = a.id_secuencial_inventario) as unit_prod " +
							" from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b " +
							" where med.cod_config = 3620 /* Param Indicadores. Energ. Programada por Ud. Prod. [Actual] per Unitta Prodottiva */  " +
							" and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS " +
							" and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc " +
							" where mc.COD_MEDIDA = melem.COD_MEDIDA  " +
							" and mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 )  " +
							" and trunc(sysdate, 'DD') ) group by unit_ejerc,funciong,unit_prod,registro");							
			try {
				// nBrowseMode becomes the JDBC result-set type, with read-only concurrency; a
				// template NotEnoughArgumentsException is rethrown as an SQLException and so is
				// reported as code -1.
				ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			} catch (NotEnoughArgumentsException neaex) {
				throw new SQLException(neaex.toString());
			}
			ps.setMaxRows(0);			
		} catch (ClassCastException ex) {
			// bArrayExpected stays false, so any ClassCastException in this block reports code 12.
			throw new GcqsQuerySystemException((bArrayExpected ? 11L : 12L),(bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
	}

	/**
	 * Borrows a pooled connection only when none was supplied and none is held; on failure it
	 * returns false and puts the message in strError, which prepare then throws.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope == null) {					
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_REP_H_UPENERPROG");									
				}		
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
		
	/**
	 * Returns a pooled connection under the dbcenope name and this class's tag, and clears the
	 * reference even if freeing it fails; a supplied connection is left untouched.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope != null) {
					refPool.freeConnection("dbcenope","CENOPE_MET_INTERFASE_BO_REP_H_UPENERPROG",conndbcenope);
				}				
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;	
		}
		return bOk;
	}

	/**
	 * Builds a one-element vector holding the pair [query name, ResultSet], the shape that
	 * getResultSet and getResults expect. vResultSet is replaced only after executeQuery succeeds.
	 * SQL errors map to -1 and any other exception to -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_REP_H_UPENERPROG");
			vResultSetQuery.add(1,ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
	}
}
