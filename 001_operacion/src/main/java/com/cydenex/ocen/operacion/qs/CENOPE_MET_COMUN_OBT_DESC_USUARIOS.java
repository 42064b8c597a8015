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
* <b>Description:</b> The  'CENOPE_MET_COMUN_OBT_DESC_USUARIOS' class runs the query
* 'CENOPE_QRY_COMUN_OBT_DESC_USUARIOS' through a JDBC connection of the 'dbcenope' pool.<br>
* The statement is built from the parameters passed to the method.
* Gets the result set of the query and returns it to the client which invoked the execution of this class.<br>
*
* <br><b>File name:</b>      CENOPE_MET_COMUN_OBT_DESC_USUARIOS.java
* <br><b>Class name:</b>     CENOPE_MET_COMUN_OBT_DESC_USUARIOS
*
* @see 		IExecutorMethod
*/

public class CENOPE_MET_COMUN_OBT_DESC_USUARIOS implements IExecutorMethod{

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Becomes true once a caller supplies a connection; from then on this class never takes a
	 * connection from the pool or returns one to it.
	 */
	private boolean bSetConnection = false;

	/**
	 * The one statement this class runs; its result set stays readable until closeStatements
	 * closes the statement.
	 */
	private PreparedStatement ps0 = null;

	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	//Constructor of class 'CENOPE_MET_COMUN_OBT_DESC_USUARIOS'
	public CENOPE_MET_COMUN_OBT_DESC_USUARIOS(){

	}
	
