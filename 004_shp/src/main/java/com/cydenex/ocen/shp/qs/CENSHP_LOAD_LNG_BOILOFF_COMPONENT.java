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
 * Runs one query whose IN list is expanded from a String array. The arguments block must hold
 * exactly one vector.
 */
public class CENSHP_LOAD_LNG_BOILOFF_COMPONENT implements IExecutorMethod {

	/** Error text from opening or closing statements and connections */
	private String strError = null;
	/** Current EXECUTOR_METHOD */
	private String strMethodName = null;
	/** Arguments vector of vectors with the arguments of each query */
	private Vector vArguments = null;
	/** Final result, a vector of query name / ResultSet vectors */
	private Vector vResultSet = null;
	/** Indicates if the connection was set externally (TRUE) or not (FALSE). If set, it is not freed here */
	private boolean bSetConnection = false;
	/** PreparedStatement for boiloff data */
	private PreparedStatement psBoiloff = null;
	/** Reference to the connection pool */
	private Pool refPool = Pool.getInstance();
	/** Connection to dbcenshp */
	private Connection conndbcenshp = null;
	/** Initialization function */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}
	/** Sets an external connection, replacing the pooled one */
	public void setConnection(Connection conn) {
		if( conn != null ) {
			// Frees any pooled connection before taking the external one. After this, the caller
			// owns the connection and the pool is never used.
			closeConnections();
			conndbcenshp = conn;
			bSetConnection = true;
		}
	}
	/** Returns the maximum number of tuples fetched by each query */
	public Vector getMaxNumberOfRecords() {
		// One entry for the single query. Zero means no row limit.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}
	/** Return the ResultSet of a specified query */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Only this query name is known, and it is valid only after a successful execute. Other
		// names give code 13.
		if( strQueryName.equals("CENSHP_LOAD_LNG_BOILOFF_COMPONENT") )
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		throw new NameNotFoundException(13L,strQueryName);
	}
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	/** INTERFACE IExecutorMethod */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			// Prepares the statement
			prepare(nBrowseMode);
			// Executes the statement
			return executeQuerys();
		}
		catch( GcqsQuerySystemException ex ) {
			throw ex;
		}
		catch( SQLException ex ) {
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}
	/** INTERFACE IExecutorMethod */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closes all the statements
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			// Prepares the statement
			prepare(nBrowseMode);
			// Executes the statement
			return executeQuerys();
		}
		catch( GcqsQuerySystemException ex ) {
			throw ex;
		}
		catch( SQLException ex ) {
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}
	/** Returns the result set vector */
	public Vector getResults() {
		return vResultSet;
	}
	/** Closes all statements of the executor method */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		// Close statements
		try { if( psBoiloff != null ) psBoiloff.close(); } catch( SQLException sqlex ) { strError += ("Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"); bError = true; }
		psBoiloff = null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if( bError )
			throw new SQLException(strError);
		// Close connections
		if( !bConnOk )
			throw new SQLException(strError);
	}
	/** Creates and set the parameters of the different statements in order to execute it */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Checks arguments and queries size
		if( vArguments.size() != 1 )
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		// Opens the connections
		if( !openConnections() )
			throw new SQLException(strError);
		// Creates and configures PreparedStatement psBoiloff (component boiloff)
		Vector vQueryArgument = (Vector)vArguments.get(0);
		// The vector needs exactly two values: the load code as a String at 0, and a String array
		// at 1 for the IN list.
		if( vQueryArgument.size() != 2 )
			throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
		// This flag records which cast is in progress, so a ClassCastException maps to 12 (a
		// single value was expected) or 11 (an array was expected).
		boolean bArrayExpected = false;
		try {
			PatternTemplateSQL ptSQL = new PatternTemplateSQL("SELECT ID_PI , F_LNG_BOIL , FECHA_LECTURA , COD_COMP , DES_COMP , F_MEDIA , VALOR , OPTIMIST_LOCK " +
				"  FROM CENSHP_DATOS_PI " +
				"  WHERE COD_CARGA = ? AND " +
				"  \t F_LNG_BOIL IN ( ? ) " +
				"  ORDER BY F_MEDIA , FECHA_LECTURA");
			// The flag turns true just before the casts to String[]. An empty array is rejected
			// with 19, because IN with no values is not valid SQL.
			bArrayExpected = false; ptSQL.setArgument(0,(String)vQueryArgument.get(0),0); bArrayExpected = true; if( ((String[])vQueryArgument.get(1)).length == 0 ) throw new GcqsQuerySystemException(19L,"Empty arrays not allowed"); ptSQL.setArgumentArray(1,(String[])vQueryArgument.get(1),0);
			try {
				// PatternTemplateSQL writes the values into the SQL text, so the statement has no
				// bound parameters.
				psBoiloff = conndbcenshp.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				psBoiloff.setMaxRows(0);
			}
			catch( NotEnoughArgumentsException neaex ) {
				// Wrapped as an SQLException so that callers report it as code -1.
				throw new SQLException(neaex.toString());
			}
		}
		catch( ClassCastException ex ) {
			throw new GcqsQuerySystemException((bArrayExpected ? 11L : 12L),((bArrayExpected ? "An array value" : "A primitive value") + " was expected"));
		}
	}
	/** Opens connection */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if( !bSetConnection ) {
			//Gets dbcenshp connection
			try {
				if( conndbcenshp == null )
					conndbcenshp = refPool.getConnection("dbcenshp","CENSHP_LOAD_LNG_BOILOFF_COMPONENT");
			}
			catch( Exception excp ) {
				strError += ("Msg=" + excp.getMessage() + "\r\n");
				bOk = false;
			}
		}
		return bOk;
	}
	/** Closes connection */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if( !bSetConnection ) {
			//Frees dbcenshp connection
			try {
				if( conndbcenshp != null )
					refPool.freeConnection("dbcenshp","CENSHP_LOAD_LNG_BOILOFF_COMPONENT",conndbcenshp);
			}
			catch( Exception excp ) {
				strError += ("Msg=" + excp.getMessage() + "\r\n");
				bOk = false;
			}
			conndbcenshp = null;
		}
		return bOk;
	}
	/** Executes the query returning ResultSet objects in Vectors and a Vector which contains those Vectors */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		// Arguments were already handled in prepare, so only the query runs here.
		try {
			Vector vResultSetAux = new Vector(1);
			// Executes CENSHP_LOAD_LNG_BOILOFF_COMPONENT (component boiloff)
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENSHP_LOAD_LNG_BOILOFF_COMPONENT");
			vResultSetQuery.add(1,psBoiloff.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			// Published only after the query succeeds. On failure the previous result stays in
			// place.
			vResultSet = vResultSetAux;
		}
		catch( SQLException sqlex ) {
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}
		catch( Exception ex ) {
			// Any other runtime error is reported as code -2.
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
		return true;
	}
	
}
