/*
 * Executes one fixed read-only query returning measurement readings for elements configured under
 * code 3645, and hands back the open ResultSet via IExecutorMethod. init or the argument-taking
 * execute supplies the arguments. Every execute releases the prior statement and connection,
 * validates a single empty argument block, prepares the statement on a pooled or caller-given
 * connection, and stores the ResultSet keyed by the query name. A pooled connection stays checked
 * out until closeStatements runs.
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

public class CENOPE_MET_INTERFASE_BO_REP_H_DEPRODPROPIA implements IExecutorMethod {
	
	//Campos
	private String strError             = null;
	private String strMethodName        = null;
	private Vector vArguments           = null;
	/**
	 * Null until a run succeeds; after that it is a one-element Vector holding [query name,
	 * ResultSet], read by getResultSet and returned as-is by getResults.
	 */
	private Vector vResultSet           = null;
	private boolean bSetConnection      = false;
	
	/**
	 * Statement of the latest run; closeStatements closes it and sets it to null, so a second
	 * close does nothing for the statement.
	 */
	private PreparedStatement ps = null;
;
	private Pool refPool = Pool.getInstance();
	
	private Connection conndbcenope                          = null;

	public CENOPE_MET_INTERFASE_BO_REP_H_DEPRODPROPIA () {}

	
	/**
	 * Stores only the method name and argument vector; the user, profile and locale parameters are
	 * dropped.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection( Connection conn ) {
	    if (conn!=null) {
	      closeConnections();
	      conndbcenope = conn;
	      bSetConnection = true;
	    }
	}
		
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0) );		
		return vMaxNumberOfRecords;		
	}
	
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Index 0 is the only query pair and index 1 its ResultSet. A different name throws code
		// 13, and a call before any successful execute fails on the null vResultSet.
		if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_H_DEPRODPROPIA")) { return (ResultSet)((Vector)vResultSet.get(0)).get(1); }
		throw new NameNotFoundException(13L,strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Releasing first closes the prior statement, and under JDBC its ResultSet with it, so
			// a caller must finish reading before calling execute again.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
			
		}
		catch(GcqsQuerySystemException ex) {
			throw ex;
		}
		catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
            strMethodName = strMethod;
			vArguments = vArgumentsParam;		    		
			prepare(nBrowseMode);
			return executeQuerys();

		}
		catch(GcqsQuerySystemException ex) {
			throw ex;
		}
		catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}

	public Vector getResults() {		
		return vResultSet;
	}
	
	/**
	 * Closes the statements and releases a pooled connection, even when a statement failed to close.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		try {			
			if ( ps != null )
				ps.close();																
		}
		catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
	
		ps = null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// Both messages survive because the statement text was copied before closeConnections
		// reset strError; the exception is thrown when either close failed.
		strError = strStmtError + strError;
		if (!bError && bConnOk)
			return;
		throw new SQLException(strError);
	}
		
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		if( vArguments.size()!=1 ){
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		}
			

		// The connection is taken before the block contents are checked; a pool failure surfaces
		// as SQLException, which execute turns into code -1.
		if( !openConnections() )
			throw new SQLException(strError);
	
		
		Vector vQueryArgument = (Vector)vArguments.get(0);
		
		if( vQueryArgument.size()!=0 ) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
		
		boolean bArrayExpected = false;
		try {		
			// Each result row has one column Registro joining element id, trimmed to_char of
			// VALOR, and FECHA as YYYYMMDDHH24 plus minutes and seconds, with chr(9). Only
			// readings with FEC_HOR_ACT from midnight N days back through midnight today are kept,
			// N coming from CODIGO where COD_CLAVE = 79 in CENBDT_REF_COD_PARAM. N = 0 leaves only
			// readings stamped exactly at today's midnight. The join on cod_funcional_padre keeps
			// only elements with a matching parent.
			PatternTemplateSQL ptSQL = new PatternTemplateSQL("select " + 
					"melem.ID_SECUENCIAL_ELEMENTOS|| chr(9) || trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA, 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) as Registro " +
					"from (select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config =3645 /* Param Indicadores. Productividad Propia por Deriv. [Actual] per Derivazione */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc "+
					"where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");
			try {									
				ps=conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);			
				ps.setMaxRows(0);
			}
			catch(NotEnoughArgumentsException neaex) {
				throw new SQLException(neaex.toString());
			}						
		}
		catch(ClassCastException ex) {
			throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L,(bArrayExpected ? "An array value" : "A primitive value") + " was expected");		
		}	
	}
		
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {			
				if( conndbcenope == null )
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_REP_H_DEPRODPROPIA" );							
			}
			catch( Exception excp ){
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}		
		}
		return bOk;	
	}
	
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		// A caller-supplied connection is left untouched. Otherwise the field is nulled even when
		// freeConnection throws, and returning false reports the failure to closeStatements.
		if (!bSetConnection) {			
			try {
				if( conndbcenope != null )
					refPool.freeConnection("dbcenope","CENOPE_MET_INTERFASE_BO_REP_H_DEPRODPROPIA",conndbcenope);																	
			}
			catch( Exception excp ) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}
	
	/**
	 * vResultSet changes only after executeQuery returns; SQLException becomes -1 and other
	 * exceptions become -2, both as GcqsQuerySystemException.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {			
 			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery;																		
  			vResultSetQuery = new Vector(2);
  			vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_REP_H_DEPRODPROPIA");
  			vResultSetQuery.add(1,ps.executeQuery());
  			vResultSetAux.add(0,vResultSetQuery);
				
			vResultSet = vResultSetAux;
			return true;
		}

		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}
		catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
	}
	
}
