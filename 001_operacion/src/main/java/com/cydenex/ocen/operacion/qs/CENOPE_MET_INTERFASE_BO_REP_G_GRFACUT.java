/*
 * Runs one fixed Oracle query with no parameters against the dbcenope connection and returns its
 * ResultSet through a one-entry results vector. Every execute overload first calls
 * closeStatements, which closes the prior statement and, in pooled mode, hands the connection
 * back. prepare then borrows a connection, validates the arguments and prepares the SQL, and
 * executeQuerys runs it. Each row is one tab-joined string: element id, function type, origin
 * code, formatted value and measurement time.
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

public class CENOPE_MET_INTERFASE_BO_REP_G_GRFACUT implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Becomes true once setConnection receives a non-null connection. From then on the pool is
	 * never asked for or given back conndbcenope, so the caller owns it.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement ps = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public void init(
	String strMethod,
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


	public void setConnection(Connection conn)
	{
		// Null is ignored and the object stays in pooled mode. A pooled connection still held is
		// freed before the caller's is adopted, because bSetConnection is still false at that
		// call.
		if(conn!=null){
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

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Call only after a successful execute: it reads slot 1 of the first [query name,
		// ResultSet] pair built by executeQuerys. An unknown name raises code 13.
		if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_G_GRFACUT"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);

		throw new NameNotFoundException(13,strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Like the overload that takes a method name, this closes an earlier statement first.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing ps also closes the ResultSet of the previous run, so callers must finish
			// reading it before executing again.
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
	 * ps is cleared even when close fails.
	 */
	public void closeStatements() throws SQLException
	{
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
		// closeConnections clears strError, so the statement message is stashed and prepended
		// afterwards. Both failures are then reported in one SQLException, raised only after ps
		// and the connection are released.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk) throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

			// Exactly one argument block is needed, and it must be empty because the SQL has no
			// placeholders. [[]] passes, [] or [[],[]] fail with code 6, and [[x]] fails with code
			// 1.
			if(vArguments.size()!=1) throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

			if(!openConnections()) throw new SQLException(strError);

			Vector vQueryArgument = (Vector)vArguments.get(0);

			if(vQueryArgument.size()!=0) throw new GcqsQuerySystemException(1,"Invalid number of arguments");

			boolean bArrayExpected = false;

			// The function type is taken from the disposition matching the element and measurement
			// date; when that is null, nvl falls back to one inventory characteristic row (rownum
			// < 2). The window spans today's midnight minus the configured day count through
			// today's midnight, inclusive. With a count of 2 on a Wednesday afternoon, rows
			// stamped Monday 00:00 through Wednesday 00:00 qualify.
			try {

				// One tab-separated record per grouped element measurement in the configured day window
				PatternTemplateSQL ptSQL = new PatternTemplateSQL("select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4020 /* Param Asseto en Vigor Geo*/ and b.cod_medida = d.cod_medida and b.fecha = mc.fecha and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = melem.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)|| cod_origen||chr(9)||trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro from (select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config = 3424 /*"+" Param Indicadores. Factor Utiliz. por Grupo [Actual]"+"per Gruppo */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");

				try{
			  		// nBrowseMode is used as the ResultSet type, and setMaxRows(0) means no row
			  		// limit under JDBC.
			  		ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
					ps.setMaxRows(0);
			  	} catch (NotEnoughArgumentsException neaex) {
						throw new SQLException(neaex.toString());
			  	}

			} catch (ClassCastException ex) {
				throw new GcqsQuerySystemException((bArrayExpected)? 11:12,
				((bArrayExpected)?"An array value":"A primitive value")+" was expected");
			} catch (SQLException ex) {
				throw ex;
			}
	}

	/**
	 * Asks the pool only in pooled mode and only when no connection is held. Failure is recorded
	 * in strError and returned as false, which prepare raises as an SQLException.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		if(!bSetConnection){
			try {
				if(conndbcenope==null){
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_REP_G_GRFACUT");
				}
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * In pooled mode the field is nulled even if freeing fails, so the next openConnections
	 * borrows anew. With a caller-supplied connection it is a no-op returning true.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		if(!bSetConnection){
			try {
				if(conndbcenope!=null){
					refPool.freeConnection("dbcenope","CENOPE_MET_INTERFASE_BO_REP_G_GRFACUT",conndbcenope);
				}
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}

	/**
	 * vResultSet changes only on success. SQL errors become code -1 and any other exception code
	 * -2.
	 */
	private boolean executeQuerys()	throws GcqsQuerySystemException
	{
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_REP_G_GRFACUT");
			vResultSetQuery.add(1,ps.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	}

}
