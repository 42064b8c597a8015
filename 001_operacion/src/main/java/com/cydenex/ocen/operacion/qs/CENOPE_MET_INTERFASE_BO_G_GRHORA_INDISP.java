/*
 * Runs one fixed SQL query with no parameters on a dbcenope connection and returns its ResultSet
 * through the IExecutorMethod methods. Callers supply the argument Vector through init or the
 * two-argument execute, then call execute. Execute closes any earlier statement and pooled
 * connection, checks for exactly one empty argument block, prepares the statement and runs it. The
 * result is kept in vResultSet as a one-element Vector holding a [query name, ResultSet] pair,
 * which getResultSet and getResults read. A connection passed to setConnection is used as is and
 * is never handed back to the pool.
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

public  class CENOPE_MET_INTERFASE_BO_G_GRHORA_INDISP implements IExecutorMethod{ 

	/**
	 * Error text that closeStatements, openConnections and closeConnections each reset to empty;
	 * prepare throws it as the SQLException message when no pooled connection can be obtained.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Once set to true it never goes back to false, so openConnections and closeConnections skip
	 * the pool from then on and the caller keeps ownership of the connection.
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
			// Any pooled connection is freed first, while bSetConnection is still false, so it is
			// not lost when the field is overwritten; a null argument is ignored.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;	
		}
	}

	public Vector getMaxNumberOfRecords() { 

		Vector vMaxNumberOfRecords = new Vector(1);
		
		// Escribe las posiciones de los queries y el valor máximo de registros.
		vMaxNumberOfRecords.add(0,new Integer(0)); /* queryCENOPE_QRY_INTERFASE_BO_G_GRHORA_INDISP */

		return  vMaxNumberOfRecords;  
	} 


	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

		
		// Only this exact, case-sensitive name is accepted. The ResultSet is read from slot 1 of
		// the first block that executeQuerys builds, so a successful execute must come first.
		if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_G_GRHORA_INDISP")) {
			return ((ResultSet)((Vector)vResultSet.get(0)).get(1));
		}
	
		throw new NameNotFoundException(13L,strQueryName);  
	}


	/* Execution methods */

	public boolean execute() throws GcqsQuerySystemException {
		// A plain execute uses a forward-only cursor.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing first frees the previous statement and pooled connection, so each run
			// prepares against a connection newly taken by openConnections.
			closeStatements();
			prepare(nBrowseMode);
			return  executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw (ex);
		}
		catch (SQLException ex) {
			// SQL failures from closing or preparing become code -1 with the driver text.
			throw new GcqsQuerySystemException(-1L,ex.toString());  
		}
	}
	
	public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException {
			return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			// Replaces the arguments given to init before prepare validates them.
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


		// Cleared even when close failed, so the next call does not try to close the same
		// statement again.
		preparedStatement  = null;
		// closeConnections resets strError, so the statement error text is saved here and placed
		// before any connection error in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk)
			throw new SQLException(strError);
	}



	/* Private methods */

	private void prepare(int browseMode) throws SQLException,GcqsQuerySystemException {

		// Exactly one argument block, matching the single query, is required before a connection
		// is taken.
		if(vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

		if (!openConnections())
				throw new SQLException(strError);
		
		Vector vQueryArgument = (Vector)vArguments.get(0);
		// The block must be empty because the SQL has no bind markers; a block holding even one
		// value is rejected with code 1.
		if(vQueryArgument.size() != 0)
			throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
		
		boolean bArrayExpected=false;
		try {
			// The innermost select splits each cenope_inge_tramos interval into 180-day chunks,
			// and the next level splits each chunk at midnight. For example, an interval from day
			// D 22:00 to D+1 02:00 gives, for num 1 and 2, the slices 22:00 to midnight and
			// midnight to 02:00. An interval ending exactly at midnight also gets a zero-length
			// slice, which fec_fin != fec_ini drops. Each element, day and cause keeps the largest
			// CENBDT_F_DIFF_SECONDS value divided by 3600. Only days from today minus the number
			// in parameter row 79 through today are returned, each as one concatenated Registro
			// column.
			PatternTemplateSQL patternTemplate = new PatternTemplateSQL(
				"select tramos.id_secuencial_elementos||chr(9)||tramos.causa||chr(9)||nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = tramos.id_secuencial_elementos and d.cod_config = 4019 /* Param Asseto en Vigor */ and b.cod_medida = d.cod_medida and b.fecha = tramos.fec_dia and a.id_secuencial_elementos = tramos.id_secuencial_elementos and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = tramos.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)||trim(to_char(tramos.VALOR,'999999999D999999'))||chr(9)||TO_CHAR (tramos.fec_dia, 'YYYYMMDDHH24'||CHR ( 58 )||'MI'||CHR ( 58 )||'SS' ) as Registro from ( select id_secuencial_elementos, fec_dia as fec_dia, max(CENBDT_F_DIFF_SECONDS(fec_ini,fec_fin)/(3600)) as valor, causa, id_secuencial_inventario, cod_funcional, cod_funcional_padre from ( select tra.ID_INGE_TRAMOS, tra.ene_indisponible as energia, trunc(decode( num, 1, fec_ini, trunc(fec_ini,'DD')+ (num - 1))) as fec_dia, decode( num, 1, fec_ini, trunc(fec_ini,'DD')+ (num - 1)) as fec_ini, decode(sign(fec_fin - (trunc(fec_ini,'DD')+ num)) ,-1,fec_fin, trunc(fec_ini,'DD')+num) as fec_fin, ss_total, id_secuencial_elementos, causa, id_secuencial_inventario, cod_funcional, cod_funcional_padre from (select id_inge_tramos, ene_indisponible, decode(num,1, fec_hor_ini_ts, trunc(fec_hor_ini_ts,'DD')+ (num - 1)*180) as fec_ini, decode(floor(months_between(trunc(fec_hor_ini_ts,'DD')+ num*180, fec_hor_fin_ts )/6),0,fec_hor_fin_ts, trunc(fec_hor_ini_ts,'DD')+ num*180) as fec_fin, 1 as ss_total, id_secuencial_elementos , (select id_causa from cenope_inge_incidencias where id_inge_incidencia = a.id_inge_incidencia) as causa, id_secuencial_inventario, cod_funcional, cod_funcional_padre from cenope_inge_tramos a, cenbdt_sys_cf c, cenope_inge_detalle b, (select id_secuencial_elementos, cod_funcional_padre, cod_funcional, id_secuencial_inventario from cenbde_elementos a where cod_tipo_elemento = (select codigo as tipo_elemento_grupo from cenbdt_REF_cod_param where cod_clave = 4007) start with id_secuencial_elementos = (select codigo as filiera_geo from cenbdt_REF_cod_param where cod_clave = 4003) connect by prior cod_funcional = cod_funcional_padre ) ELEM where num <= ((cast(fec_hor_fin_ts as date) - trunc(fec_hor_ini_ts,'DD')) / 180) + 1 and a.id_inge_detalle = b.id_inge_detalle and b.cod_nodo_asociado = ELEM.id_secuencial_elementos and fec_hor_fin_ts >= fec_hor_ini_ts and FEC_hor_ini_ts <= trunc(sysdate, 'DD') and fec_hor_fin_ts >= trunc(sysdate, 'DD')- ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE= 79 ) ) tra, cenbdt_sys_cf where num <= trunc(fec_fin)- trunc( fec_ini) + 1 ) where fec_fin != fec_ini group by id_secuencial_elementos, fec_dia, causa, id_secuencial_inventario, cod_funcional, cod_funcional_padre )tramos where tramos.fec_dia between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')"
);
			try {
			
					preparedStatement = conndbcenope.prepareStatement(patternTemplate.getCompleteForm(), browseMode, ResultSet.CONCUR_READ_ONLY);
					// In JDBC zero means no limit on rows.
					preparedStatement.setMaxRows(0);

			}
			catch (NotEnoughArgumentsException neaex) {

				// A template argument shortfall surfaces as SQLException, which execute wraps as
				// code -1.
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
					// A pooled connection is requested only when none is held.
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_G_GRHORA_INDISP");	
				}
			}
			catch (Exception excp) {
				
				// Any exception type is turned into a false result, and its message is kept for
				// prepare to throw.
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
					refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_G_GRHORA_INDISP", conndbcenope); 
				}
			}
			catch (Exception excp) {
					
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk=false;
			}
			// Cleared even if freeing failed, so the next openConnections asks the pool again.
			conndbcenope = null ;
		}
		
		return bOk;
	}


	private boolean executeQuerys() throws GcqsQuerySystemException {
		
		try {
			Vector vResultSetAux =  new Vector(1); 
			Vector vResultSetQuery = null;

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_G_GRHORA_INDISP");
			// The statement stays open after this call; under JDBC, closing it in the next
			// closeStatements also closes this ResultSet.
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);

			// Assigned only after the query returns, so a failed run does not replace the stored
			// results.
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L,sqlex.toString());  
		}
		catch (Exception ex) {
			// Any non-SQL exception is reported with code -2.
			throw new GcqsQuerySystemException(-2L,ex.toString());  
		}
	} 
}
