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
 * Runs three single-argument queries on one dbcenshp connection. The arguments block must hold
 * exactly three vectors, one per query, in this order: contractor type, final result, sharing.
 * Results keep the same order.
 */
public class CENSHP_LOAD_FINAL_RESULTS_SHARE implements IExecutorMethod {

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
	/** PreparedStatement for CENSHP_TOLLER_CONTRACTOR_TYPE */
	private PreparedStatement psContractorType = null;
	/** PreparedStatement for CENSHP_LOAD_FINAL_RESULT_SORT */
	private PreparedStatement psFinalResultSort = null;
	/** PreparedStatement for CENSHP_LOAD_SHARING */
	private PreparedStatement psSharing = null;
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
			// Any pooled connection is freed first so it is not lost. Once bSetConnection is true,
			// open and close skip the pool, and the caller owns the connection.
			closeConnections();
			conndbcenshp = conn;
			bSetConnection = true;
		}
	}
	/** Returns the maximum number of tuples fetched by each query */
	public Vector getMaxNumberOfRecords() {
		// One entry per query, in result order. Zero matches setMaxRows(0), which in JDBC means no
		// row limit.
		Vector vMaxNumberOfRecords = new Vector(3);
		vMaxNumberOfRecords.add(0,new Integer(0));
		vMaxNumberOfRecords.add(1,new Integer(0));
		vMaxNumberOfRecords.add(2,new Integer(0));
		return vMaxNumberOfRecords;
	}
	/** Return the ResultSet of a specified query */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// The indexes must match the order built in executeQuerys. This only works after a
		// successful execute, because vResultSet is null until then.
		if( strQueryName.equals("CENSHP_TOLLER_CONTRACTOR_TYPE") )
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else if( strQueryName.equals("CENSHP_LOAD_FINAL_RESULT_SORT") )
			return (ResultSet)((Vector)vResultSet.get(1)).get(1);
		else if( strQueryName.equals("CENSHP_LOAD_SHARING") )
			return (ResultSet)((Vector)vResultSet.get(2)).get(1);
		// Any other name is rejected with code 13.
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
			// Every SQLException is reported as code -1.
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}
	/** INTERFACE IExecutorMethod */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		// Closing the previous statements also closes their result sets and releases a pooled
		// connection. prepare then opens a connection again.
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
		// Every statement close is tried even if an earlier one fails. Messages accumulate, and
		// each field is nulled whatever the outcome.
		strError = new String();
		boolean bError = false;
		// Close statements
		try { if( psContractorType != null ) psContractorType.close(); } catch( SQLException sqlex ) { strError += ("Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"); bError = true; }
		psContractorType = null;
		try { if( psFinalResultSort != null ) psFinalResultSort.close(); } catch( SQLException sqlex ) { strError += ("Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"); bError = true; }
		psFinalResultSort = null;
		try { if( psSharing != null ) psSharing.close(); } catch( SQLException sqlex ) { strError += ("Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"); bError = true; }
		psSharing = null;
		// The connection is released even when a statement failed to close.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if( bError )
			throw new SQLException(strError);
		// Close connections
		if( !bConnOk )
			throw new SQLException(strError);
	}
	/** Creates and configures the different statements in order to execute them */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Checks arguments and queries size
		if( vArguments.size() != 3 )
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		// Opens the connections
		if( !openConnections() )
			throw new SQLException(strError);
		// Creates and configures PreparedStatement psContractorType (TOLLER contractor type)
		psContractorType = conndbcenshp.prepareStatement("SELECT E.COD_CONTRATA , E.EMP_DES_CONTRATA, " +
				"ST.ID_ESTADO AS COD_TIPO_CONTRATA " +
				"  FROM CENBDT_CONTRATA_EMPRESA E , " +
				"  \t CENBDT_CONTRATA_DELEGACION D , " +
				"  \t CENBDT_CONTRATA_ELEM_BDI B , " +
				"  \t (SELECT ID_ESTADO, COD_ESTADO FROM CENSHP_ESTADOS WHERE ENTIDAD = 'TOL') ST " +
				"  WHERE E.COD_CONTRATA = D.COD_CONTRATA AND " +
				"  \t D.COD_DELEGACION = B.COD_DELEGACION AND " +
				"  \t B.COD_ELEM_BDI = ? AND " +
				"  \t ST.COD_ESTADO = D.COD_TIPO_CONTRATA " +
				"  ORDER BY E.EMP_DES_CONTRATA",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit.
		psContractorType.setMaxRows(0);
		// Creates and configures PreparedStatement psFinalResultSort (load final results, volume and energy)
		psFinalResultSort = conndbcenshp.prepareStatement("SELECT VOLUMEN, ENERGIA_FINAL, ESTADO, OPTIMIST_LOCK " +
				"  FROM CENSHP_CARGA " +
				"  WHERE ID_CARGA = ?",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		psFinalResultSort.setMaxRows(0);
		// Creates and configures PreparedStatement psSharing (load sharing)
		psSharing = conndbcenshp.prepareStatement("SELECT ID_CLIENTE, PORCENTAJE " +
				"  FROM CENSHP_PROPIETARIO_CARGA " +
				"  WHERE ID_CARGA = ? " +
				"  ORDER BY PORCENTAJE DESC",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		psSharing.setMaxRows(0);
	}
	/** Opens connection */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		// An external connection is never fetched from the pool. A pooled one already held is
		// reused.
		if( !bSetConnection ) {
			//Gets dbcenshp connection
			try {
				if( conndbcenshp == null )
					conndbcenshp = refPool.getConnection("dbcenshp","CENSHP_LOAD_FINAL_RESULTS_SHARE");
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
					refPool.freeConnection("dbcenshp","CENSHP_LOAD_FINAL_RESULTS_SHARE",conndbcenshp);
			}
			catch( Exception excp ) {
				strError += ("Msg=" + excp.getMessage() + "\r\n");
				bOk = false;
			}
			// Nulled even when freeing fails, so the next open asks the pool for a fresh
			// connection.
			conndbcenshp = null;
		}
		return bOk;
	}
	/** Executes the query returning ResultSet objects in Vectors and a Vector which contains those Vectors */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			// Results are collected locally and published only after all three queries succeed. On
			// failure the previous vResultSet is kept.
			Vector vResultSetAux = new Vector(3);
			// Executes CENSHP_TOLLER_CONTRACTOR_TYPE (TOLLER contractor type)
			Vector vQueryArgument = (Vector)vArguments.get(0);
			if( vQueryArgument.size() != 1 )
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			// The String argument is parsed as a Double and then truncated, so "12.9" binds 12.
			// Non-numeric text or a non-String value ends as code -2.
			psContractorType.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENSHP_TOLLER_CONTRACTOR_TYPE");
			vResultSetQuery.add(1,psContractorType.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			// Executes CENSHP_LOAD_FINAL_RESULT_SORT (load final results, volume and energy)
			Vector vQueryArgumentSort = (Vector)vArguments.get(1);
			if( vQueryArgumentSort.size() != 1 )
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			psFinalResultSort.setLong(1, (new Double((String)vQueryArgumentSort.get(0))).longValue());
			Vector vResultSetSort = new Vector(2);
			vResultSetSort.add(0,"CENSHP_LOAD_FINAL_RESULT_SORT");
			vResultSetSort.add(1,psFinalResultSort.executeQuery());
			vResultSetAux.add(1,vResultSetSort);
			// Executes CENSHP_LOAD_SHARING (load sharing)
			Vector vQueryArgumentSharing = (Vector)vArguments.get(2);
			if( vQueryArgumentSharing.size() != 1 )
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			psSharing.setLong(1, (new Double((String)vQueryArgumentSharing.get(0))).longValue());
			Vector vResultSetSharing = new Vector(2);
			vResultSetSharing.add(0,"CENSHP_LOAD_SHARING");
			vResultSetSharing.add(1,psSharing.executeQuery());
			vResultSetAux.add(2,vResultSetSharing);
			vResultSet = vResultSetAux;
		}
		catch( SQLException sqlex ) {
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}
		catch( GcqsQuerySystemException ex ) {
			throw ex;
		}
		catch( Exception ex ) {
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
		return true;
	}
	
}
