/*
 * Runs one fixed read-only query on the "dbcenshp" pool and returns its result set under the name
 * CENSHP_REP_TEMPLATES_RLD. Arguments come from init or from the three-argument execute. Each
 * execute first closes the previous statement and releases any pooled connection. Then prepare
 * opens a connection and builds the statement, and executeQuerys binds the single value and stores
 * the result. The strError, statement and conndbcenshp fields carry state between these steps, so
 * one instance runs one query at a time.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_REP_TEMPLATES_RLD implements IExecutorMethod {
	
	/**
	 * Error text shared by the connection helpers and closeStatements; each helper resets it to
	 * empty before appending.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Once true, openConnections and closeConnections skip the pool for good, and the caller owns
	 * the connection.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement statement = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenshp = null;
	
	public CENSHP_REP_TEMPLATES_RLD() {
	}
	
	public void init(String strMethod , Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
       String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}
	
	/**
	 * A null argument is ignored. A pooled connection is returned first, while bSetConnection is
	 * still false. An earlier caller connection is simply replaced.
	 */
	public void setConnection(Connection conn ){
		if(conn != null) {
			closeConnections();
			conndbcenshp = conn; 
			bSetConnection = true;
		}
	}
	
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		
		return vMaxNumberOfRecords ;
	}
	
	/**
	 * Only the exact query name is accepted, else code 13. vResultSet stays null until an execute
	 * succeeds.
	 */
	public ResultSet getResultSet(String strQueryName ) throws NameNotFoundException {
	  if (strQueryName.equals("CENSHP_REP_TEMPLATES_RLD")) {
		  return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
	  } else {
		throw new NameNotFoundException(13L, strQueryName);
	  }
	}

	public boolean execute() throws GcqsQuerySystemException {
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex ) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	/**
	 * The new arguments are stored only after closing succeeds, so a close failure leaves the
	 * previous arguments in place.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();  //Closes the sentences for new query empty
			strMethodName = strMethod;
			vArguments = vArgumentsParam; 
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex ) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}

	}
	
	public Vector getResults(){
		return vResultSet;
	}
	
	/**
	 * Closes the statement, then releases a pooled connection, and reports both failures in one
	 * SQLException. Under JDBC, closing the statement also closes the result set from the previous
	 * run.
	 */
	public void closeStatements() throws SQLException {
		 strError = new String();
		 boolean bError = false;
		 try{
			//Close the sentences prepareStatement
		  	 if (statement != null) statement.close();
		 }catch (SQLException sqlex) { 
			 strError += "Msg="+sqlex.getMessage()+", Error code="
			 		     	+sqlex.getErrorCode() + ", State="
			 		    	+sqlex.getSQLState()  + "\r\n";			 
			 bError = true;
		 }
		 
		 statement = null;
						
		 // closeConnections resets strError, so the statement message is saved first and placed in
		 // front of the connection message.
		 String strStmtError = strError;
		 boolean bConnOk = closeConnections();
		 strError = strStmtError + strError;
		 if (bError || !bConnOk) 
			 throw new SQLException(strError);
		
	}
	
	
	private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException {
		
		if (vArguments.size() != 1) 
			throw new GcqsQuerySystemException(6L , "Arguments blocks and number queries do not match" );
	 
		// The rows are the RLD template texts for the language bound later, a row numbered 100
		// holding a state description, and rows pairing fixed state ids with unit values. UNION
		// also drops duplicate rows.
		if (openConnections())
			statement = conndbcenshp.prepareStatement("SELECT N_CAMPO, TEXTO " + 
				   									  "  FROM CENSHP_LD_DOC_PLANTILLAS " + 
				   									  "  WHERE TIPO_DOC = 'RLD' AND COD_IDIOMA = ? " + 
				   									  "  UNION " + 
				   									  "  SELECT 100 AS N_CAMPO, " + 
				   									 				 "  \t (SELECT DES_ESTADO FROM CENSHP_ESTADOS " + 
				   									 				 "  \t WHERE ID_ESTADO = (SELECT COD_ESTADO FROM CENSHP_ESTADOS WHERE ID_ESTADO = 2070)) " +
				   									 				 "  \t AS TEXTO " +
				   									 		 "  FROM DUAL " + 
				   									 		 "  UNION " + 
				   									 "  SELECT E.ID_ESTADO, ARV_UNIDAD " +
				   									 		 "  FROM (SELECT COD_ESTADO, ID_ESTADO FROM CENSHP_ESTADOS " +
				   									 	 		 "WHERE ID_ESTADO IN (2001, 2003, 2005, 2007, 2009)) E, " +
				   									 		    "  \t CENBDT_V_UNIDADES_MAGN U\t " +  
				   									 		    "  WHERE E.COD_ESTADO = U.CODIGO", nBrowseMode,
				   									 			ResultSet.CONCUR_READ_ONLY);
		else 
			throw new SQLException(strError);
				
		statement.setMaxRows(0);
		
	}
	
	
	/**
	 * Asks the pool only when no caller connection is set and none is held. On failure it returns
	 * false, and prepare turns strError into a SQLException.
	 */
	private boolean openConnections () {
		boolean bOk = true;
		
		strError = new String();
		
		if (!bSetConnection) {
			try {	
				if (conndbcenshp == null)		
					conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_REP_TEMPLATES_RLD");
				
			} catch(Exception excp) {
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
		}
				
		return bOk;
	}
	
	private boolean closeConnections () {
		boolean bOk = true;
		strError = new String();
	
		if (!bSetConnection) {
			try {
				if (conndbcenshp != null)
					refPool.freeConnection("dbcenshp", "CENSHP_REP_TEMPLATES_RLD", conndbcenshp);
				
			} catch (Exception excp){
				strError += "Msg="+excp.getMessage()+"\r\n"; 
				bOk = false;
			}
			// Cleared even when freeing fails, so the next openConnections takes a fresh pooled
			// connection.
			conndbcenshp = null;
		}
		return bOk;
	}
	
	
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector) vArguments.get(0); //Get arguments for the query
			
			if (vQueryArgument.size() != 1 ) 
				throw new GcqsQuerySystemException (1L , "Invalid number of arguments");
			
			// The single value is cast to String, and a non-String ends with code -2. For example,
			// arguments [["x"]] bind "x" to COD_IDIOMA.
			statement.setString(1, (String) vQueryArgument.get(0));
			
			// The result layout is [[name, ResultSet]], which getResultSet reads at index 0 and
			// then 1.
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENSHP_REP_TEMPLATES_RLD");
			vResultSetQuery.add(1,statement.executeQuery());
			
			vResultSetAux.add(0,vResultSetQuery);
			vResultSet = vResultSetAux;
			
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException (-1L,sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException (-2L,ex.toString());
		} 
		
		return true;
	}

}
