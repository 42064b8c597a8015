/*
 * Runs one parameterized lookup that returns ID_INGE_INCIDENCIA from CENOPE_INGE_DETALLE for a
 * given COD_INGE_DETALLE_USU string, as an IExecutorMethod. A caller sets arguments through init
 * or the argument-taking execute, may hand in its own connection through setConnection, then calls
 * execute and reads the rows through getResultSet or getResults. Each execute first closes the
 * previous statement and releases any pooled connection. Then prepare takes a connection and
 * builds the statement, and executeQuerys binds the argument and runs it. The returned ResultSet
 * belongs to ps0 and stays usable only until the next execute or closeStatements.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_DEGE_GET_ID_INGE implements IExecutorMethod {
	
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	
	/**
	 * True once a caller-supplied connection is in use; openConnections and closeConnections then
	 * skip the pool, so the caller keeps ownership and must close it.
	 */
	private boolean bSetConnection = false;
	
	private PreparedStatement ps0 = null;
	
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	private java.sql.Connection conndbcenope = null;
	
	
	public void init(String strMethod, Vector vArgumentValues,
			long lUserId, String strUserName, long lProfileId, 
			String strLanguage, String strCountry) {
		strMethodName = strMethod;
		
		vArguments = vArgumentValues;
	}
	
	/**
	 * Le pasamos una conexion para que la utilice el metodo.
	 * No se cerrara.
	 * Habra que cerrarla en el llamador.
	 * @param conn
	 */
	public void setConnection(java.sql.Connection conn) {
		if (conn!=null) {
			// Releases any pooled connection held so far before switching to the caller's; a null
			// conn leaves the current mode unchanged.
			this.closeConnections();
			conndbcenope = conn;
			this.bSetConnection = true;
		}
	}
	
	public Vector getMaxNumberOfRecords() {
		// One entry, matching the single query.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		
		return vMaxNumberOfRecords;
	}
	
	public ResultSet getResultSet(String strQueryName) 
				throws NameNotFoundException {
		// The inner Vector is [name, ResultSet], hence index 1; vResultSet is set only by a
		// successful execute, so this must follow one.
		if (strQueryName.equals("CENOPE_QRY_DEGE_GET_ID_INGE"))
			return (((ResultSet) ((Vector) vResultSet.get(0)).get(1)));
		else
			throw new NameNotFoundException(13, strQueryName);
	}
	
	public boolean execute() throws GcqsQuerySystemException { 
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			this.closeStatements();
			this.prepare(nBrowseMode);

			return (this.executeQuerys());
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam) 
				throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam, 
				int nBrowseMode) throws GcqsQuerySystemException { 
		try {
			this.closeStatements();
			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;
			
			this.prepare(nBrowseMode);
			
			return (this.executeQuerys());
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}
	
	public Vector getResults() {
		return (this.vResultSet);
	}
	
	public void closeStatements() throws SQLException {
		// closeConnections resets strError, so the statement errors are saved in strStmtError and
		// prepended afterwards, letting one SQLException carry both messages.
		this.strError = new String();
		boolean bError = false;
		
		try {
			if (this.ps0 != null) this.ps0.close();
		}
		catch (SQLException sqlex) {
			this.strError += (("Msg=" + sqlex.getMessage()) + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
			bError = true;
		}
		// Nulled even when close failed, so the next call does not try to close the same statement
		// again.
		this.ps0 = null;		
		
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(this.strError);
	}
	
	private void prepare(int nBrowseMode) 
			 throws SQLException, GcqsQuerySystemException {
		// vArguments holds one argument block per query; with one query exactly one block is
		// needed, e.g. a Vector containing one Vector with the code string.
		if (this.vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		
		if (!this.openConnections())
			throw new SQLException(this.strError);
		
		String sQueryToken0 =  
			"SELECT ID_INGE_INCIDENCIA " +
			"  FROM CENOPE_INGE_DETALLE " +
			"  WHERE COD_INGE_DETALLE_USU = ?";
		
		// nBrowseMode becomes the JDBC result set type (TYPE_FORWARD_ONLY from the overloads
		// without a mode); setMaxRows(0) means no row limit.
		this.ps0 = this.conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		this.ps0.setMaxRows(0);
		
	}
	
	private boolean openConnections() {
		boolean bOk = true;
		
		this.strError = new String();
		if (!this.bSetConnection) {
			try {
				// Reuses a connection still held from an earlier call instead of taking another
				// from the pool.
				if (this.conndbcenope == null) 
					this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_GET_ID_INGE");
			}
			catch (Exception excp) {
				this.strError += (("Msg=" + excp.getMessage()) + "\r\n");
				bOk = false;
			}
		}
		
		return (bOk);
	}
	
	private boolean closeConnections() {
		boolean bOk = true;
		
		this.strError = new String();
		if (!this.bSetConnection) {
			try {
				if (this.conndbcenope != null) 
					this.refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_GET_ID_INGE", this.conndbcenope);
			}
			catch (Exception excp) {
				this.strError += (("Msg=" + excp.getMessage()) + "\r\n");
				bOk = false;
			}
			// Cleared even when freeing fails, so the next openConnections asks the pool for a new
			// connection.
			this.conndbcenope = null;
		}
		
		return (bOk);
	}
	
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery;
			
			Vector vQueryArgument = (Vector) this.vArguments.get(0);
			
			// The block must hold exactly one value, bound as a string to COD_INGE_DETALLE_USU.
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			
			this.ps0.setString(1, (String) vQueryArgument.get(0));
			
			// Each result entry is a two-element Vector of query name then open ResultSet, which
			// getResultSet reads by position.
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_DEGE_GET_ID_INGE");
			vResultSetQuery.add(1, this.ps0.executeQuery());
			
			vResultSetAux.add(0, vResultSetQuery);
			
			// Assigned only after every step succeeds, so on failure vResultSet keeps its earlier
			// value.
			this.vResultSet = vResultSetAux;
			
			return (true);
		}
		catch (SQLException sqlex) {
			// SQL errors map to code -1, validation errors pass through unchanged, and anything
			// else, such as a ClassCastException from a block that is not a Vector, maps to -2.
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
	
}
