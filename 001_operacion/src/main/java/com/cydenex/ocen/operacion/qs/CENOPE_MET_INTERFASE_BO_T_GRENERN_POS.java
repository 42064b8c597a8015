/*
 * Runs one fixed, parameterless SQL query through the GCQS executor interface and returns its rows
 * as a forward-only or scrollable read-only result set. Each row is a single tab-separated text
 * column holding an element id, its function type, a measurement value and its timestamp. The
 * measurements come from configuration 3335 and fall within a window that ends at today's
 * midnight. A call to execute first releases the previous statement and pooled connection, then
 * validates the arguments, reconnects, prepares and runs the query. Results are then read with
 * getResultSet or getResults.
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

public class CENOPE_MET_INTERFASE_BO_T_GRENERN_POS implements IExecutorMethod
{
	/**
	 * Holds the error text from the last connection open or close. Both connection helpers reset
	 * it to empty, so any text a caller needs must be saved before calling them.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Once true, the connection belongs to the caller: the open and close helpers skip the pool
	 * and never clear it.
	 */
	private boolean bSetConnection = false;
					
	private PreparedStatement ps0 = null;
		
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;
	
	public CENOPE_MET_INTERFASE_BO_T_GRENERN_POS()
	{
	}
	
	public void init(String strMethod,Vector vArgumentValues,long lUserId,
		String strUserName,long lProfileId,String strLanguage,String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}
	
	public void setConnection(Connection conn)
	{
		// A null connection is ignored, so pooled mode stays in effect. Otherwise any pooled
		// connection is handed back to the pool before the caller's connection replaces it.
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}
	
	public Vector getMaxNumberOfRecords()
	{
		// One entry per query. Its zero matches the setMaxRows(0) in prepare, which JDBC treats as
		// no row limit.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Precondition: an execute call must have succeeded first, because vResultSet stays null
		// until then. Any other name throws code 13.
		if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_GRENERN_POS")) return(ResultSet) (
			(Vector)vResultSet.get(0)).get(1);
		throw new NameNotFoundException(13,strQueryName);
	}
	
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		// The order matters: cleanup frees the old statement and pooled connection before prepare
		// opens a new one. An SQLException from either step becomes code -1, while GCQS exceptions
		// pass through unchanged.
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}
	
	public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode)
		throws GcqsQuerySystemException
	{
		try {
			// Cleanup runs before the new method name and arguments are stored, so a failed
			// cleanup leaves the previous ones in place.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}
	
	public Vector getResults()
	{
		return vResultSet;
	}
	
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
			
		try {
			if (ps0 != null) ps0.close();
		}
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + 
				sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// The statement reference is dropped even if closing it failed, so the next prepare always
		// builds a new one.
		ps0 = null;
			
		// closeConnections overwrites strError, so the statement text is saved and put back in
		// front. If both steps fail, the message is the statement line followed by the pool line.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ((bError) || (!bConnOk))
			throw new SQLException(strError);
	}
	
	private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
	{
		// There must be exactly one argument block, one per query.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L,
				"Arguments blocks and number queries do not match");
			
		if (!openConnections())
			throw new SQLException(strError);
			
		boolean bArrayExpected = false;
		
		Vector vQueryArgument = (Vector)vArguments.get(0);
		// The SQL has no bind placeholders, so its argument block must be empty.
		if (vQueryArgument.size() != 0)
			throw new GcqsQuerySystemException(1L,
				"Invalid number of arguments");
		
		try {
			// The function type comes from the disposition in force at the reading's time. If
			// there is none, the first matching inventory characteristic is used. CHR(58) is a
			// colon, so the time reads YYYYMMDDHH24:MI:SS. The window is inclusive at both ends:
			// if the parameter under key 79 holds 3, it runs from midnight three days back through
			// midnight today.
			PatternTemplateSQL ptSQL0 = new PatternTemplateSQL("select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4019 /* Param Asseto en Vigor */ and b.cod_medida = d.cod_medida and b.fecha = mc.fecha and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = melem.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)|| trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro from (select cod_medida, a.id_secuencial_elementos, decode(b.cod_tipo_elemento,(select codigo as tipo_elemento_modulo from cenbdt_REF_cod_param where cod_clave = 4006), b.id_secuencial_elementos,a.id_secuencial_elementos) as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config = 3335 /* Param Indicadores. Energía Neta Posible por Grupo [Actual]per Gruppo */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");
			try {
				ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				ps0.setMaxRows(0);
			}
			catch (NotEnoughArgumentsException neaex) {
				throw new SQLException(neaex.toString());
			}
		}
		catch (ClassCastException ex) {
			throw new GcqsQuerySystemException((bArrayExpected) ? 11L :
				12L,
				((bArrayExpected) ? "An array value" : "A primitive value") + " was expected");
		}
	}
	
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
			
		if (!bSetConnection) {
			try {
				// A connection is fetched only when none is held, so repeated opens reuse it.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_T_GRENERN_POS");
					
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
			
		if (!bSetConnection) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope","CENOPE_MET_INTERFASE_BO_T_GRENERN_POS",conndbcenope);
					
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// The reference is cleared even when freeing it fails, so the next open asks the pool
			// again.
			conndbcenope = null;
		}
		return bOk;
	}
	
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try {
			// The result is built as [[query name, ResultSet]]. vResultSet is replaced only after
			// executeQuery succeeds, so on failure the earlier result stays. SQL errors map to -1
			// and any other error to -2.
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);
				
			vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_T_GRENERN_POS");
			vResultSetQuery.add(1,ps0.executeQuery());
				
			vResultSetAux.add(0,vResultSetQuery);
				
			vResultSet = vResultSetAux;
			
		}
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}
		catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
		return true;
	}
}
