/*
 * Runs one fixed, parameterless read query on the dbcenope connection and exposes the open
 * ResultSet through the IExecutorMethod contract. Arguments arrive through init or the execute
 * overloads that take them. Each execute first closes the previous statement and releases a pooled
 * connection. Then prepare checks the argument blocks, opens a connection and prepares the
 * statement, and executeQuerys runs it and stores the result under the query name. strError is
 * shared by the open, close and statement-closing steps and becomes the message of the exceptions
 * they cause. Once setConnection supplies a connection, it replaces the pool for every later call.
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

/**
 * Executes a set of queries using query system.
 */
public class CENOPE_MET_INTERFASE_BO_T_FUNCION implements IExecutorMethod{

	/**
	 * Error text collected by the open and close steps; each step resets it before adding its own
	 * messages.
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * One argument block per query; prepare requires exactly one block, and that block must be
	 * empty.
	 */
	private Vector vArguments = null;
	//Vector of vector. Each one contains as first element the name of the query and as second element the opened resultset:
	private Vector vResultSet = null;
	/**
	 * Set to true once an external connection is given; the open and close steps then skip the
	 * pool and leave that connection in place.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement statement = null;
	private Pool refPool = Pool.getInstance();
	//Connections:
	private Connection conndbcenope = null;
	/**
	 *	Call before execution.
	 *	@param strMethod Method name
	 *	@param vArgumentValues Parameter values
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, 
		long lProfileId, String strLanguage, String strCountry){
		this.strMethodName = strMethod;
		this.vArguments = vArgumentValues;
	}
	/**
	 * closeConnections runs while bSetConnection is still false, so any pooled connection held is
	 * freed before the switch; a null argument changes nothing.
	 */
	public void setConnection(Connection conn){
		if (conn!=null){
			this.closeConnections();
			this.conndbcenope = conn;
			this.bSetConnection = true;
		}
	}
	/**
	 * Returns a one-element Vector holding 0 for the single query; prepare likewise calls
	 * setMaxRows(0), which JDBC treats as no row limit.
	 */
	public Vector getMaxNumberOfRecords(){
		Vector i = new Vector(1);
		i.add(0,(new Integer(0)));
		return i;
	}
	/**
	 *	Call after execution
	 *	@param strQueryName Query for which it is needed to obtain the ResultSet
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{ 
		// Only this name is known; the ResultSet is element 1 of the first pair stored by
		// executeQuerys, and any other name raises code 13.
		if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_FUNCION")){
			return (ResultSet)(((Vector)this.vResultSet.get(0)).get(1));
		}
		throw new NameNotFoundException(13L, strQueryName);
	}
	public boolean execute() throws GcqsQuerySystemException{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	/**
	 * Closing first returns the previous statement and pooled connection, so each run prepares on
	 * a connection obtained again. JDBC also closes the earlier ResultSet together with its
	 * statement.
	 */
	public boolean execute(int resultSetType) throws GcqsQuerySystemException{
		try {
			this.closeStatements();
			this.prepare(resultSetType );
			return this.executeQuerys();
		} catch (GcqsQuerySystemException gcqsex) {
			throw gcqsex;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
	}
	public boolean execute(String strMethod, Vector vArgumentsParam)
			throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, 
			ResultSet.TYPE_FORWARD_ONLY);
	}
	/**
	 * Like execute(int), but it replaces the method name and arguments after the old statement is
	 * closed and before prepare checks them.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int resultSetType) 
			throws GcqsQuerySystemException {
		try {
			this.closeStatements();
			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;
			this.prepare(resultSetType);
			return this.executeQuerys();
		} catch (GcqsQuerySystemException gcqsex) {
			throw gcqsex;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
	}
	public Vector getResults() {
		return this.vResultSet;
	}
	/**
	 *	Call after execution
	 */
	public void closeStatements() throws SQLException {
		this.strError = new String();
		boolean bError = false;
		try{
			// Closing the statement also closes its ResultSet, so results must be read before this
			// call.
			if (this.statement != null)
				this.statement.close();
		}catch(SQLException sqlex){
			this.strError += "Msg=" + sqlex.getMessage() + ", " + 
			"Error code=" + sqlex.getErrorCode() + ", " + "State=" +
			sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		this.statement = null;
		// closeConnections resets strError, so the statement error is saved and put back in front;
		// if both fail, the statement line comes before the connection line.
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		// Either failure throws with the combined text. The statement is cleared and the
		// connection released even when closing the statement fails.
		if (bError)
			throw new SQLException(this.strError);
		if (!bConnOk)
			throw new SQLException(this.strError);
	}
	/**
	 *	Query Preparation
	 *	@param nResultSetType ResultsSet mode
	 */
	private void prepare(int nResultSetType) throws SQLException, GcqsQuerySystemException {
		// The class runs one query, so exactly one argument block is required; for example, two
		// blocks give code 6 before any connection is opened.
		if (this.vArguments.size()!=1) 
			throw new GcqsQuerySystemException(6L, 
				"Arguments blocks and number queries do not match");
		if (!this.openConnections())
			throw new SQLException(this.strError);
		// The query has no bind values, so its block must be empty. A non-empty block gives code 1
		// after the connection is already open, and that connection stays held until the next
		// closeStatements.
		Vector queryArgument = (Vector)this.vArguments.get(0);
		if (queryArgument.size()!=0)
			throw new GcqsQuerySystemException(1L, 
				"Invalid number of arguments");
		PatternTemplateSQL template;
		// bArray stays false here, so a ClassCastException is reported as code 12 with the
		// primitive-value message.
		boolean bArray = false;
		try{	
			 // Builds one REGISTRO column per row from COD, DES and the formatted FEC_HOR_ACT of
			 // entries with IDTAB 'O58'. A row qualifies when FEC_HOR_ACT lies between today's
			 // midnight minus N days and today's midnight, both ends included. N is the CODIGO of
			 // the CENBDT_REF_COD_PARAM row with COD_CLAVE 79. For example, N = 2 keeps entries
			 // from two days ago at 00:00:00 up to today at 00:00:00, so entries made later today
			 // are left out.
			 template = new PatternTemplateSQL("select TB.COD || CHR(9) ||TB.DES || CHR(9) ||TO_CHAR ( TB.FEC_HOR_ACT , 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) AS REGISTRO from CENBDT_TABLA_DESCRIPTOR TD, CENBDT_TABLA TB where TD.IDTAB = 'O58' AND TB.IDTAB = TD.IDTAB AND TB.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");
			try{
				// The caller chooses the result set type; concurrency is always read-only.
				this.statement = conndbcenope.prepareStatement(template.getCompleteForm(), nResultSetType, ResultSet.CONCUR_READ_ONLY);
				this.statement.setMaxRows(0);
			}catch(NotEnoughArgumentsException neaex){
				throw new SQLException(neaex.toString());
			}
		}catch (ClassCastException ce){
			throw new GcqsQuerySystemException((bArray ? 11L 
				: 12L), (bArray ? "An array value" 
				: "A primitive value") + " was expected");
		}
	}
	/**
	 *	Connections' Opening
	 */
	private boolean openConnections(){
		boolean bOk = true;
		this.strError = new String();
		// With an external connection the pool is never asked and the result is true; otherwise a
		// connection is fetched only when none is held.
		if (!this.bSetConnection){
			try{
				if (this.conndbcenope == null){
					this.conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_FUNCION");
				}
			}catch(Exception excp){
				// Any failure from the pool, not only SQL errors, turns into false plus a message
				// that prepare throws as an SQLException.
				this.strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	/**
	 *	Connections closing
	 */
	private boolean closeConnections(){
		boolean bOk = true;
		this.strError = new String();
		// An external connection is neither freed nor cleared here. A pooled one is set to null
		// even if freeing it failed, so it is never freed twice.
		if (!this.bSetConnection){
			try{
				if (this.conndbcenope != null){
					refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_FUNCION", this.conndbcenope);
				}
			}catch(Exception excp){
				this.strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			this.conndbcenope = null;
		}
		return bOk;
	}
	/**
	 *	Executes the queries.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try{
			// The result is a one-element Vector holding a two-element Vector of query name and
			// open ResultSet; getResultSet reads it and getResults returns it.
			Vector vResultSetAux = new Vector(1);
			Vector result;
			//Query:
			result = new Vector(2);
			result.add(0, "CENOPE_QRY_INTERFASE_BO_T_FUNCION");
			result.add(1, this.statement.executeQuery());
			vResultSetAux.add(0, result);
			// Assigned only after executeQuery succeeds, so a failed run leaves the previous
			// Vector in place, whose ResultSet closeStatements has already closed.
			this.vResultSet = vResultSetAux;
			return true;
		}catch (SQLException sqlex){
			// SQL errors map to code -1 and all other errors to -2, carrying the original
			// exception text.
			throw new GcqsQuerySystemException(-1L ,sqlex.toString());
		}catch(Exception excp){
			throw new GcqsQuerySystemException(-2L ,excp.toString());
		}
	}
}
