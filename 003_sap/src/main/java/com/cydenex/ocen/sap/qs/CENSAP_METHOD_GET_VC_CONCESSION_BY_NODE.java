package com.cydenex.ocen.sap.qs;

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
 * Runs one query that lists ID_CONCESSION and OPTIMIST_LOCK from CENSAP_VC_CONCESSION for a given
 * ID_NODE. Results are published under the name CENSAP_QRY_GET_VC_CONCESSION_BY_NODE.
 */
public class CENSAP_METHOD_GET_VC_CONCESSION_BY_NODE implements IExecutorMethod {
	// Fields
	private String                   strMethodName       = null;
	private Vector                   vArguments          = null;
	private Vector                   vResultSet          = null;
	private boolean                  bSetConnection      = false;
	private PreparedStatement        psQuery             = null;
	private Pool                     refPool             = Pool.getInstance();
	private Connection  conndbcensap = null;
	

	/**
	 * This method is invoked each time the method was
	 * obtained.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
  	vArguments    = vArgumentValues;
	}

	/**
	 * This method defines the Connection object using in
	 * database operations.
	 * @param conn Connection object to use with database.
	 */
	public void setConnection(Connection conn) {
		// A pool connection already held is returned to the pool before the caller's connection
		// replaces it, so it is not kept open. From then on bSetConnection marks the connection as
		// the caller's.
		if(conndbcensap != null && !bSetConnection)
		  refPool.freeConnection("dbcensap", "CENSAP_METHOD_GET_VC_CONCESSION_BY_NODE", conndbcensap);
		conndbcensap = conn;
		bSetConnection = true;
	}

	/**
	 * This method gets the maximum number of records returned by
	 * the queries of the method.
	 * @return vMaxNumberOfRecords Vector containing the maximum
	 * number of records returned by the queries of the method.
	 */
	public Vector getMaxNumberOfRecords() {
		// There is one entry per query, and 0 matches the setMaxRows(0) used in prepare.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));                
  	return vMaxNumberOfRecords;
	}
  
 	/**
	 * This method gets a query ResultSet.
	 * @param strQueryName String object containing the query name.
	 * @return ResultSet object containing the query ResultSet.
	 * @throws isf.domain.gcqs.NameNotFoundException
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
  	if ( strQueryName.equals("CENSAP_QRY_GET_VC_CONCESSION_BY_NODE") ) {
			// Precondition: execute must have run first. Until then vResultSet is null and this
			// line throws NullPointerException.
			return((ResultSet)((Vector)vResultSet.get(0)).get(1));
   	}
		throw new NameNotFoundException(13, strQueryName);
  } 

 	/**
	 * This method executes the queries of the method using a default
	 * browse mode. The default browse mode is ResultSet.TYPE_FORWARD_ONLY.
	 * @return true if all the queries were executed successfully.
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute() throws GcqsQuerySystemException {
		return(execute(ResultSet.TYPE_FORWARD_ONLY));
	}
  
 	/**
	 * This method executes the queries of the method.
	 * @param nBrowseMode Browse mode.
	 * @return true if all the queries were executed successfully.
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return(executeQuerys());
		}	catch(GcqsQuerySystemException ex) {
                        throw ex;
                }	catch(SQLException ex) {
                        throw new GcqsQuerySystemException(-1, ex.toString());
                }
	}

 	/**
	 * This method executes the queries of the method.
	 * @param strMethod String object containing the method name
	 * that has been called.
	 * @param vArgumentsParam Vector object containing the
	 * query argument values.
	 * @return true if all the queries were executed successfully.
	 * @throws GcqsQuerySystemException
	 */
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
  	return(execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
  }
  
