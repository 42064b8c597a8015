/*
 * Runs one fixed Oracle query that takes no parameters through the IExecutorMethod contract and
 * returns its rows as a single tab-separated Registro column. execute closes any earlier statement
 * and requires one empty argument block. It then borrows a "dbcenope" connection from the Pool
 * unless setConnection supplied one, prepares the query read-only and stores the open ResultSet
 * under its query name. closeStatements releases the statement and, for pooled connections, the
 * connection, so results are valid only until then or the next execute.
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

public class CENOPE_MET_INTERFASE_BO_T_GRCONSAUX implements IExecutorMethod {
	/**
	 * Reset to empty by each of openConnections, closeConnections and closeStatements, so it only
	 * describes the latest failure.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * When true, the connection came from setConnection and this class never gets it from or frees
	 * it to the Pool.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement preparedStatement = null; 
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public void init(	String strMethod, Vector vArgumentValues,
		long lUserId, String strUserName, long lProfileId,
		String strLanguage, String strCountry )
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}
	
	public void setConnection(Connection conn) {
		if (conn != null) {
			// Returns any Pool connection borrowed so far before adopting the caller's; later
			// calls to setConnection skip the Pool because the flag is already set.
			closeConnections();
			this.conndbcenope = conn;
			bSetConnection = true;
		}
	}
	
	public Vector getMaxNumberOfRecords(){
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	public ResultSet getResultSet( String strQueryName )
		throws NameNotFoundException
	{
		// The single stored entry is [query name, ResultSet]; any other name throws code 13, and a
		// successful execute must come first.
		if ( strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_GRCONSAUX") )
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		throw new NameNotFoundException(13, strQueryName);
	}
	
   /**
    * Needs vArguments from init or an earlier four-argument execute.
    */
   public boolean execute() throws GcqsQuerySystemException {
      return execute(ResultSet.TYPE_FORWARD_ONLY);
   }
	
   public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing the previous statement closes its ResultSet too, so earlier rows become
			// unreadable.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}
   
   public boolean execute(String strMethod, Vector vArgumentsParam
			) throws GcqsQuerySystemException {
	   return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
   }
	
   public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode
			) throws GcqsQuerySystemException {
		try {
			// close previous saved statements
			closeStatements();
			// Stored only after the old statement is closed, and reused by later calls to
			// execute() without arguments.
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
	
	public Vector getResults(){
   	return vResultSet;
   }

	//------------------------------------------------------------------------------------------------------------
	// private methods
	//------------------------------------------------------------------------------------------------------------
	
   public void closeStatements() throws SQLException {
		// Public, so a caller can free the statement and a pooled connection once it has read the
		// rows.
		strError = new String("");
		boolean bError = false;
		try {
			if (preparedStatement != null)
				preparedStatement.close();
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
				", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		preparedStatement = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// The statement message was saved because closeConnections clears strError; both failures
		// end up in one message, statement first.
		strError = strStmtError + strError;
		if (!bError && bConnOk)
   		return;
		throw new SQLException( strError );
	}

   private void prepare(int nBrowseMode)
      throws SQLException, GcqsQuerySystemException {
   	
		// Exactly one argument block is allowed because there is one query; any other count gives
		// code 6.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		}
		if (!openConnections()) {
			throw new SQLException( strError );
		}

		// preparing queries arguments
		Vector vQueryArgument = (Vector)vArguments.get(0);
		// No bind parameters exist, so the block must be empty or code 1 is raised.
		if (vQueryArgument.size() != 0) {
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");
		}
				
		// preparing queries
		boolean bArrayExpected = false;
		PatternTemplateSQL ptSQL = null;
		try {
			// Each measurement row in the window gives one record: element id, the looked-up type
			// (or the first characteristic value when it is null), origin, the value with six
			// decimals and trimmed, and the timestamp as YYYYMMDDHH24:MI:SS, where CHR(58) is the
			// colon. The window runs from midnight today minus the day count stored under
			// COD_CLAVE 79 up to midnight today, so a count of 7 spans the seven previous days.
			ptSQL = new PatternTemplateSQL("select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4019 /* Param Asseto en Vigor */ and b.cod_medida = d.cod_medida and b.fecha = mc.fecha and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = melem.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)|| cod_origen||chr(9)||trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro from (select cod_medida, a.id_secuencial_elementos, decode(b.cod_tipo_elemento,(select codigo as tipo_elemento_modulo from cenbdt_REF_cod_param where cod_clave = 4006), b.id_secuencial_elementos,a.id_secuencial_elementos) as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config = 3368 /* Param Indicadores. Consumo Auxiliar por Grupo [Actual]per Gruppo */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");			try {
			preparedStatement = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			// A maximum of 0 rows means no limit under JDBC.
			preparedStatement.setMaxRows(0);
			} catch(NotEnoughArgumentsException neaex) {
				throw new SQLException(neaex.toString());
			}
		} catch (ClassCastException ex) {
			throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}		
	}

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String("");
		// With an injected connection nothing is fetched and success is reported.
		if (!this.bSetConnection) {
			try {
				if (this.conndbcenope == null) {
					this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_GRCONSAUX");
				}
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String("");
		// Injected connections skip this block, so they are neither freed nor nulled.
		if (!this.bSetConnection) {
			try {
				if (this.conndbcenope != null) {
					this.refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_GRCONSAUX", this.conndbcenope);
				}
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Nulled even when freeing failed, so the next open always borrows afresh.
			this.conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
   	try {
   		Vector vResultSetAux = new Vector(1);
   		Vector vResultSetQuery = new Vector(2);
   		vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_T_GRCONSAUX");
   		// The ResultSet stays open in vResultSet; vResultSet changes only after the query
   		// succeeds.
   		vResultSetQuery.add(1, preparedStatement.executeQuery());
   		vResultSetAux.add(0, vResultSetQuery);
   		vResultSet = vResultSetAux;
	   	return true;
   	}
  		catch (SQLException sqlex) {
  			// SQL errors become code -1, other exceptions code -2.
  			throw new GcqsQuerySystemException(-1, sqlex.toString());
  		}
  		catch (Exception ex) {
	   	throw new GcqsQuerySystemException(-2, ex.toString());
  		}
	}
}
