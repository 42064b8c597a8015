/*
 * Lists the accumulated-concept configuration rows of CENOPE_PADI_CONFIG_CPTO_ACU that belong to
 * one associated node code. Rows are ordered by creation timestamp, then by description. Arguments
 * come from init or the argument-taking execute. The connection comes from setConnection, or else
 * is borrowed from the pool under "dbcenope" and returned when closeStatements runs. Each execute
 * closes the prior statement, prepares the SQL, binds the node code and keeps the open ResultSet
 * for getResultSet and getResults until the next execute or close.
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

/**
 * One instance holds one set of arguments, one statement and one result at a time in its fields.
 */
public class CENOPE_MET_ACUMULATED_DATA implements IExecutorMethod {
	
	// ****************************************************************************************************
	// Attributes
	// ****************************************************************************************************
	
	// Error string
	private String				strError 				= null;
	
	// Method name
	private String					strMethodName 			= null;
	
	// Arguments
	private Vector					vArguments 				= null;
	
	// Data
	private Vector					vResultSet 				= null;
	
	// Connections
	private boolean					bSetConnection 			= false;
	
	// Statements
	private PreparedStatement	ps0 	= null;
	
	// Pools
	private Pool refPool = Pool.getInstance();
	
	// Connections
	private Connection conndbcenope	= null;

	// ****************************************************************************************************
	// Public methods
	// ****************************************************************************************************

	/**
	 * @param strMethod
	 * @param vArgumentValues
	 * @param lUserId
	 * @param strUserName
	 * @param lProfileId
	 * @param strLanguage
	 * @param strCountry
	 */
	public void init (String strMethod,
					  Vector vArgumentValues,
					  long lUserId,
					  String strUserName,
					  long lProfileId,
					  String strLanguage,
					  String strCountry) {
		// Only the method name and argument blocks are kept; the user, profile, language and
		// country values are not used by this class.
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}
	
	/**
	 * SetConnection(). 
	 */
	public void setConnection(Connection conn) {

			if (conn != null) {
				// Any pool connection held so far is freed before the switch, because
				// bSetConnection is still false during this call.
				this.closeConnections();
				this.conndbcenope = conn;
				// Never reset to false, so from here on openConnections and closeConnections leave
				// the caller's connection alone.
				bSetConnection = true;
			}
	}

