/*
 * Runs one fixed, parameterless SQL query on the dbcenope connection and hands back its open
 * ResultSet under the name CENOPE_QRY_INTERFASE_BO_T_ASNOENC_C. Each execute first calls
 * closeStatements to drop the previous statement and connection. Then prepare checks the argument
 * blocks, opens a connection and builds the statement, and executeQuerys runs it into vResultSet.
 * Connections come from the shared Pool unless setConnection supplied one, and bSetConnection then
 * keeps the pool out of it.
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

public class CENOPE_MET_INTERFASE_BO_T_ASNOENC_C implements IExecutorMethod {

	private String strError          = null;
	private String strMethodName     = null;
	private Vector vArguments        = null;
	private Vector vResultSet        = null;
	/**
	 * Once true, openConnections and closeConnections skip the pool, so a connection given to
	 * setConnection is used as is and never released by this class.
	 */
	private boolean bSetConnection   = false;

	
	//Sentencias preparadas
	
	private PreparedStatement ps0    = null;

	
	//Variables necesarias para conectarse con los pool(s)
	
	private Pool refPool             = Pool.getInstance();
	
	//Conexiones
	
	private Connection conndbcenope=null;

	/**
	 * Only the method name and argument blocks are kept; user, profile and locale are ignored.
	 * prepare reads vArguments, so this or the argument-taking execute must run before execute().
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {

		strMethodName = strMethod;
		vArguments = vArgumentValues;
	
	}

	public void setConnection(Connection conn) {
		
		if (conn != null) {
			
			// Returns any pool connection held so far, since once bSetConnection is true
			// closeConnections would no longer free it.
			closeConnections();
			conndbcenope = conn;

			bSetConnection = true;
		}
		
	}

	public Vector getMaxNumberOfRecords() {
	
		Vector vMaxNumberOfRecords = new Vector(1);
		// Holds 0, the same value prepare passes to setMaxRows, which JDBC treats as no row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;	

	}

	
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
	
		if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_ASNOENC_C")) {
		
			// vResultSet has one entry, a vector of query name and ResultSet; index 1 is the
			// ResultSet from the last successful execute.
			return (ResultSet) (((Vector) (vResultSet.get(0))).get(1));
		} 
		
		throw new NameNotFoundException(13, strQueryName);
	}

	
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}


	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		
		try {

			// Closing first releases the prior statement, which in JDBC also closes its ResultSet,
			// and the pool connection, so repeated calls do not pile up connections.
			closeStatements();
			//Preparar Statment's de JDBC de los querys del Método de Negocios.
			prepare(nBrowseMode);

			//Ejecutar querys del Método de Negocios.
			return executeQuerys();
			
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			
			// Framework exceptions pass through unchanged; JDBC failures become code -1 with the
			// SQLException text.
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
		
	}

	
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

		try {
			
			//Cerrar los Statment necesarios.
			closeStatements();

			//Asignar valores globales de ejecución.
			strMethodName = strMethod;
			vArguments = vArgumentsParam; 

			//Preparar Statment's de JDBC de los querys del Método de Negocios.
			prepare(nBrowseMode);
			
			//Ejecutar querys del Método de Negocios.
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
		
	}

	
	
	public Vector getResults() {
		return vResultSet;
	}

	
	//Cierra el statement y libera la conexión obtenida del pool.
	
	public void closeStatements() throws SQLException {

		strError = new String();
		boolean bError = false;
		
		//Siempre y cuando se hayan creado los statementes
		
		try {if(ps0!=null) ps0.close(); } catch (SQLException sqlex) {strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true;}
		ps0=null;
		
		// Saved because closeConnections resets strError; the final message lists statement
		// errors, then connection errors.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Throws only after both closing steps were tried, so a statement failure still lets the
		// connection be released.
		if (bError || !bConnOk) {
			throw new SQLException(strError);
		}
	}

	
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		
		// One argument block per query, and there is exactly one query.
		if (vArguments.size() != 1) {
			
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
			
		}

		// Opened after the block count check, so a wrong count never takes a pool connection.
		if (!openConnections()) {
			
			throw new SQLException(strError);
		}

		//Objeto que almacenara los argumentos pasados por el usuario

		Vector vQueryArgument = null;

		//Obtener los argumentos del Query 1.
		vQueryArgument = (Vector) (vArguments.get(0));

		// The query has no placeholders, so its block must be empty; a block with even one value
		// fails with code 1.
		if (vQueryArgument.size() != 0) {
			
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		}

		boolean bArrayExpected = false;

		try {

			// Each row is one column, Registro: description, tab, value, tab, and the date as
			// YYYYMMDDHH24:MI:SS, with CHR(9) and CHR(58) giving tab and colon. 12.5 formats as
			// 12.500000 once trim drops the sign space, D using the session decimal sign.
			// COD_TIPO_PARAM must equal the code stored under key 3352. FECHA runs from midnight
			// today minus N days, N read under key 79, through midnight today inclusive; with N =
			// 7 readings taken later today are left out.
			PatternTemplateSQL ptSQL0 = new PatternTemplateSQL("select (select des from CENBDT_V_BO_ASSETI_PARAM where cod = med.cod_param) ||chr(9)"
												+ "|| trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) "
												+ "|| TO_CHAR(mc.FECHA, 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) as Registro "
												+ "from CENBDM_MEDIDAS med, CENBDM_MEDIDAS_PARAM pm, CENBDM_MEDICION_C mc "
												+ "where pm.COD_TIPO_PARAM = (select CODIGO from cenbdt_ref_cod_param where cod_clave = 3352 /* Tipo Param Indicadores. N. Otros Encendidos Caliente Asseto [Actual] per Assetto*/ ) "
												+ "and med.COD_PARAM = pm.COD_PARAM "
												+ "and mc.COD_MEDIDA = med.COD_MEDIDA "
												+ "and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) "
												+ "and trunc(sysdate, 'DD')");

			try {
				// nBrowseMode becomes the JDBC result set type, forward-only by default;
				// concurrency is fixed at read-only.
				ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				ps0.setMaxRows(0);
			} catch (NotEnoughArgumentsException neaex) {
				throw new SQLException(neaex.toString());
			}
		} catch (ClassCastException ex) {

			throw new GcqsQuerySystemException(bArrayExpected ? 11L
									 							 : 12L, (bArrayExpected ? "An array value"
									 																							: "A primitive value") + " was expected");
		} 

	}

	
	private boolean openConnections() {

		boolean bOk = true;

		strError = new String();

		if (!bSetConnection) {

			try {

				if (conndbcenope == null) {

					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_ASNOENC_C");
				}
			} catch (Exception excp) {

				// The failure text lands in strError, which prepare throws as an SQLException.
				strError += "Msg=" + excp.getMessage() + "\r\n";

				bOk = false;
			}
		}

		return bOk;
	}

	private boolean closeConnections() {

		boolean bOk = true;

		strError = new String();

		if (!bSetConnection) {

			try {

				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_ASNOENC_C", conndbcenope);
			} catch (Exception excp) {

				strError += "Msg=" + excp.getMessage() + "\r\n";

				bOk = false;
			}

			// Cleared even if freeing failed, so the next openConnections asks the pool for a
			// fresh one.
			conndbcenope = null;
		}

		return bOk;

	}

	
	private boolean executeQuerys() throws GcqsQuerySystemException {
		
		try {
			Vector vResultSetAux = null;
			Vector vResultSetQuery = null;
			
			//Crear vector de primer nivel para almacenar ResultSet's y querys que los generaron.
			vResultSetAux = new Vector(1);
			
			//Ejecutar Query 1
			vResultSetQuery = new Vector(2);
			
			vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_T_ASNOENC_C");
			
			// The ResultSet stays open for the caller until the next execute or closeStatements
			// closes its statement.
			vResultSetQuery.add(1, ps0.executeQuery());
			
			vResultSetAux.add(0, vResultSetQuery);
			
			
			// Replaced only after the query ran, so a failing query leaves vResultSet as it was.
			vResultSet = vResultSetAux;
			return true;
			
		} catch (SQLException sqlex) {
			
			// SQL failures map to code -1, any other exception to -2.
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (Exception ex) {
			
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}

}
