package com.cydenex.ocen.operacion.qs;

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
 * Runs one fixed query on the dbcenope database and keeps its ResultSet under the name
 * CENOPE_QRY_MAXMENSAJE. The query takes no parameters.
 */
public class CENOPE_MET_MAXMENSAJE 
	implements IExecutorMethod
{
	//This member holds if an error happen in a method execution
	private String strError = null;
	//This member holds the method name that this class execute
	private String strMethodName = null;
	//This member holds arguments for methods execution
	private Vector vArguments = null;
	//This member holds result sets of method execution
	private Vector vResultSet = null;
	//This member holds if connection has seted for method execution
	private boolean bSetConnection = false;
	//This is the PreparedStatement instance that this class used to execute
	//a sentence of method
	private PreparedStatement ps = null;
	//This is pool instance that this class used to obtain database connections
	private Pool refPool = Pool.getInstance();
	//This is a reference to connection of dbcenope database
	private Connection conndbcenope = null;
	
	
	//This method inicialize a class instance, used by GCQS package
	public void init(String strMethod, Vector vArgumentValues, long lUserId,
		String strUserName, long lProfileId, String strLanguage,
		String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * A caller-supplied connection replaces any pooled one, which is freed first. From then on
	 * this instance never takes or frees pool connections. A null argument is ignored.
	 */
	public void setConnection(Connection conn)
	{
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}
	
	//This method returns for each query in method, maximum number of 
	//record could be return. A value of "0" indicate not limit.
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		// One entry per query. The 1 matches setMaxRows(1), since MAX over the table yields a
		// single row, which is NULL when the table is empty.
		vMaxNumberOfRecords.add(0,new Integer(1));
		return vMaxNumberOfRecords;
	}
	
	//This method returns a ResultSet requested by name
	public ResultSet getResultSet(String strQueryName) 
		throws NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_MAXMENSAJE")) {
			// Valid only after a successful execute. vResultSet holds one [name, ResultSet] pair,
			// and index 1 is the ResultSet. The name match is case-sensitive.
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}
		throw new NameNotFoundException((long)13,strQueryName);
	}
		
	//The execute method executes a method of data manipulation object
	public boolean execute()
		throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	//The execute method executes a method of data manipulation object
	public boolean execute(int nBrowseMode)
		throws GcqsQuerySystemException
	{
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException((long) -1, ex.toString());
		}
	}
	
	//This overridden method executes a specific method 
	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, 
			ResultSet.TYPE_FORWARD_ONLY);
	}
	
	//This overridden method executes a specific method with browse mode
	public boolean execute(String strMethod,Vector vArgumentsParam, 
			int nBrowseMode)
		throws GcqsQuerySystemException
	{
		try {
			// Closes the previous statement and frees a pooled connection before preparing again.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			
			return executeQuerys();
 		}
		catch (GcqsQuerySystemException ex) {
			throw ex;		
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException((long) -1, ex.toString());
		}		
	}
	
	
	//This method returns Result Sets after execute method
	public Vector getResults()
	{
		return vResultSet;
	}
	
	//The closeStatements method closes database query's object after
	//every execution
	public void closeStatements()
		throws SQLException
	{	
		// Reset so the thrown message reports only errors from this call.
		strError = new String();
		boolean bError = false;
		try {
			if (ps != null)
				ps.close();
		}
		catch (SQLException sqlex) {
			strError += "Msg=" +  sqlex.getMessage() + 
				", Error code=" + sqlex.getErrorCode() + ", State=" +
				sqlex.getSQLState() + "\r\n";			
			bError = true;
		}
		
		// Cleared even if close failed, so the same statement is not closed again.
		ps = null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError) {
			// The connection has been released even if the statement failed to close. Either
			// failure surfaces as an SQLException carrying the collected message.
			if (!bConnOk) {
				throw new SQLException(strError);
			}
		}	
		else {
			throw new SQLException(strError);
		}					
	}

	//The prepare method prepares all method components and its arguments
	private void prepare(int nBrowseMode)
		throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is expected, one per query.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException((long) 6, 
				"Arguments blocks and number queries do not match");
		}		

		if (!openConnections()) {
			throw new SQLException(strError);
		}
		
		ps = conndbcenope.prepareStatement(
"SELECT MAX(ID_MENSAJE)  AS \"MAX_ID\" " +
"    FROM CENOPE_MENSAJES",
			nBrowseMode, ResultSet.CONCUR_READ_ONLY);		
		
		ps.setMaxRows(1);
	}	
	
	//This method obtain the db connections
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		// Only pool connections are managed here; a connection given through setConnection is used
		// as it is. Errors are reported through the return value and strError, not thrown.
		if (!bSetConnection) {
			try {
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", 
						"CENOPE_MET_MAXMENSAJE");
			}
			catch (Exception excp) {
				strError += "Msg=" +  excp.getMessage() + "\r\n";			
				bOk = false;
			}		
		}
		return bOk;		
	}
	
	//This method frees a db connection
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", 
						"CENOPE_MET_MAXMENSAJE",
						conndbcenope);
			}
			catch (Exception excp) {
				strError += "Msg=" +  excp.getMessage() + "\r\n";			
				bOk = false;
			}
			// Cleared even when freeing fails, so it is not freed twice.
			conndbcenope = null;
		}
		return bOk;		
	}
		
	//This method executes a query
	private boolean executeQuerys() 
		throws GcqsQuerySystemException
	{
		try {
			Vector vResultSetAux = new Vector(1);
			
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// The single block must be empty because the query has no parameters.
			if (vQueryArgument.size() != 0) {
				throw new GcqsQuerySystemException((long)1, 
					"Invalid number of arguments");
			}
			
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_MAXMENSAJE");
			vResultSetQuery.add(1,ps.executeQuery());
			
			vResultSetAux.add(0,vResultSetQuery);
						
			// Assigned only after the query ran, so a failure leaves the previous results in
			// place.
			vResultSet = vResultSetAux;
			
			return true;
		}
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException((long) -1, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (Exception ex) {
			throw new GcqsQuerySystemException((long) -2, ex.toString());
		}
	}	
}
