/*
 * Runs a single fixed SQL query that takes no parameters, and exposes its ResultSet through the
 * IExecutorMethod calls. A caller gives init an argument vector with exactly one empty block and
 * may hand in its own connection with setConnection. The caller then calls an execute overload,
 * which closes the previous statement and pooled connection, prepares the query and runs it. The
 * outcome is kept in vResultSet as one [query name, ResultSet] pair. A connection the caller did
 * not supply is borrowed from the "dbcenope" pool, and closeStatements gives it back.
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

public class CENOPE_MET_INTERFASE_BO_T_GRNRENC_T implements IExecutorMethod {

	// error String
	@SuppressWarnings("unused")
	private String strError = null;

	// methos name
	@SuppressWarnings("unused")
	private String strMethodName = null;

	// members
	private Vector vArguments = null;
	/**
	 * Holds one element, itself a two-element Vector of the query name and the open ResultSet; it
	 * stays null until the first successful execute.
	 */
	private Vector vResultSet = null;

	// connection members
	private boolean bSetConnection = false;

	// JDBC members
	private PreparedStatement ps0 = null; 

	// connections of the pool
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;



	/**
	 * init
	 */
	public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry){
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}



	/**
	 * call this method to specify the connections for use
	 */
	public void setConnection(Connection conn){
		if (conn != null){
			// Any pool connection already held is returned before it is replaced. Once
			// bSetConnection is true, openConnections and closeConnections leave the connection
			// alone, so the caller keeps ownership of it.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}



	/**
	 * gets a vector with the maximum number of records of each query
	 */
	public Vector getMaxNumberOfRecords(){
		Vector vMaxNumberOfRecords = new Vector(1);
		// A single zero for the single query, matching setMaxRows(0), which under JDBC means no
		// row limit.
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords; 
	}



	/**
	 * get a named resultset
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Before any successful execute vResultSet is null, so this lookup needs execute to have
		// run first.
		if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_GRNRENC_T"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13,strQueryName);
	}



	/**
	 * execute the defined query 
	 * with default browse mode
	 */
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY); 
	}



	/**
	 * execute the defined query
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

		try{
			// Closing first releases the statement and, for a pooled connection, the connection
			// from any earlier run, which also closes the ResultSet handed out before; prepare
			// then reopens what it needs.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)	{			
			throw ex;
		}
		catch(SQLException ex)			{			
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}



	/**
	 * you can re-execute the defined query
	 */
	public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}



	/**
	 * you can re-execute the defined query
	 */
	public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException {

		try{

			// get ready for a re-execution
			closeStatements();

			// reload the info
			strMethodName = strMethod;
			// Replaces the arguments given to init, so the new vector must again hold exactly one
			// empty block or prepare rejects it.
			vArguments = vArgumentsParam;

			// prepare the query
			prepare(nBrowseMode);

			// re-execute
			return executeQuerys();

		}
		catch (GcqsQuerySystemException ex){			
			throw ex;
		}
		catch (SQLException ex){			
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}



	/**
	 * gets a vector with the resultset
	 */
	public Vector getResults(){
		return vResultSet;
	}



	/**
	 * close all statements
	 */
	public void closeStatements() throws SQLException {

		strError = new String();
		boolean bError = false;

		// close statement 
		try { 
			if (ps0 != null) ps0.close();
		}
		catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;

		// close the connections 
		String strStmtError = strError;
		// closeConnections resets strError, so the statement error is saved first and put back in
		// front afterwards; the SQLException below then carries both messages.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError){
			if (bConnOk)
				return;
		}

		// if we reach this point an error occurred
		throw new SQLException(strError);
	}



	/**
	 * prepare statements
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		// check the block and query numbers
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

		// open connections
		if (!openConnections())
			throw new SQLException(strError);

		// check the block number
		Vector vQueryArgument = (Vector)vArguments.get(0);

		// check the argument number
		if (  vQueryArgument.size() != 0 )
			throw new GcqsQuerySystemException(1,"Invalid number of arguments");

		// <ps0>
		boolean bArrayExpected = false;
		// The query binds no parameters, which is why prepare demands an empty argument block. Its
		// one column, Registro, joins the element id, a function type, the formatted value and the
		// timestamp with chr(9). nvl takes the disposition recorded for the same element and
		// instant, else the first characteristic value of the element's inventory entry. The
		// window runs from today's midnight minus the day count under parameter key 79 to today's
		// midnight inclusive. With 7 stored, readings from midnight seven days ago up to exactly
		// midnight today come back, and later ones today do not.
		try{

			// template
			PatternTemplateSQL ptSQL0 =  new PatternTemplateSQL("select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4019 /* Param Asseto en Vigor */ and b.cod_medida = d.cod_medida and b.fecha = mc.fecha and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = melem.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)|| trim(to_char(mc.VALOR,'999999999D999999'))"+		
					" || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro"+
					" from (select cod_medida, a.id_secuencial_elementos, decode(b.cod_tipo_elemento,(select codigo as tipo_elemento_modulo"+ 
					" from cenbdt_REF_cod_param where cod_clave = 4006),"+ 
					" b.id_secuencial_elementos,a.id_secuencial_elementos) as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen"+ 
					" from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b"+ 
					" where med.cod_config = 3347 /* Param Indicadores. N. Encendidos Req en Templado Grupo [Actual]per Gruppo */"+
					" and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS"+ 
					" and a.cod_funcional_padre = b.cod_funcional"+
					" ) melem, cenbdm_medicion_s mc"+
					" where mc.COD_MEDIDA = melem.COD_MEDIDA"+
					" and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");

			try{

				// prepare the statement
				ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				ps0.setMaxRows(0);
			}
			catch (NotEnoughArgumentsException neaex){
				// getCompleteForm can report missing template arguments; rethrowing as
				// SQLException lets execute map it to code -1.
				throw new SQLException(neaex.toString());
			}
		}	
		catch (ClassCastException ex){
			throw new GcqsQuerySystemException(bArrayExpected?11:12,(bArrayExpected?"An array value":"A primitive value")+" was expected");
		}
		// </ps0>

	}



	/**
	 * open the connections
	 */
	private boolean openConnections(){

		boolean bOk = true;
		strError = new String();

		// open only the connections we do not already have
		if (!bSetConnection){

			// get the connections from the pool 
			try { 
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_T_GRNRENC_T");
			}
			catch( Exception excp ) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false; 
			}
		}

		// return the result
		return bOk;
	}



	/**
	 * close the connections
	 */
	private boolean closeConnections(){

		boolean bOk = true;
		strError = new String();

		// close the connections
		if (!bSetConnection) {
			// A supplied connection is never released here; it belongs to whoever called
			// setConnection.
			try { 
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope","CENOPE_MET_INTERFASE_BO_T_GRNRENC_T",conndbcenope);
			}
			catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeing fails, so the next openConnections borrows a fresh
			// connection.
			conndbcenope = null;
		}

		// return the result
		return bOk;
	}



	/**
	 * Executes the queries.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException{		

		// exceptions
		try{

			// results
			Vector vResultSetAux = new Vector(1);

			// CENOPE_QRY_INTERFASE_BO_T_GRNRENC_T
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_T_GRNRENC_T");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);

			// finish
			vResultSet = vResultSetAux;
			// vResultSet is replaced only after executeQuery has succeeded; failures arrive as
			// exceptions, never as false.
			return true;
		}
		catch (SQLException sqlex){			
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		}
		catch (Exception ex){			
			// Any other runtime failure maps to code -2, keeping -1 for database errors.
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	}

}
