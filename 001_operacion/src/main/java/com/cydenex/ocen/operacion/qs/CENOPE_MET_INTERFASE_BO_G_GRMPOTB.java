/*
 * Fetches, on a dbcenope connection, each measurement reading configured under cod_config 3418 for
 * the recent date window, and returns it as one ResultSet through the IExecutorMethod methods.
 * Execute first closes any earlier statement and pooled connection, then requires exactly one
 * empty argument block, prepares the fixed SQL and runs it. The outcome is stored as a one-element
 * Vector holding a [query name, ResultSet] pair, read by getResultSet and getResults. After
 * setConnection the supplied connection is used for every run and never freed to the pool.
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

public  class CENOPE_MET_INTERFASE_BO_G_GRMPOTB implements IExecutorMethod{ 

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Stays true once set, which makes openConnections and closeConnections leave the connection
	 * alone.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement preparedStatement = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;
	
	public void init(
				String strMethod,
				Vector vArgumentValues,
				long lUserId,
				String strUserName,
				long lProfileId,
				String strLanguage,
				String strCountry) { 

		strMethodName = strMethod;
		vArguments = vArgumentValues;
	} 

	public void setConnection(Connection conn) {

		if (conn != null) {
			// Frees the pooled connection before it is overwritten; null is ignored.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;	
		}
	}

	public Vector getMaxNumberOfRecords() { 

		Vector vMaxNumberOfRecords = new Vector(1);
		
		// Escribe las posiciones de los queries y el valor máximo de registros.
		vMaxNumberOfRecords.add(0,new Integer(0)); /* queryCENOPE_QRY_INTERFASE_BO_G_GRMPOTB */

		return  vMaxNumberOfRecords;  
	} 


	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

		
		// Requires a prior successful execute, since vResultSet stays null until executeQuerys
		// assigns it; other names give code 13.
		if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_G_GRMPOTB")) {
			return ((ResultSet)((Vector)vResultSet.get(0)).get(1));
		}
	
		throw new NameNotFoundException(13L,strQueryName);  
	}


	/* Execution methods */

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Releases the previous statement and connection so that prepare starts from a clean
			// state.
			closeStatements();
			prepare(nBrowseMode);
			return  executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw (ex);
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L,ex.toString());  
		}
	}
	
	public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException {
			return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			// New arguments take effect before prepare checks them.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw (ex);
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L,ex.toString());  
		}
	}

	public Vector getResults() {
		return vResultSet;
	}
	
	public void closeStatements() throws SQLException {

		strError = new String();
		boolean bError = false;
		
		try {
			
			if (preparedStatement != null) {				
				preparedStatement .close();
			}
		}
		catch (SQLException sqlex) {

			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code="
			+ sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}


		preparedStatement  = null;
		// The statement error text is saved because closeConnections clears strError; both
		// messages go into one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk)
			throw new SQLException(strError);
	}



	/* Private methods */

	private void prepare(int browseMode) throws SQLException,GcqsQuerySystemException {

		// One argument block per query is required, and the count is checked before any connection
		// is opened.
		if(vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

		if (!openConnections())
				throw new SQLException(strError);
		
		Vector vQueryArgument = (Vector)vArguments.get(0);
		// The query takes no bind values, so any value in the block gives code 1.
		if(vQueryArgument.size() != 0)
			throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
		
		boolean bArrayExpected=false;
		try {
			// melem joins each element configured under 3418 to the element whose cod_funcional is
			// its parent code, so an element with no such parent produces no rows. For each
			// reading of that measure dated from today minus the parameter-79 day count through
			// today, the record holds the element, a function type and the value. The function
			// type comes from the disposition measured under config 4020 at that same date, or
			// else from the first characteristic value whose type is in parameter row 4010.
			PatternTemplateSQL patternTemplate = new PatternTemplateSQL(
				"select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4020 /* Param Asseto en Vigor Geo */ and b.cod_medida = d.cod_medida and b.fecha = mc.fecha and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = melem.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)|| trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro from (select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config = 3418 /* Param Indicadores. Media Pot. Bruta por Grupo [Actual]per Gruppo */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')"
);
			try {
			
					preparedStatement = conndbcenope.prepareStatement(patternTemplate.getCompleteForm(), browseMode, ResultSet.CONCUR_READ_ONLY);
					// Zero sets no row cap under JDBC.
					preparedStatement.setMaxRows(0);

			}
			catch (NotEnoughArgumentsException neaex) {

				// Template errors are raised as SQLException, which execute maps to code -1.
				throw new SQLException(neaex.toString());
			}


				}
		catch (ClassCastException ex) {
			throw new GcqsQuerySystemException(bArrayExpected?11L:12L, (bArrayExpected?"An array value":"A primitive value")+" was expected");
		}
	}

	private boolean openConnections() {

		boolean bOk= true;
		strError = new String();
		if(!bSetConnection) {
			
			
			try {
				if (conndbcenope == null) {
					// The pool is called only when no connection is held, with the pool name and
					// this class name.
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_G_GRMPOTB");	
				}
			}
			catch (Exception excp) {
				
				// Failure of any kind becomes false, and the message is kept for prepare.
				strError =
				strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk=false;
			}
		}
		
		return bOk;
	}

	private boolean closeConnections() { 

		boolean bOk = true;
		strError = new String();
		if(!bSetConnection) {
			
			
			try {
				if (conndbcenope != null) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_G_GRMPOTB", conndbcenope); 
				}
			}
			catch (Exception excp) {
					
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk=false;
			}
			// Nulled even if freeing threw, so a later run always asks the pool again.
			conndbcenope = null ;
		}
		
		return bOk;
	}


	private boolean executeQuerys() throws GcqsQuerySystemException {
		
		try {
			Vector vResultSetAux =  new Vector(1); 
			Vector vResultSetQuery = null;

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_G_GRMPOTB");
			// The ResultSet stays usable until the next closeStatements closes its statement.
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);

			// Only a successful query replaces the stored results.
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L,sqlex.toString());  
		}
		catch (Exception ex) {
			// Non-SQL exceptions map to code -2.
			throw new GcqsQuerySystemException(-2L,ex.toString());  
		}
	} 
}
