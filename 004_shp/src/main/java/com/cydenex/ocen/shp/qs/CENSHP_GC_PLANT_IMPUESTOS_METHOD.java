/*
 * Runs one read-only query that returns the CENSHP_GC_PLANTA_IMPUESTOS rows for a single
 * ID_PLANTA, ordered by FECHA_ENT_VIGOR, and exposes the open ResultSet under the name
 * CENSHP_GC_PLANT_IMPUESTOS_QUERY. Every execute overload closes the earlier statement and
 * connection, prepares again on a pooled or caller-supplied connection, binds the one argument and
 * keeps the result. The fields ps0 and conndbcenshp are shared across these calls, so results can
 * be read only after a successful execute, and a later execute closes the statement together with
 * the result set it produced.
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

public class CENSHP_GC_PLANT_IMPUESTOS_METHOD implements IExecutorMethod {

	/**
	 * Reset to empty at the start of each open, close and statement-close step, so it carries only
	 * the latest failure text.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * After setConnection this stays true for the life of the instance, and pool get and free
	 * calls are skipped.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement ps0= null;
	//Connection pool
	private Pool refPool = Pool.getInstance();
	//Connections
	private Connection conndbcenshp = null;
		
	public CENSHP_GC_PLANT_IMPUESTOS_METHOD() {
	}

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, 	String strLanguage, String strCountry) {
		this.strMethodName = strMethod;
		this.vArguments = vArgumentValues;
	}

	/**
	 * closeConnections runs before the flag is set, so a pooled connection is freed rather than
	 * lost when the caller's connection replaces it.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenshp = conn;
			bSetConnection = true;
		}
	}
		
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Needs a prior successful execute; the ResultSet sits at index 1 of the first inner vector,
	 * and an unknown name raises code 13.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENSHP_GC_PLANT_IMPUESTOS_QUERY")){
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		} else {
			throw new NameNotFoundException(13L, strQueryName);
		}
	}
	
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {		
			closeStatements();
			prepare(nBrowseMode);		
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	/**
	 * The new method name and arguments are stored before prepare, so validation checks the vector
	 * passed to this call.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {		
			closeStatements();
			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;
			prepare(nBrowseMode);		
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
	
	/**
	 * Order matters: closeConnections overwrites strError, so the statement message is copied
	 * first and then prefixed to the connection message before one SQLException is thrown.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if(ps0 != null) {
				ps0.close();
			}
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk)
			return;
		else
			throw new SQLException(strError);
	}
	
		
	/**
	 * The argument vector must have exactly one block; otherwise code 6 is raised and no
	 * connection is taken.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
		//Number of argument blocks
		if ((vArguments.size() != 1)){
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}
		if (!openConnections()){
			throw new SQLException(strError);
		}
		
		// nBrowseMode becomes the JDBC result set type; the parameterless execute passes
		// TYPE_FORWARD_ONLY.
		ps0 = this.conndbcenshp.prepareStatement("SELECT ID_GC_PLANTA_IMPUESTO, ID_PLANTA, COD_TIPO_IMPUESTO, PORCENTAJE, FECHA_ENT_VIGOR" +
				"   FROM CENSHP_GC_PLANTA_IMPUESTOS " + 
				"  WHERE ID_PLANTA = ? " + 
				" ORDER BY FECHA_ENT_VIGOR", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}

	private boolean openConnections(){
		boolean bOk = true;
		this.strError = new String();
		if ( !bSetConnection ) {
			try {
				if (conndbcenshp == null)
					conndbcenshp = refPool.getConnection("dbcenshp","CENSHP_GC_PLANT_IMPUESTOS_METHOD");
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
		
	private boolean closeConnections() {
		boolean bOk = true;
		this.strError = new String();
		if ( !bSetConnection ) {
			try {
				if (conndbcenshp != null)
					refPool.freeConnection("dbcenshp","CENSHP_GC_PLANT_IMPUESTOS_METHOD", conndbcenshp);
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenshp = null;
		}
		return bOk;
	}
	
	private boolean executeQuerys() throws GcqsQuerySystemException{
		try{
			Vector vResultSetAux = new Vector(1);
			//Invocation of each query
			//[0]- Control the number arguments
			Vector vQueryArgument = null;
			vQueryArgument = (Vector)vArguments.get(0);
			// Exactly one value is required; it goes through Double, so "15.7" binds 15 and text
			// such as "abc" ends as code -2.
			if (vQueryArgument.size() != 1){
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			//[0]- Set the variable
			ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
			//[0]-Set the resultset name and resultset of the query
			Vector vResultSetQuery = new Vector(2);
			// This name must match the one getResultSet compares against.
			vResultSetQuery.add(0,"CENSHP_GC_PLANT_IMPUESTOS_QUERY");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			//Store the resultSet in the class
			vResultSet=vResultSetAux;
			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException ex){
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}


}
