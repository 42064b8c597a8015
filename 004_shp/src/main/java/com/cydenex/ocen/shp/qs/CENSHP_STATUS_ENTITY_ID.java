package com.cydenex.ocen.shp.qs;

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
 * Executor for a single named query that reads CENSHP_ESTADOS rows for one entity and a list of
 * status IDs. The connection is borrowed from the pool under "dbcenshp" unless a caller supplies
 * one through setConnection.
 */
public class CENSHP_STATUS_ENTITY_ID implements IExecutorMethod {
	private String strError=null;
	private String strMethodName=null;
	private Vector vArguments=null;
	private Vector vResultSet=null;
	private boolean bSetConnection=false;
	private PreparedStatement ps=null;
	private Pool refPool=	Pool.getInstance();
	private Connection conndbcenshp=null;

	/**
	* Executor method initialization
	* 
	* @param strMethod Name of the method
	* @param vArgumentValues Vector of arguments
	* @param lUserId User identification
	* @param strUserName User name
	* @param lProfileId Profile identification
	* @param strLanguage Language
	* @param strCountry Country	 	 
 	*/	
	public void init(
		String strMethod,
		Vector	vArgumentValues,
		long lUserId,
		String strUserName,
		long lProfileId,
		String strLanguage,
		String strCountry) {

		strMethodName=strMethod;
		vArguments=vArgumentValues;
	}

	/**
	* Sets a connection [to be] used for the termination
	*
	* @param conn Connection object
	*/
	public void setConnection(Connection conn) {
		if (conn!=null) {
			// A null connection is ignored. Any pool connection borrowed earlier is handed back
			// first, and the supplied connection is never freed by this class.
			closeConnections();
			conndbcenshp=conn;
			bSetConnection=true;
		}
	}

