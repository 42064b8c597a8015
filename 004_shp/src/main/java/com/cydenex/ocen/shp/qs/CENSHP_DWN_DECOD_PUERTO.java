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

/**
* Executor for the query set CENSHP_DWN_DECOD_PUERTO.
*/
public class CENSHP_DWN_DECOD_PUERTO implements IExecutorMethod {

	/** Auxiliary variable */
	private String strError = null;

	/** Queries Set related variables */
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	
	private PreparedStatement ps0 = null;
	
	/** State variables to handle all the connections required by data queries */
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenshp = null;
	
	/**
	* Initialization method
	* @param strMethod method name
	* @param vArgumentValues set of arguments to execute
	* @param lUserId user id
	* @param strUserName user name
	* @param lProfileId profile id
	* @param strLanguage language
	* @param strCountry country
	*/
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
		// We're not using metainformation in this executor so, nothing to do with first parameters
	}
	
	/**
	* Set connections exteriorly
	* @param conn Set of connections
	*/
	public void setConnection(Connection conn) {
		// A null connection is ignored. Once set, bSetConnection stays true, so the pool is never
		// used again and closing statements leaves this connection assigned.
		if (conn != null) {
			// Close the connections internally managed
			closeConnections();

			// Set the connections
			conndbcenshp = conn;
			bSetConnection = true;
		}
	}

	/**
	* Get the Maximum number of records for each query in this Query Set
	* @return Vector vMaxNumberOfRecords
	*/
	public Vector getMaxNumberOfRecords() {
		// One entry for the single query; zero matches the setMaxRows(0) call.
		Vector vMaxNumberOfRecords = new Vector(1);

		// Add values in order of the internal definition
		// CENSHP_DWN_DECOD_PUERTO 0
		vMaxNumberOfRecords.add(0,new Integer(0));

		return vMaxNumberOfRecords;
	}
	
	/**
	* Get the result for the defined query name.
	* @param strQueryName the unique-id of the query
	*/
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Requires a prior successful execute, otherwise vResultSet is null. Unknown names raise
		// NameNotFoundException with code 13.
		if (strQueryName.equals("CENSHP_DWN_DECOD_PUERTO")) {
			// Get the Vector of Vectors(Queriy Descriptor + Result Set) and get back the ResultSet
			return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
		}
		throw new NameNotFoundException(13L,strQueryName);
	}

	/**
	* Executes all the queries declared in the Query Set previously set.
	* @return boolean true once all the queries have been executed
	* @exception GcqsQuerySystemException
	*/
	public boolean execute() throws GcqsQuerySystemException {
		// Forward-only by default; runs with the arguments given to init.
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	/**
	* Executes all the queries declared in the Query Set previously set.
	* @param nBrowseMode result set type
	* @return boolean true once all the queries have been executed
	* @exception GcqsQuerySystemException
	*/
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			this.closeStatements();
			// Preparing all queries
			this.prepare(nBrowseMode);
			// Executing all statements
			return this.executeQuerys();
		} catch (GcqsQuerySystemException e) {
			throw e;
		} catch (SQLException sqlex) {
			// Generating GcqsQuerySystemException with the SQLException string
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}
	}

	/** 
	* Executes all the queries with the set of arguments passed as parameter.
	* @param strMethod method identifier (name or id)
	* @param vArgumentsParam set of arguments to be attached to the Query Set
	* @return boolean true once all the queries have been executed
	* @exception GcqsQuerySystemException
	*/
	public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException {
		return this.execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	/** 
	* Executes all the queries with the set of arguments passed as parameter.
	* @param strMethod method identifier (name or id)
	* @param vArgumentsParam set of arguments to be attached to the Query Set
	* @param nBrowseMode result set type
	* @return boolean true once all the queries have been executed
	* @exception GcqsQuerySystemException
	*/
	public boolean execute(String strMethod,Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		// Closing first also hands a pooled connection back, so prepare takes a fresh one. If
		// closing fails, nothing is prepared and the error surfaces with code -1.
		try {
			// Closing all statements
			this.closeStatements();
			// Assigning internal Query Set related variables with the parameter data
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			// Preparing all queries
			this.prepare(nBrowseMode);
			// Executing all statements
			return this.executeQuerys();
		} catch (GcqsQuerySystemException gcqsEx) {
			throw gcqsEx;
		} catch (SQLException sqlex) {
			// Generating GcqsQuerySystemException with the SQLException string
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}
	}

	/** 
	* Returns the results from all the executed queries
	* @return Vector containing all the results
	*/
	public Vector getResults() {
		return vResultSet;
	}
	
	/**
	* Closes all the created prepared statements.
	* @exception SQLException if there is any problem in any close
	*/
	public void closeStatements() throws SQLException {
		// String containing all the SQL exceptions
		strError = new String();
		// Boolean we use to determine if there is any previous error
		boolean bError = false;

		// Closing all the generated prepared statements
		
		try {
			// CENSHP_DWN_DECOD_PUERTO
			if (ps0 != null) ps0.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Nulled whatever the close outcome, so a later prepare never reuses this statement.
		ps0 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) {
			// Raised when the statement close failed or the pooled connection could not be freed.
			throw new SQLException(strError);
		}
	}

	/** 
	* Prepares all the queries with a specified browse mode.
	* @param nBrowseMode result set type
	* @exception SQLException if there is any problem
	*/
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// The number of elements in the arguments list must be the same of the query list
		if (vArguments.size() != 1) {
			// Exactly one argument block is required, matching the single query.
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		}

		// Opening all the needed Pool connections
		if (!this.openConnections()) {
			throw new SQLException(strError);
		}

		// Preparing Query: CENSHP_DWN_DECOD_PUERTO
		ps0 = conndbcenshp.prepareStatement("SELECT CODIGO AS CODE, DESCRIPCION AS DESCRIPTION, '' AS FILTER " + " FROM CENBDT_V_PAISES" , nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit under JDBC.
		ps0.setMaxRows(0);
	}

	/**
	* Gets connections from the Pool object for every data source
	* @return boolean all requested connections have been correctly got
	*/
	private boolean openConnections() {
		// assume there is no error
		boolean bOk = true;
		// initialize error message
		strError = new String();
		// get connection only if it is not set exteriorly
		if (!bSetConnection) {

			// getConnection is called only when no connection is already held.
			try {
				// dbcenshp
				if (conndbcenshp == null) conndbcenshp = refPool.getConnection("dbcenshp","CENSHP_DWN_DECOD_PUERTO");
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				// if any error occurs, it is marked to return false
				bOk = false;
			}

		}
		// return operation result
		return bOk;
	}

	/**
	* Closes connections on the Pool object for every data source
	* @return boolean all requested connections have been correctly closed
	*/
	private boolean closeConnections() {
		// assume there is no error
		boolean bOk = true;
		// initialize error message
		strError = new String();
		// close connection only if it is not set exteriorly
		if (!bSetConnection) {
			
			// Only pool-owned connections are freed; the field is nulled even if freeing fails.
			try {
				// dbcenshp
				if (conndbcenshp != null) refPool.freeConnection("dbcenshp","CENSHP_DWN_DECOD_PUERTO",conndbcenshp);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				// if any error occurs, it is marked to return false
				bOk = false;
			}
			
			// always set connections to null
			conndbcenshp = null;
		}
		// return operation result
		return bOk;
	}

	/**
	* Executes each query in the Query Set with the previously supplied argument values
	* @return boolean true once all the queries have been executed
	* @exception GcqsQuerySystemException
	*/
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {

			Vector vResultSetAux = new Vector(1);
			
			// Executing to query: CENSHP_DWN_DECOD_PUERTO
			Vector vQueryArgument = ((Vector)vArguments.get(0));
			// The query has no placeholders, so the single argument block must be an empty Vector.
			if (vQueryArgument.size() !=  0) {
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			}
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENSHP_DWN_DECOD_PUERTO");
			// getResultSet reads element 1 of this pair by position, at index 0 of vResultSet.
			vResultSetQuery.add(1,(ps0.executeQuery()));
			vResultSetAux.add(0,vResultSetQuery);
			
			// Results are published only after the query ran, so a failure leaves the previous
			// vResultSet in place.
			vResultSet = vResultSetAux;
			
		} catch (SQLException sqlex) {
			// Generating GcqsQuerySystemException with the SQLException string
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			// Rethrown unchanged so the argument-count error keeps code 1 instead of being wrapped
			// with code -2. It must precede the catch of Exception, since Java rejects a subclass
			// catch after its superclass.
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
		return true;
	}

}