	/**
	 * getMaxNumberOfRecords(). 
	 */
	public Vector getMaxNumberOfRecords () {
		Vector vMaxNumberOfRecords = new Vector(1);
		// A single entry for the single query; 0 mirrors the setMaxRows(0) call in prepare,
		// meaning no JDBC row limit.
		vMaxNumberOfRecords.add (0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * getResultSet(). 
	 *	
	 * @throws NameNotFoundException
	 */
	public ResultSet getResultSet (String strQueryName) throws NameNotFoundException {
		
		// Only this exact name is accepted; anything else raises NameNotFoundException code 13,
		// and calling before a successful execute fails on the null vResultSet.
		if (strQueryName.equals("CENOPE_QRY_ACUMULATED_DATA")) 
			return (ResultSet) ((Vector)vResultSet.get(0)).get(1); 
	
		throw new NameNotFoundException(13L, strQueryName);
	}

	/**
	 * execute(). 
	 * 
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute () throws GcqsQuerySystemException {
		return execute (ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * execute(). 
	 * 
	 * @param nBrowseMode 
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute (int nBrowseMode) throws GcqsQuerySystemException {

			try {
				// Earlier statement and pool connection are released first; a failure there
				// surfaces as code -1 and skips prepare.
				closeStatements();
				prepare(nBrowseMode);
				return executeQuerys();
			} catch (GcqsQuerySystemException ex) {
				throw ex;
			} catch (SQLException ex) {
				throw new GcqsQuerySystemException(-1, ex.toString());
			}
	}

	/**
	 * execute(). 
	 * 
	 * @param strMethod
	 * @param vArgumentsParam 
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute (String strMethod,
							Vector vArgumentsParam) throws GcqsQuerySystemException {
		
		return execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	/**
	 * execute(). 
	 * 
	 * @param strMethod
	 * @param vArgumentsParam 
	 * @param nBrowseMode 
	 * @throws GcqsQuerySystemException
	 */
	public boolean execute (String strMethod,
							Vector vArgumentsParam,
							int nBrowseMode) throws GcqsQuerySystemException {
		
			try {
				// The previous run is closed before the new method name and arguments are stored,
				// so a failed close keeps the old ones.
				closeStatements();
				strMethodName = strMethod;
				vArguments = vArgumentsParam;
				prepare(nBrowseMode);
				return executeQuerys();
			} catch (GcqsQuerySystemException ex) {
				throw ex;
			} catch (SQLException ex) {
				throw new GcqsQuerySystemException(-1, ex.toString());
			}
	}

	/**
	 * getResults(). 
	 */
	public Vector getResults () {
		return vResultSet;
	}

	/**
	 * closeStatements(). 
	 * 
	 * @throws SQLException
	 */
	public void closeStatements() throws SQLException {
		this.strError = new String();
		boolean bError = false;
		try {
			if (ps0 != null) ps0.close();
		}
		catch (SQLException sqlex) {
			// The message carries the driver's error code and SQL state so the final SQLException
			// text identifies the failure.
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;
		
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections overwrites strError, hence the copy in strStmtError that is restored in
		// front on the next line.
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		if ((bError) || (!bConnOk))
			throw new SQLException(this.strError);
	}

	// ****************************************************************************************************
	// Private methods
	// ****************************************************************************************************
	
	/**
	 * prepare(). 
	 * 
	 * @param nBrowseMode
	 * @throws GcqsQuerySystemException 
	 * @throws SQLException 
	 */
	private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Exactly one argument block is required because one query runs.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		// openConnections reports false only when borrowing from the pool threw; its message
		// becomes this SQLException's text.
		if (!this.openConnections()) 
			throw new SQLException(this.strError);
		
		// The column aliases ID, UNIDAD and VISIBLE are the names under which readers of the
		// ResultSet see those columns; the scroll type comes from the caller and the result is
		// read-only.
		ps0 = conndbcenope.prepareStatement("SELECT ID_PADI_CONFIG_CPTO_ACU AS ID , COD_UNIDAD AS UNIDAD , DES_CONCEPTO , IND_HABILITADO AS VISIBLE , OPTIMIST_LOCK FROM CENOPE_PADI_CONFIG_CPTO_ACU WHERE COD_NODO_ASOCIADO = ? ORDER BY FEC_HOR_ALTA_TS , DES_CONCEPTO", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}

	/**
	 * openConnections(). 
	 */
	private boolean openConnections () {
		boolean bOk = true;
		this.strError = new String();

		if (!bSetConnection) {
			try {
				
				// An already held connection is reused, so repeated opens borrow at most one.
				if (conndbcenope == null) 
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_ACUMULATED_DATA");

			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}			
		}

		return bOk;
	}

	/**
	 * closeConnections(). 
	 */
	private boolean closeConnections () {
		boolean bOk = true;
		this.strError = new String();
		
		if (!bSetConnection) {
			try {
				if (conndbcenope != null)	
					refPool.freeConnection("dbcenope", "CENOPE_MET_ACUMULATED_DATA", conndbcenope);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Nulled even after a failed free, so the next open borrows anew.
			conndbcenope = null;
		}

		return bOk;
	}
	
	/**
	 * executeQuerys(). 
	 * 
	 * @throws GcqsQuerySystemException 
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		Vector vResultSetQuery;
		Vector vQueryArgument;
		Vector vResultSetAux; 
		
		try {
			vResultSetAux = new Vector(1);
			
			vQueryArgument = (Vector)vArguments.get(0);
			
			// The block holds exactly one value, the node code, e.g. [["N01"]].
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
				
			// Bound as text with no numeric parsing; an element that is not a String throws
			// ClassCastException, reported as code -2.
			ps0.setString(1, (String)vQueryArgument.get(0));
								
			// ------------------------------------------------------------------------------------------------
			// Query CENOPE_QRY_ACUMULATED_DATA
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_ACUMULATED_DATA");
			// The ResultSet stays open and belongs to ps0, so closing or re-executing this
			// instance closes it.
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
				
			// Set only after the query ran, so a failure leaves the previous result Vector.
			vResultSet = vResultSetAux;
			
			return true;

		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());		
		} catch (GcqsQuerySystemException ex) {
			// Rethrown ahead of the generic handler so the argument-count error keeps code 1.
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