	//Initialization method for the class 'CENOPE_MET_COMUN_OBT_DESC_USUARIOS'
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
					 long lProfileId, String strLanguage, String strCountry) {

		strMethodName = strMethod;
		vArguments    = vArgumentValues;

	}

	//Method to set the connection
	public void setConnection(Connection conn) {

		// A null connection is ignored. Any pooled connection held so far is returned first, so
		// replacing it does not leak it.
		if (conn != null) {
			closeConnections();
			this.conndbcenope = conn;
			bSetConnection = true;
		}

	}

	//Get the maximum number of records to return
	public Vector getMaxNumberOfRecords() {

		Vector vMaxNumberOfRecords = null;

		vMaxNumberOfRecords = new Vector(1);
		// One entry per query, at index 0 for the only query; the 0 matches the setMaxRows(0) in
		// prepare, which JDBC treats as no row limit.
		vMaxNumberOfRecords.add(0,new Integer(0));

		return vMaxNumberOfRecords;
	}

	//Method 'getResultSet'. Returns the result set of the specified query.
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
	
		// Valid only after a successful execute, because vResultSet is null before that. Index 1
		// of the entry holds the ResultSet and index 0 the query name; any other name gets code
		// 13.
		if (strQueryName.equals("CENOPE_QRY_COMUN_OBT_DESC_USUARIOS")) {
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		} else {
			throw new NameNotFoundException(13L, strQueryName);
		}
	
	}

	//Method 'execute'. Executes the method to get the data
	//By default, the scrolling mode for the result sets is 'TYPE_FORWARD_ONLY'.
	public boolean execute() throws GcqsQuerySystemException {
	
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	//Second version of method 'execute' allowing to indicate the scrolling mode of the result sets.
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
	
		// A GcqsQuerySystemException passes through with its own code, and any SQLException
		// becomes code -1.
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

	//Third version of method 'execute' allowing to indicate the arguments of different fields involved in the search operation.
	//By default, the scrolling mode for the result sets is 'TYPE_FORWARD_ONLY'.
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
	
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	//Fourth version of method 'execute' allowing to:
	//- Indicate the arguments of different fields involved in the search operation.
	//- Write the mode of traversal of the result sets.
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

		try {
			// Closes the previous statement and returns a pooled connection before preparing
			// again; a close failure is reported as code -1.
			closeStatements();
			strMethodName = strMethod;
			vArguments    = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}

	}

	//Method 'getResults'. Returns the array of result sets of the executed queries
	public Vector getResults() {
	
		return vResultSet;
	}

	//Closes the opened statements and connections as a result of executing the method
	public void closeStatements() throws SQLException {

		strError = new String();
		boolean bError = false;

		//Closing the statements
		try {
			if (ps0 != null) ps0.close();
		} catch (SQLException sqlex) {
			strError+= "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		// Cleared even when close failed, so a later call does not close it again.
		ps0 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) throw new SQLException(strError);

	}

	//Method 'prepare'. Prepares for the execution of the specified queries
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		// Exactly one argument block is required, one per query; anything else gets code 6.
		if (vArguments.size() != 1) {
			//The number of arguments block and the number of queries do not match
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}

		// The connection is taken before the inner arguments are checked, so after a validation
		// error it stays held until closeStatements.
		if (!openConnections()) {
			throw new SQLException(strError);
		}

		Vector vQueryArgument = (Vector) vArguments.get(0);
		//Validating the number of input parameters
		if(vQueryArgument.size() != 1)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

		boolean bArrayExpected = false; //Expected argument in a try-catch block

			try {
			PatternTemplateSQL ptSQL0 = null;
			
			// The single ? inside IN ( ) is filled from the whole code array, and rows are sorted
			// by the NAME alias, that is DESCRIPCION.
			ptSQL0 = new PatternTemplateSQL("SELECT CENBDT_V_USUARIOS.CODIGO AS ID ,   CENBDT_V_USUARIOS.DESCRIPCION AS NAME   FROM CENBDT_V_USUARIOS   WHERE CENBDT_V_USUARIOS.CODIGO IN ( ? )   ORDER BY NAME");

			// Only the String[] casts follow, so a ClassCastException from here on reports code 11
			// instead of 12.
			bArrayExpected = true;

			//Validating the array is not empty
			if( ((String[]) vQueryArgument.get(0)).length == 0 ){
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			}

			//Fills the placeholder at index 0 with the values of the array argument
			ptSQL0.setArgumentArray(0, ((String[]) vQueryArgument.get(0)), 0);

			try {
				//Creating the prepared statement
				ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY ); ps0.setMaxRows(0); } 
			catch (NotEnoughArgumentsException neaex) {
				// Rethrown as SQLException so that execute reports it as code -1.
				throw new SQLException(neaex.toString());
			}

		} catch (ClassCastException ex) {
			//Argument of an unexpected type
			throw new GcqsQuerySystemException((bArrayExpected) ? 11L : 12L, ((bArrayExpected) ? "An array value" : "A primitive value") + " was expected");

		}

	}

	//Opens the connection to the database
	private boolean openConnections() {

		boolean bOk = true;
		strError = new String();

		// A supplied connection is used as is. A pooled one is fetched only when none is held, so
		// repeated prepares reuse it.
		if (!bSetConnection) {
			try {
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_COMUN_OBT_DESC_USUARIOS");
			} catch (Exception excp) {
				// Pool errors are not thrown here; the caller raises the message in strError as an
				// SQLException.
				strError+= "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

		}

		return bOk;
	}

	//Closes the connection to the database
	private boolean closeConnections() {

		boolean bOk = true;
		strError = new String();

		// Only pooled connections are freed, and a supplied connection is left to its owner.
		if (!bSetConnection) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_COMUN_OBT_DESC_USUARIOS", conndbcenope);
			} catch (Exception excp) {
				strError+= "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Nulled even if freeing failed, so the next openConnections fetches a fresh one.
			conndbcenope = null;
		}

		return bOk;
	}

	//Method 'executeQuerys'. Executes the prepared query and stores its result set
	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {
			// The result is one entry per query, and each entry is a Vector of [query name,
			// ResultSet].
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = null;

			// Executing the query
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_COMUN_OBT_DESC_USUARIOS");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Replaced only after executeQuery succeeds, so a failed run leaves the previous
			// results in place.
			vResultSet = vResultSetAux;

		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}

		return true;
	}
}
