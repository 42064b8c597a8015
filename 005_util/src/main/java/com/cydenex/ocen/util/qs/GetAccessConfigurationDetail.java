/*
 * Looks up, for one access configuration id given as a string argument, each remote method mapped
 * to it with its secure-connection flag, plus the server name, web server port and servlet
 * resource path that serve it. The argument block comes from init or an execute overload. Each
 * execute closes the previous statement and any pooled connection, prepares the query on a
 * connection from the shared Pool or on one set by the caller, then binds and runs it. The single
 * name/ResultSet pair is kept in vResultSet for getResultSet. strError is a scratch buffer reset
 * by each open or close step.
 */
package com.cydenex.ocen.util.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class GetAccessConfigurationDetail implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Once a non-null connection is set, the Pool is no longer used for borrowing or releasing,
	 * and the connection remains the caller's to close.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement statement = null;
	private Pool refPool = Pool.getInstance();
	/**
	 * Holds the caller's connection or one borrowed from refPool; only the borrowed one is
	 * released and cleared on close.
	 */
	private Connection conndb = null;


	public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
		strMethodName = strMethod;
		vArguments =  vArgumentValues;
	}

	public void setConnection(Connection conn){
		// A null connection changes nothing. Otherwise a borrowed connection is released first,
		// because after the flag is set it would never go back to the Pool.
		if (conn != null) {
			closeConnections();
			conndb = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords (){
		// A single zero entry, one per query.
		Vector vMaxNumberOfRecords = new Vector (1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return (vMaxNumberOfRecords);
	}
		
	public ResultSet getResultSet (String strQueryName) throws NameNotFoundException{
		// Only valid after a successful execute, the sole place vResultSet is set. Unknown names
		// raise NameNotFoundException.
		if ( strQueryName.equals( "GET_CONFIGURATION_ACCESS_DETAIL" ) ){
			return ((ResultSet) (((Vector)vResultSet.get(0)).get(1)));
		}
		throw new NameNotFoundException(13L, strQueryName);
	}
		
	public boolean execute() throws GcqsQuerySystemException{
		return (execute(ResultSet.TYPE_FORWARD_ONLY));
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{
		try{
			// Closing the last run's statement and pooled connection comes before prepare borrows
			// a fresh one. SQLException from either step is wrapped with code -1.
			closeStatements();
			prepare(nBrowseMode);
			return (executeQuerys());
		} catch (GcqsQuerySystemException ex){
				throw ex;
		} catch (SQLException ex){
				throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException{
		return (execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
	}

	public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException{
		try{
			// Because the close runs first, a failure there leaves the previous method name and
			// arguments unchanged.
			closeStatements();
			strMethodName =  strMethod;
			vArguments =  vArgumentsParam;
			prepare(nBrowseMode);
			return (executeQuerys());
		} catch (GcqsQuerySystemException ex){
				throw ex;
		} catch (SQLException ex){
				throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public Vector getResults(){
		return (vResultSet);
	}

	/**
	 * Closes the statements and releases a pooled connection, even when a statement failed to close.
	 */
	public void closeStatements() throws SQLException{
		strError = new String();
		boolean bError = false;
		try{ if (statement != null) statement.close();
		}catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
				sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
			}
		statement =  null;
		// The statement error is saved because closeConnections resets strError. The final text is
		// statement errors followed by any pool error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || ! bConnOk) throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
	
		// The single query takes exactly one argument block.
		if (vArguments.size() != 1) throw new GcqsQuerySystemException(6L, 
		"Arguments blocks and number queries do not match");
		
		if (! openConnections()) throw new SQLException(strError);
		
		// The id filters GCSS_REMOTE_METHOD_SERVLET, and each row is inner-joined through servlet,
		// web server and server and to the remote method, so a mapping missing any of those rows
		// is left out. The join with GCSS_ACCESS_CONFIGURATION only requires the configuration row
		// to exist. The aliases set the result's column labels, with RESOURCE_PATH labelled
		// SERVLET_CLASS.
		statement = conndb.prepareStatement(
        "SELECT GCSS_REMOTE_METHOD.REMOTE_METHOD_ID AS REMOTE_METHOD_ID,        GCSS_REMOTE_METHOD.REQUIRED_SECURE_CONNECTION AS REQUIRED_SECURE_CONNECTION,        GCSS_SERVER.NAME AS SERVER_NAME,        GCSS_WEBSERVER.PORT AS PORT,        GCSS_SERVLET.RESOURCE_PATH AS SERVLET_CLASS " +
		"FROM  GCSS_REMOTE_METHOD_SERVLET,       GCSS_ACCESS_CONFIGURATION,       GCSS_SERVLET,       GCSS_WEBSERVER,       GCSS_REMOTE_METHOD,       GCSS_SERVER " +
        "WHERE GCSS_REMOTE_METHOD_SERVLET.ID_ACCESS_CONFIGURATION = ? " +
        "            AND  GCSS_REMOTE_METHOD_SERVLET.ID_ACCESS_CONFIGURATION     = GCSS_ACCESS_CONFIGURATION.ID_ACCESS_CONFIGURATION " +
        "            AND GCSS_REMOTE_METHOD_SERVLET.SERVLET_ID        = GCSS_SERVLET.SERVLET_ID " +
        "            AND GCSS_REMOTE_METHOD_SERVLET.REMOTE_METHOD_ID  = GCSS_REMOTE_METHOD.REMOTE_METHOD_ID " +
        "            AND GCSS_SERVLET.WEBSERVER_ID                    = GCSS_WEBSERVER.WEBSERVER_ID " +
        "            AND GCSS_WEBSERVER.SERVER_ID                     = GCSS_SERVER.SERVER_ID"
			, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// In JDBC, 0 means no limit on returned rows.
		statement.setMaxRows(0);
		}
	
	private boolean openConnections() {
		boolean bOk = true;
		strError =  new String();
		if (! bSetConnection) {
			// Borrows only when no caller connection is set and none is already held.
			try{ if (conndb == null) conndb = refPool.getConnection("db", "GetAccessConfigurationDetail");
			}catch (Exception excp){
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return (bOk);
	}

	private boolean closeConnections(){
		boolean bOk = true;
		strError =  new String();
		if (! bSetConnection){
			// conndb is cleared even if freeing fails, so it is not freed a second time later.
			try{ if (conndb != null) refPool.freeConnection("db", "GetAccessConfigurationDetail", conndb);
			}catch (Exception excp){
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		   conndb = null;
		}
		return (bOk);
	}
	
	private boolean executeQuerys() throws GcqsQuerySystemException{

		try{
			Vector vResultSetAux = new Vector(1);
			
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// Exactly one value is expected in the block; any other count raises code 1.
			if (vQueryArgument.size() != 1)
			    throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			// Parsing through Double accepts "12" or "12.0" and truncates "12.9" to 12. Text that
			// is not a number, or a non-String element, is reported as code -2.
			statement.setLong(1, (new Double(((String)vQueryArgument.get(0)))).longValue());
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "GET_CONFIGURATION_ACCESS_DETAIL");
			vResultSetQuery.add(1, statement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// vResultSet changes only after the query has succeeded, so a failure keeps its
			// earlier value.
			vResultSet = vResultSetAux;
		}
	   	catch (SQLException sqlex){
	    	throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex){
			throw ex;
		}
	   	catch (Exception ex){
	    	throw new GcqsQuerySystemException(-2L, ex.toString());
		}

	   	return true;
	}

}
