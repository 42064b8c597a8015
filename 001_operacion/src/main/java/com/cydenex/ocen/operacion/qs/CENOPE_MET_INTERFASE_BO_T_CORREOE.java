/*
 * Runs one fixed query with no parameters on a dbcenope pool connection and returns email rows
 * updated inside a recent day window, each row one tab-joined text of id, user code, user name,
 * address and update time. A call to execute closes the last statement and releases the pooled
 * connection, then prepare borrows a connection and prepares the SQL, and executeQuerys runs it
 * and keeps the ResultSet next to the query name. Because connection, statement and results live
 * on the object, a ResultSet is valid only until the next execute or closeStatements. A connection
 * passed to setConnection takes the pool's place and is never freed by this class.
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

public class CENOPE_MET_INTERFASE_BO_T_CORREOE implements IExecutorMethod {
	private				String					strError = null;
	private				String					strMethodName = null;
	private				Vector					vArguments = null;
	private				Vector					vResultSet = null;
	/**
	 * True after setConnection receives a non-null connection; from then on no connection is taken
	 * from or returned to the pool.
	 */
	private				boolean					bSetConnection = false;
	private				PreparedStatement		preparedStatement = null;
	private				Pool					refPool = Pool.getInstance();
	private				Connection				conndbcenope = null;
	//=============================================================================================================//
	public CENOPE_MET_INTERFASE_BO_T_CORREOE() { }
	//=============================================================================================================//
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, 
											long lProfileId, String strLanguage, String strCountry) {
		this.strMethodName = strMethod;
		this.vArguments = vArgumentValues;
	}
	//=============================================================================================================//
	public void setConnection(Connection conn) {
		// Null leaves pool mode on. The pool connection, if any, is freed while the flag is still
		// false, before the caller's connection overwrites the field.
		if (conn!=null) {
			this.closeConnections();
			this.conndbcenope = conn; 
			this.bSetConnection = true;
		}
	}
	//=============================================================================================================//
	public Vector getMaxNumberOfRecords() {
		Vector							vMaxNumberOfRecords = null;
		
		vMaxNumberOfRecords = new Vector(1);
		// Holds one value per query; this class has one query and always reports 0.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
		
	}
	//=============================================================================================================//
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Other names fail with code 13. The ResultSet comes from index 1 of the first inner
		// vector, so execute must have succeeded before this call; until then vResultSet is null.
		if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_CORREOE")) {
			return (ResultSet) ((Vector) this.vResultSet.get(0)).get(1);
		} else {
			throw new NameNotFoundException(13L, strQueryName);
		}
	} 
	//=============================================================================================================//
	public boolean execute() throws GcqsQuerySystemException {
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	//=============================================================================================================//
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing first also closes the earlier ResultSet and returns a pooled connection; if
			// that fails, the error becomes code -1 and no query runs.
			this.closeStatements();
			//... Prepares the structures
			this.prepare(nBrowseMode);
			
			//.... execute all queries associated to the business method
			return this.executeQuerys(); 			
		} catch (GcqsQuerySystemException ex) {
			// Its own code is kept by rethrowing it; only SQLException is rewrapped, as -1.
			throw ex;
		} catch (SQLException ex) {			
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}				
	}
	//=============================================================================================================//
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	//=============================================================================================================//
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try{
			//... close previous queries, if any
			this.closeStatements();			
			
			//... loads new arguments values
			this.strMethodName = strMethod;
			// The new blocks replace those from init and are used again by later calls to execute
			// without arguments.
			this.vArguments = vArgumentsParam;
			
			//... prepare the sql-method (query names and sql)
			this.prepare(nBrowseMode);
			
			//... executes all the queries corresponding to the method selected
			return this.executeQuerys();			
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}
	//=============================================================================================================//
	public Vector getResults() {
		return this.vResultSet;
	}
	//=============================================================================================================//
	public void closeStatements() throws SQLException {
		// Starts empty and ends holding the statement error, then any connection error.
		this.strError = new String();
		boolean					bError = false;
		
		try{
			if (this.preparedStatement != null) {
				this.preparedStatement.close();								
			};
		}catch (SQLException sqlex) {
			this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		};
		// Cleared whether or not close succeeded, so a later call never repeats the close.
		this.preparedStatement = null;
		//... free connections		
		//... true if ok
		String strStmtError = this.strError;
		// closeConnections empties strError, so the statement message saved above is prepended
		// again on the next line.
		boolean bConnOk = this.closeConnections();
		this.strError = strStmtError + this.strError;
		if (!bError) {
			// The connection has gone back to the pool even if the statement failed to close.
			if (bConnOk) {
				return;
			}
		};
		throw new java.sql.SQLException(this.strError);
	}
	//=============================================================================================================//
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// One argument block per query, so exactly one is required; an empty outer Vector is
		// rejected with code 6 before a connection is borrowed.
		if (this.vArguments.size()!=1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		//... open connections for the query/line 1
		if (!this.openConnections()) throw new SQLException(this.strError);
		//... get values applied to the query/line 1
		Vector				vQueryArgument = (Vector) this.vArguments.get(0);			
		// The statement has no bind parameters, so the block must be empty; if not, the connection
		// borrowed above stays held until the next closeStatements.
		if (vQueryArgument.size()!=0) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");			
		
		//... prepare the query/line 1
		boolean				bArrayExpected = false;

		try {
			
			//... put the prepared sql structure into the property preparedStatement
			PatternTemplateSQL			ptSQL = null;
			// Rows qualify when their update time lies between midnight today minus the day count
			// from CENBDT_REF_COD_PARAM and midnight today, both ends included; with a count of 7,
			// rows updated from midnight seven days ago through midnight today are returned.
			ptSQL = new PatternTemplateSQL("select ID_CORREO_ELECTRONICO||CHR(9)||COD_USUARIO||CHR(9)||NOMBRE_USUARIO||CHR(9)||DIRECCION_CORREO||CHR(9)||TO_CHAR(FEC_HOR_ACT,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') from cenbdt_correo_electronico where fec_hor_act between trunc(sysdate,'DD') - (SELECT TO_NUMBER(CODIGO) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE=79) and trunc(sysdate,'DD')");
			try {
				// Opened read-only with the caller's scroll type; NotEnoughArgumentsException from
				// getCompleteForm becomes an SQLException, which execute reports as -1.
				this.preparedStatement = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				// 0 removes the driver's row limit.
				this.preparedStatement.setMaxRows(0);
			} catch (NotEnoughArgumentsException neaex) {
				throw new java.sql.SQLException(neaex.toString());
			}			
			
		} catch(ClassCastException ex) {
			throw new GcqsQuerySystemException(bArrayExpected?11L:12L, (bArrayExpected?"An array value":"A primitive value") + " was expected");
		}				
	}
	//=============================================================================================================//
	private boolean openConnections() {
		boolean				bOk = true;
		
		this.strError = new String();
		if (!this.bSetConnection) {
			try {		
				if (this.conndbcenope == null) {
					// Taken from the pool only when the field is null, as it is after
					// closeStatements in pool mode, so every execute works on a fresh connection.
					this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_CORREOE");
				}				
			} catch (Exception excp) {
				this.strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}	
	//=============================================================================================================//
	private boolean closeConnections() {
		boolean				bOk = true;
		
		this.strError = new String();
		if (!this.bSetConnection) {
			try {
				if (this.conndbcenope!=null) {
					 this.refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_CORREOE", conndbcenope);				 	
				}				
			} catch (Exception excp) {
				this.strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}				
			// Nulled even after a failed release, so the connection is never freed twice.
			this.conndbcenope = null;
		}
		return bOk;	
	}	
	//=============================================================================================================//
	private boolean executeQuerys() throws GcqsQuerySystemException {
		
		try{
			Vector					vResultSetAux = new Vector(1);
			Vector					vResultSetQuery;
			
			//... execute the query and store its result set under the query name
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_T_CORREOE");
			// Stays open after return, bound to preparedStatement until the next closeStatements
			// closes that statement.
			vResultSetQuery.add(1, this.preparedStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);						
			this.vResultSet = vResultSetAux;
			return true;
		}catch(SQLException sqlex){			
			// A failed query maps to code -1, any other exception to -2.
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}catch (Exception ex) {			
			throw new GcqsQuerySystemException(-2L, ex.toString()); 				
		}		
	}	
}