 	/**
	 * This method executes the queries of the method.
	 * @param strMethod String object containing the method name
	 * that has been called.
	 * @param vArgumentsParam Vector object containing the
	 * query argument values.
	 * @return true if all the queries were executed successfully.
	 * @throws GcqsQuerySystemException
	 */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
  	try {
    	// The statement from any earlier run is closed first, so each run holds only one open
    	// statement.
    	closeStatements();
    	strMethodName   = strMethod;
    	vArguments      = vArgumentsParam;
			prepare(nBrowseMode);
    	return(executeQuerys());
  	} catch(GcqsQuerySystemException ex) {
                throw ex;
  	} catch(SQLException ex) {
                throw new GcqsQuerySystemException(-1, ex.toString());
  	}
  }

 	/**
	 * This method gets the query results.
	 * @return vResultSet Vector object containing the query results.
	 * Every set of the vector is a pair vector containing the
	 * query name in the first element and the ResultSet in the
	 * second.
	 */
  public Vector getResults() {
  	return(vResultSet);
  }
   
 	/**
	 * This method closes the PreparedStatements and the 
 	 * Connection objects of the method.
	 * @throws SQLException.
	 */
  public void closeStatements() throws SQLException {
  	// Failures are collected rather than thrown at once. That way both the statement and the
  	// connection get a chance to close, and one SQLException then reports all of them.
  	String strError = new String();
  	boolean bError = false;
	
    // closes the results of the previous execution
    try {
      if(psQuery != null)
      	psQuery.close();
    }
    catch(SQLException sqlex) {
    	strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
      bError = true;
    }
    psQuery = null;
		// Only a pool connection is freed here. A connection given through setConnection is left
		// open for its owner to close.
		if(!bSetConnection) {
      try {    
        if(conndbcensap != null)
        	refPool.freeConnection("dbcensap", "CENSAP_METHOD_GET_VC_CONCESSION_BY_NODE", conndbcensap);
      }
      catch(Exception excp) {
      	strError += "Msg="+excp.getMessage()+"\r\n";
        bError = true;
      }
    }
		// A pool connection's reference is dropped, so the next prepare takes a fresh connection
		// from the pool. A connection given through setConnection is kept.
		if(!bSetConnection)
			conndbcensap = null;
		if(bError)
    	throw new SQLException(strError);
	}
    
	/**
	 * This method prepares database PreparedStatements of the method.
	 * @param nBrowseMode Browse mode.
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
		// There must be exactly one argument block, one for each query.
		if(vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    
      //Open connections
		if(conndbcensap == null)
			conndbcensap = refPool.getConnection("dbcensap", " getClass().getName()");

		// The browse mode becomes the result set type, and rows are always read-only.
		psQuery = conndbcensap.prepareStatement("SELECT ID_CONCESSION, OPTIMIST_LOCK FROM CENSAP_VC_CONCESSION WHERE CENSAP_VC_CONCESSION.ID_NODE = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit in JDBC.
		psQuery.setMaxRows(0);
  }
	    
  /**
	 * This method executes the queries of the method.
	 * @return true if all the queries were executed successfully.
	 * @throws GcqsQuerySystemException.
	 */
  private boolean executeQuerys() throws GcqsQuerySystemException {
  	try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument;
			Vector vResultSetQuery;

			vQueryArgument = (Vector)vArguments.get(0);
			if(vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			// CENSAP_QRY_GET_VC_CONCESSION_BY_NODE
			psQuery.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
			vResultSetQuery = new Vector(2);
	  	vResultSetQuery.add(0, "CENSAP_QRY_GET_VC_CONCESSION_BY_NODE");
			vResultSetQuery.add(1, psQuery.executeQuery());
	        	vResultSetAux.add(0,vResultSetQuery);
		
			// Results are replaced only after the query succeeds, so a failed run leaves the
			// earlier results in place.
			vResultSet = vResultSetAux;
			return(true);
		}	catch(SQLException sqlex) {
	    	throw new GcqsQuerySystemException(-1, sqlex.toString());
		}	catch(GcqsQuerySystemException ex) {
	  	throw ex;
		}	catch(Exception ex) {
	  	throw new GcqsQuerySystemException(-2, ex.toString());
		}
  }
}
