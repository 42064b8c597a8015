/*
 * Runs one fixed, parameterless SQL query and returns its rows, each one tab-separated text column
 * with an element id, a function type, the measured value and its time. execute closes the last
 * statement and pooled connection. prepare then checks the arguments, opens a connection and
 * builds the statement, and executeQuerys runs it and stores the open ResultSet for getResultSet
 * and getResults. bSetConnection decides whether the connection belongs to the pool or to the
 * caller.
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

public class CENOPE_MET_INTERFASE_BO_REP_T_GRMPOTB implements IExecutorMethod
{
	private String strError=null;
	private String strMethodName=null;

	private Vector vArguments=null;
	private Vector vResultSet=null;

	/**
	 * Set once a caller supplies a connection and never reset; from then on openConnections and
	 * closeConnections leave conndbcenope alone.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement preparedStatement=null;
	private Pool refPool=Pool.getInstance();
	private Connection conndbcenope=null;


	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName=strMethod;
		vArguments=vArgumentValues;
	}

	/**
	 * Null is ignored. On a first call bSetConnection is still false, so closeConnections returns
	 * any pooled connection before the field is overwritten.
	 */
	public void setConnection(Connection conn) {
		if (conn!=null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * One entry per query; zero matches setMaxRows(0) in prepare, which in JDBC means no row
	 * limit.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * The ResultSet sits at index 1 of the first inner vector built by executeQuerys, so a
	 * successful execute must come first.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if(strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_T_GRMPOTB"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw (new NameNotFoundException(13L,strQueryName));
	}

	public boolean execute() throws GcqsQuerySystemException{

    return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Each run releases the last statement first, which also closes its ResultSet, so results must
	 * be read before running again. SQL errors are rethrown with code -1.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{

		try
		{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}


	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException{

    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException{

		try
		{
			closeStatements();
			strMethodName=strMethod;
	    vArguments=vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}

	public Vector getResults(){

			return vResultSet;
	}

	public void closeStatements() throws java.sql.SQLException{

		strError = new String();
		boolean bError=false;
		try
		{
			if(preparedStatement!=null) preparedStatement.close();
		}
		catch(SQLException sqlex)
		{
			strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		preparedStatement=null;			
		// closeConnections clears strError, so the statement message is kept here and put before
		// the connection message.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if( !bError && bConnOk ) {		
			return;
		}
		else {
			throw new SQLException(strError);
		}
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		if(vArguments.size()!=1) throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		if(!openConnections()) throw new SQLException(strError);
		Vector vQueryArgument=(Vector)vArguments.get(0);
		// The query has no bind parameters, so the block must be empty. This check runs after
		// openConnections, so on failure the connection stays held until closeStatements.
		if(vQueryArgument.size()!=0) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

		boolean bArrayExpected = false;
		 // Rows are measurements of elements configured under one cod_config whose FEC_HOR_ACT
		 // lies from midnight today minus the day count under CENBDT_REF_COD_PARAM key 79 up to
		 // midnight today, both ends included. A count of 3 gives the three previous whole days
		 // plus that midnight instant. The function type falls back through nvl to one inventory
		 // characteristic value.
		 try {
//INI_QS_SQL
			   PatternTemplateSQL patternTemplate = new PatternTemplateSQL(
	    "select "+
	    "melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| "+
	    "nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d "+
	    "where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4019 /* Param Asseto en Vigor */ "+
	    "and b.cod_medida = d.cod_medida and b.fecha = mc.fecha "+
	    "and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor "+
	    "), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b "+
	    "where b.id_secuencial_inventario = melem.id_secuencial_inventario and b.id_tipo_resto = ("+
	    "select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo "+
	    "and rownum < 2 ))||chr(9)|| "+
	    "trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro "+
    		"from (select cod_medida, a.id_secuencial_elementos, decode(b.cod_tipo_elemento,(select codigo as tipo_elemento_modulo "+
    		"from cenbdt_REF_cod_param where cod_clave = 4006), b.id_secuencial_elementos,a.id_secuencial_elementos) as id_secuencial_padre, "+
    		"a.cod_funcional, a.id_secuencial_inventario,cod_origen "+
    		"from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b "+
    		"where med.cod_config = 3364 /* Param Indicadores. Media Pot. Bruta por Grupo [Actual]per Gruppo */ "+
    		"and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional "+
    		") melem, cenbdm_medicion_s mc "+
    		"where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - "+
    		"( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) "+
    		"and trunc(sysdate, 'DD')"
//FIN_QS_SQL
						);
			 try {
				preparedStatement = conndbcenope.prepareStatement(patternTemplate.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
//INI_QS_CUSTOMIZE_STATEMENT
				preparedStatement.setMaxRows(0);
//FIN_QS_CUSTOMIZE_STATEMENT
			} catch (NotEnoughArgumentsException neaex) {
				throw new SQLException(neaex.toString());
			}
			 }

		catch(ClassCastException ex)
		{
			throw new GcqsQuerySystemException(bArrayExpected?11L:12L,(bArrayExpected?"An array value":"A primitive value")+" was expected");
		}


	}

	/**
	 * Asks the pool only when no connection is supplied or held, so repeated calls reuse it; on
	 * failure returns false with the message in strError.
	 */
	private boolean openConnections() {
		boolean bOk=true;
		strError = new String();
		if(!bSetConnection) {
			try {
				if(conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_T_GRMPOTB");
			}
			catch(Exception excp) {
				strError+= "Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}
   	}
		return bOk;
	}

	/**
	 * Frees and clears a pooled connection even if freeing throws; a caller-supplied one is left
	 * open and set.
	 */
	private boolean closeConnections() {
		boolean bOk=true;
		strError = new String();
		if(!bSetConnection) {
			try {
				if(conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_T_GRMPOTB", conndbcenope);
			}
			catch(Exception excp) {
				strError+= "Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}
			conndbcenope = null;
   	}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException	{
		try	{
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_REP_T_GRMPOTB");
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			// Replaced only after executeQuery succeeds, so a failing run keeps the earlier
			// vector; non-SQL failures get code -2.
			vResultSet = vResultSetAux;
		}
		catch(SQLException sqlex) 
		{
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}
		catch(Exception ex) {
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
		return true;
	}

}