	/**
	* Gets the maximum number of records
	*  
	* @return Vector of Integer objects containing the maximum number of records for each executed query
	*/
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		// One entry because this executor runs one query; 0 matches the setMaxRows(0) given to the
		// statement.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	/**
	* Gets the ResultSet object for a given prepared statement
	*
	* @param strQueryName The name of the query to retrieve records from
	* @return The ResultSet object
	* @exception isf.domain.gcqs.NameNotFoundException Incorrect query name
	*/
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENSHP_STATUS_ENTITY_ID")) {
			// Valid only after a successful execute, since vResultSet is null before that. Entry 0
			// holds the query name and then its ResultSet.
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		} else {
			throw(new NameNotFoundException(13L, strQueryName));
		}
	}

	/**
	* Executes end-user entered query
	*
	* @return true to indicate end of execution. false to get ViewRecord screen
	* @exception isf.util.GcqsQuerySystemException Execution error
	*/
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
		
	/**
	* Executes end-user entered query
	*
	* @param nBrowseMode Type of ResultSet
	* @return true to indicate end of execution. false to get ViewRecord screen
	* @exception isf.util.GcqsQuerySystemException Execution error
	*/
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			// Uses the arguments stored by init.
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			// Rethrown as is so its own code survives instead of becoming -1.
			throw(ex);
		} catch (SQLException ex) {
			throw (new GcqsQuerySystemException(-1L,ex.toString()));
		}
	}			
	/**
	* Executes all queries within the selected method
	*
	* @param strMethod Name of the method
	* @param vArgumentsParam Vector of arguments
	* @return true to indicate end of execution. false to get ViewRecord screen
	* @exception isf.util.GcqsQuerySystemException Execution error
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
		
	/**
	* Executes all queries within the selected method
	*
	* @param strMethod Name of the method
	* @param vArgumentsParam Vector of arguments
	* @param nBrowseMode Type of ResultSet
	* @return true to indicate end of execution. false to get ViewRecord screen
	* @exception isf.util.GcqsQuerySystemException Execution error
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			strMethodName=strMethod;
			vArguments=vArgumentsParam;
			// Releases the previous statement and any borrowed pool connection before preparing
			// again. If that fails, the query is not run and the error is reported as -1.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw(ex);
		} catch (SQLException ex) {
			throw (new GcqsQuerySystemException(-1L,ex.toString()));
		}
	}	

	/**
	* Retrieves the vector of ResultSets created by the execution of the queries within the selected method
	*
	* @return Vector of resultsets
	*/
	public Vector getResults() {
		return vResultSet;
	}
	
	/**
	* Closes the PrepareStatement objects belonging to the selected method and the connections too
	*
	* @exception java.sql.SQLException SQL error
	*/
	public void closeStatements() throws SQLException {
		strError=new String();
		boolean bError=false;
	
		try {
			if (ps!=null) {
				ps.close();
			}
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage()+", Error code="+
						sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		// Cleared even when close failed, so a later call does not close it again.
		ps=null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) {
			throw(new java.sql.SQLException(strError));
		}
	}
	
	/**
   * Prepares the queries for the selected method adding proper FROM clause entries and search filters
   *
   * @param nBrowseMode Type of ResultSet
   * @exception java.sql.SQLException SQL error
   * @exception isf.util.GcqsQuerySystemException For example when a query pattern element is of the wrong type
   */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		PatternTemplateSQL ptSQL;
		// Exactly one argument block is accepted, one per query.
		if(vArguments.size() != 1) {
			throw(new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match"));
		}
		// The connection is opened before the values are checked, so it stays held after a
		// validation error until closeStatements runs.
		if (!openConnections()) {
			throw(new java.sql.SQLException(strError));
		}
		
		Vector vQueryArgument=(Vector)vArguments.get(0);
		// The block must hold two values: the entity as a String, then a String[] of status IDs
		// for the IN list.
		if(vQueryArgument.size() != 2){
		  throw(new GcqsQuerySystemException(1L, "Invalid number of arguments"));
		}
		Object objToAdd=null;
		// Records which value is being cast, so a ClassCastException below reports 12 for the
		// entity and 11 for the ID array.
		boolean bArrayExpected=false;
		try {
		  //  SELECT ID_ESTADO , COD_ESTADO , DES_ESTADO , OPTIMIST_LOCK   FROM CENSHP_ESTADOS   WHERE ENTIDAD = ? AND ID_ESTADO IN (? )
		  ptSQL = new PatternTemplateSQL("SELECT ID_ESTADO , COD_ESTADO , DES_ESTADO , OPTIMIST_LOCK   FROM CENSHP_ESTADOS   WHERE ENTIDAD = ? AND ID_ESTADO IN (? )");
		  bArrayExpected=false;
		  objToAdd=vQueryArgument.get(0);
		  ptSQL.setArgument(0, (String)objToAdd, 0);
		  bArrayExpected=true;
		  objToAdd=vQueryArgument.get(1);
		  // An empty array would leave the IN list with no values, so it is rejected with code 19
		  // before any SQL is built.
		  if(((String[])objToAdd).length==0) throw(new GcqsQuerySystemException(19L, "Empty arrays not allowed"));
		  ptSQL.setArgumentArray(1, (String[])objToAdd, 1);
		  try {
		    // No parameters are bound on ps later, so the complete form must already carry both
		    // values. NotEnoughArgumentsException becomes an SQLException, which execute reports
		    // as -1.
		    ps=conndbcenshp.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				ps.setMaxRows(0);
		  } catch (NotEnoughArgumentsException neaex) {
		    throw(new java.sql.SQLException(neaex.toString()));
		  }
		} catch (ClassCastException ex) {
			throw(new GcqsQuerySystemException(bArrayExpected? 11L:12L,(bArrayExpected? "An array value":"A primitive value")+" was expected"));
		}
	}
	
	/**
	* Opens the database connections needed for method execution
	* 
	* @return true When connections have been opened successfully false otherwise
	*/
	private boolean openConnections() {
		boolean bOk=true;
		strError=new String();
		if (!bSetConnection) {
			try {
				if (conndbcenshp==null) {
					// Borrowed only once; the same connection is reused across calls until
					// closeConnections returns it.
					conndbcenshp=refPool.getConnection("dbcenshp","CENSHP_STATUS_ENTITY_ID");
				}
			} catch (Exception excp) {
				strError+="Msg=" + excp.getMessage()+"\r\n";
				bOk=false;
			}
		}
		return bOk;
	}
	
	/**
	* Closes the "local" database connections
	*
	* @return true When connections have been closed successfully false otherwise
	*/
	private boolean closeConnections() {
		boolean bOk=true;
		strError=new String();
		// A caller-supplied connection belongs to the caller and is left untouched.
		if (!bSetConnection) {
			try {
				if (conndbcenshp!=null) {
					refPool.freeConnection("dbcenshp","CENSHP_STATUS_ENTITY_ID", conndbcenshp);
				}
			} catch (Exception excp) {
				strError+="Msg=" + excp.getMessage()+"\r\n";
				bOk=false;
			}
			// Cleared even if freeing failed, so it is never freed twice and the next open borrows
			// a fresh one.
			conndbcenshp=null;
		}
		
		return bOk;
	}
	
	/**
	* Executes the prepared queries
	*
	* @return true to indicate end of execution. false to get ViewRecord screen
	* @exception isf.util.GcqsQuerySystemException Execution error
	*/	
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery=null;
			//  SELECT ID_ESTADO , COD_ESTADO , DES_ESTADO , OPTIMIST_LOCK   FROM CENSHP_ESTADOS   WHERE ENTIDAD = ? AND ID_ESTADO IN (? )
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_STATUS_ENTITY_ID");
			// The ResultSet stays open for getResultSet and getResults; closing ps in
			// closeStatements also closes it.
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Replaced only after executeQuery succeeded, so a failed run leaves the previous
			// results in place.
			vResultSet=vResultSetAux;
			return true;
		} catch(java.sql.SQLException sqlex) {
			// SQL failures are reported as -1 and any other failure as -2.
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
	}
}
