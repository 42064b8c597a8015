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
 * Runs one fixed query with no bind parameters, reading the mandatory flag configured for the
 * field 'PLANES_ACCION'. Its result is published under the name CENOPE_QRY_ININ_CORR_MAND_FIELD.
 */
public class CENOPE_MET_ININ_CORRECCIONES_CAMPOS_OBLIGATORIOS implements IExecutorMethod
{
	// Query System information
	private String	strError            = null; 
	private String	strMethodName       = null;
	private Vector	vArguments          = null;
	private Vector	vResultSet          = null;
	
	/**
	 * When true, the connection belongs to the caller. openConnections and closeConnections then
	 * leave it alone, and nothing is borrowed from or returned to the pool.
	 */
	private boolean	bSetConnection      = false;
	
	private PreparedStatement ps = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null; 
  	
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
		
	}

	public void setConnection(Connection conn)
	{
		if(conn == null) return;

		// This must run before the flag is set, so that a connection still borrowed from the pool
		// is returned; once bSetConnection is true, closeConnections skips freeing. A null
		// argument leaves the current connection in place.
		closeConnections();
    conndbcenope = conn;
    bSetConnection = true;
  }
	
	public Vector getMaxNumberOfRecords()
	{
		// One entry per query; the 0 matches the setMaxRows(0) applied in prepare.
		Vector vMaxNumberOfRecords = new Vector(1);

		// get the correct numbers of each query
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	/* (non-Javadoc)
	 * @see isf.domain.gcqs.IExecutorMethod#getResultSet(java.lang.String)
	 */
	public ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException
	{
		
		// Only valid after a successful execute, because vResultSet is null before that. A null
		// name throws NullPointerException rather than NameNotFoundException.
		if(strQueryName.equals("CENOPE_QRY_ININ_CORR_MAND_FIELD")){
		  return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		} else {
		  throw new NameNotFoundException(13L, strQueryName);
		}
	}
	
	/* (non-Javadoc)
	 * @see isf.domain.gcqs.IExecutorMethod#execute()
	 */
	public boolean execute() throws isf.util.GcqsQuerySystemException
	{
		// Call execute(int nBrowseMode)
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	/**
	 * Uses the arguments given to init. Like the overload taking a method name, it calls
	 * closeStatements first.
	 */
	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException
	{
		try{
			this.closeStatements();
			// Prepare necessary statements
			prepare(nBrowseMode);
			
			// Execute the method's queries
			return this.executeQuerys();    
		}catch (isf.util.GcqsQuerySystemException ex){
			throw ex;
		}catch (SQLException ex){
			throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
		}
	}	
/**
	 * This method does a combination of prepare and executeQuerys.
	 *
	 * @param String strMethod -- name of method to be executed.
	 * @param Vector vArgumentsParam -- arguments for queries of method to be executed.
	 * @exception GcqsQuerySystemException
	 *
	 * @see isf.domain.gcqs.IExecutorMethod#execute(java.lang.String, java.util.Vector)
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException
	{
		return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException
	{
		// closeStatements also returns a pool-borrowed connection, so prepare borrows a fresh one.
		try{
			// Close previously opened prepared statements
			this.closeStatements();
	
			// Store method name and arguments
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
		
			// Prepare necessary statements
			prepare(nBrowseMode);
			
			// Execute the method's queries
			return this.executeQuerys();    
		}catch (isf.util.GcqsQuerySystemException ex){
			throw ex;
		}catch (SQLException ex){
			throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
		}
	}
		
	/**
	 * Implementation of the IExecutorMethod interface method
	 * 
	 * @return Vector -- vResultSet.
	 */
	public Vector getResults() {return vResultSet;}
	
	/**
	 * Implementation of the IExecutorMethod inteface method
	 *
	 * @exception SQLException
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
	
		// Close prepared statements
		try { if (ps != null) ps.close();
				}catch (SQLException sqlex){
					strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
					bError = true;
				}

		// Cleared even when close failed, so a later call does not retry it.
		ps = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) throw new SQLException(strError);
	}

	/** 
	 * prepare - initiate the instance variables and prepare the statements.
	 * 
	 * @param nBrowseMode - Type of ResultSet
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Check block and number of queries
		if (vArguments.size() != 1) {
			// Exactly one argument block, one per query; the block itself must be empty (checked
			// in executeQuerys).
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}

		// Get the connections to any query of the method
		if (!this.openConnections()) throw new SQLException(strError);
		
		// Oracle DECODE treats NULL as matching NULL, so a missing IND_OBLIGATORIO comes back as 0
		// and OBLIGATORIO is never null.
		String sQuery = "SELECT DECODE( IND_OBLIGATORIO,NULL,0, IND_OBLIGATORIO) AS \"OBLIGATORIO\"    FROM CENOPE_ININ_CONFIG_CAMPOS WHERE COD_CAMPO = 'PLANES_ACCION'";

		// Prepare the statements
		ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// In JDBC, 0 means no row limit.
		ps.setMaxRows(0);
	 }

	/**
	 * Open the required connections verifying if they has been set.
	 * @return boolean -- true if all connections have been open succesfully, false otherwise
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		
		// A borrowed connection is kept between calls and reused; only closeConnections returns
		// it.
		if (!bSetConnection) {
			try {
				if (conndbcenope == null)	{ conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_ININ_CORRECCIONES_CAMPOS_OBLIGATORIOS"); }
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}	
		return bOk;
	}
	
	/**
	 * Close the open connections verifying if they has been set.
	 * @return boolean -- true if all connections have been closed succesfully, false otherwise
	 */
	private boolean closeConnections()
	{ 
		boolean bOk = true;
		strError = new String();

		// If the connections has not been set, free them
		if (! bSetConnection) {
			  try {
					// Only a connection taken from the pool is freed; one supplied through
					// setConnection stays open for its owner.
					if (conndbcenope != null)	{ refPool.freeConnection("dbcenope", "CENOPE_MET_ININ_CORRECCIONES_CAMPOS_OBLIGATORIOS", conndbcenope); }
				} catch (Exception excp) {
					strError += "Msg=" + excp.getMessage() + "\r\n";
					bOk = false;
				}
				// Dropped even if freeing failed, so the next openConnections borrows a new one.
				conndbcenope = null;
		  }

		return bOk;
	}
	
	/** 
	 * executeQuerys - Executes the queries of the method.
	 * 
	 * @return boolean -- true if all queries executed succesfully
	 */
	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException
	{
		try {
			// Result layout: one element per query, each a pair of query name and ResultSet;
			// getResultSet reads index 1.
			Vector vResultSetAux = new Vector(1);
			
			// Get the query's parameters
			Vector vQueryArgument = (Vector) vArguments.get(0);
			
			// The query has no placeholders, so any value in the block is rejected.
			if (vQueryArgument.size() != 0) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			// Execute query
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_ININ_CORR_MAND_FIELD");
			vResultSetQuery.add(1, ps.executeQuery());
			// vResultSet is replaced only after the query succeeds; on failure the previous result
			// stays visible. The ResultSet is closed together with ps by closeStatements.
			vResultSetAux.add(0, vResultSetQuery);

			// Set the global result set
			vResultSet = vResultSetAux;

			// Successful execution; return true
			return true;		
		}catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			// Runtime failures, such as a block that is not a Vector, are wrapped with code -2.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
