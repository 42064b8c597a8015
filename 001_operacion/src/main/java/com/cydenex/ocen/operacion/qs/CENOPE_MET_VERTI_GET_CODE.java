/*
 * Looks up, for a given four-character suffix, the highest five-character sequence segment among
 * the CENOPE_VERTI_VERTIDOS codes that end in that suffix. The caller passes one argument block
 * through init or execute. execute first closes any previous statement and pooled connection, then
 * prepares the SQL on a dbcenope pool connection or on one handed in through setConnection. It
 * binds the suffix and stores the open ResultSet under the query name. getResultSet and getResults
 * expose that ResultSet, which stays readable only until the next execute or closeStatements
 * closes its statement.
 */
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

public class CENOPE_MET_VERTI_GET_CODE implements IExecutorMethod{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set by setConnection and never cleared. While true, openConnections and closeConnections
	 * leave the pool alone, so the caller keeps ownership of the connection it handed in.
	 */
	private boolean bSetConnection = false;
	
	private PreparedStatement preparedStatement = null;
	
	private Pool refPool = Pool.getInstance();
	
	private Connection conndbcenope	= null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}
	public void setConnection(Connection conn){
		if (conn != null){
			// Releases any pooled connection held so far before switching to the caller's
			// connection. After the first call this does nothing, because bSetConnection is
			// already true.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}
	public Vector getMaxNumberOfRecords(){
		Vector vMaxNumberOfRecords = new Vector(1);
		// The record limit reported is 0, matching setMaxRows(0) in prepare, which in JDBC means
		// no row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
		if (strQueryName.equals("CENOPE_QRY_VERTI_GET_CODE")){
			// Element 0 of vResultSet is the [query name, ResultSet] pair built by executeQuerys,
			// so index 1 is the live ResultSet.
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}else throw new NameNotFoundException(13, strQueryName);
		
	}// No hay clones, devolvemos en this el resultSet directamente
	
	public boolean execute() throws GcqsQuerySystemException{

		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{
		try{
			// Closing first releases the previous statement, its ResultSet and any pooled
			// connection, so each run starts on a freshly borrowed connection.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(SQLException ex){
			// SQL failures from closing or preparing surface as code -1, the same code
			// executeQuerys uses for failures while binding or running.
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException{
		try{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(SQLException ex){
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}
	public Vector getResults(){
		return vResultSet;
	}
	public void closeStatements() throws SQLException{
		strError = new String();
		boolean bError = false;
		try{
			if (preparedStatement != null){
				preparedStatement.close();
			}
		}catch(SQLException sqlex){
			strError += "Msg=" + sqlex.getMessage() 
							+ ", Error code=" + sqlex.getErrorCode()
							+ ", State=" + sqlex.getSQLState()
							+ "\r\n";
			bError = true;
		}
		preparedStatement = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk){
			throw new SQLException(strError);
		}
	}
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
		// vArguments holds one block per query. This method runs a single query, so exactly one
		// block is required, otherwise code 6.
		if (vArguments.size() != 1){
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		}
		if (!openConnections()){
			throw new SQLException(strError);
		}
		// For a code of length L, SUBSTR takes the five characters at positions L-9 to L-5, and it
		// compares the last four characters against the bound suffix. For example, X-00042-0001
		// (L=12) gives NUMERO 00042 for suffix 0001. MAX compares the segments as text, and NVL
		// turns no match into 0, so COD_USU is never null.
		preparedStatement =
			conndbcenope.prepareStatement(
				  "SELECT MAX(NUMERO)"
				+ "\t /* Cod_Fun-SSSSS-YYYY*/ "
				+ "  AS COD_USU"
				+ "\t   FROM   "
				+ "\t (SELECT NVL(MAX(SUBSTR(CENOPE_VERTI_VERTIDOS.COD_VERTIDO, LENGTH(CENOPE_VERTI_VERTIDOS.COD_VERTIDO)-9,5)),0) AS NUMERO   "
				+ "\t FROM CENOPE_VERTI_VERTIDOS   "
				+ "\t WHERE SUBSTR(CENOPE_VERTI_VERTIDOS.COD_VERTIDO,LENGTH(CENOPE_VERTI_VERTIDOS.COD_VERTIDO)-3,4) = ? )"
				, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		preparedStatement.setMaxRows( 0);
	}
	private boolean openConnections(){
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection){
			try{
				// A connection is borrowed only when none is held.
				if (conndbcenope == null)
					conndbcenope= refPool.getConnection("dbcenope", "CENOPE_MET_VERTI_GET_CODE");
			}catch(Exception excp){
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	private boolean closeConnections(){
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection){
			try{
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_VERTI_GET_CODE", conndbcenope);
			}catch(Exception excp){
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeing fails, so the next openConnections borrows a new
			// connection.
			conndbcenope= null;
		}
		return bOk;
	}	
	private boolean executeQuerys() throws GcqsQuerySystemException{
		try{
			// Declaracion de variables
			Vector vResultSetAux = new Vector(1);
			// Query: CENOPE_QRY_VERTI_GET_CODE
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// Comprobacion del numero de elementos
			if (vQueryArgument.size() != 1){
				// The block must carry exactly one value: the suffix compared against the last
				// four characters of each code. Any other count gives code 1.
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			}
			// Anyadir por orden ascendente los criterios de seleccion
			preparedStatement.setString(1, (String)vQueryArgument.get(0));
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_VERTI_GET_CODE");
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Asignar a la variable global de resultSet
			vResultSet= vResultSetAux;
		}catch(SQLException sqlex){
			// Non-gcqs exceptions are split: SQL errors become code -1, and others, such as a
			// ClassCastException from a non-String argument, become code -2.
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(Exception ex){
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
		
		return true;
	}
}
