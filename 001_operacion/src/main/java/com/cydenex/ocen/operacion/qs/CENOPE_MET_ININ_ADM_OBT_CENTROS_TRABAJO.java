/*
 * Runs one parameterized SELECT on CENBDT_DIVISIONES and hands the open ResultSet back through the
 * IExecutorMethod contract. The caller supplies argument blocks through init or the three-argument
 * execute, then calls execute. Each execute first closes the previous statement and connection
 * with closeStatements. prepare then takes a connection, from the pool unless one was injected
 * through setConnection, and prepares ps0. Finally executeQuerys binds the arguments and stores a
 * name/ResultSet pair in vResultSet. getResultSet and getResults only read that stored pair, so
 * they need a successful execute first, and the ResultSet stays usable only until ps0 is closed by
 * the next execute or closeStatements.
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

public class CENOPE_MET_ININ_ADM_OBT_CENTROS_TRABAJO implements IExecutorMethod {



	/**
	 * Error text shared by the helpers: openConnections and closeConnections reset it on entry and
	 * append one "Msg=..." line per failure, and the text ends up in the thrown SQLException.
	 */
	private	String strError = null;
	private	String strMethodName = null;

	private Vector vArguments = null;
	private Vector vResultSet = null;

	/**
	 * Once true, openConnections and closeConnections leave the pool alone, so an injected
	 * connection is never fetched or freed here; no code sets it back to false.
	 */
	private boolean bSetConnection = false;


	
	/** Statements associated to each query. */
	
	private PreparedStatement ps0=null;

	

	private Pool refPool = Pool.getInstance();

	/** Connections. */

	private Connection conndbcenope=null;

	
	public CENOPE_MET_ININ_ADM_OBT_CENTROS_TRABAJO() {
	}



	public void init(String strMethodName, Vector vArguments, long lUserId, String strUserName, long lProfileId,
			String strLanguage, String strCountry) {

		this.strMethodName = strMethodName;
		this.vArguments = vArguments;
	}

	/**
	 * closeConnections runs while the flag is still false, so a pooled connection held from an
	 * earlier execute is returned to the pool before the caller's connection replaces it; a null
	 * argument changes nothing.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			this.conndbcenope = conn;
			this.bSetConnection = true;
		}
	}

	/**
	 * Holds one entry per query, each 0, the same value that prepare passes to setMaxRows.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
			vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

		// The ResultSet sits at index 1 of the pair stored in slot 0 by executeQuerys; vResultSet
		// is null until an execute succeeds.
		if (strQueryName.equals("CENOPE_QRY_ININ_ADM_OBT_CENTROS_TRABAJO")) {
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}
		throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int iBrowseMode) throws GcqsQuerySystemException {

		boolean bOk = false;

		try {
			// Closing first keeps repeated execute calls from piling up open statements; because
			// this also frees a pooled connection, prepare then fetches a fresh one.
			closeStatements();
			prepare(iBrowseMode);

			bOk = executeQuerys();

		} catch (GcqsQuerySystemException eqss) {
			throw eqss;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}

		return bOk;
	}

	public boolean execute(String strMethodName, Vector vArguments) throws GcqsQuerySystemException {
		return execute(strMethodName, vArguments, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethodName, Vector vArguments, int iBrowseMode) throws GcqsQuerySystemException {

		boolean bOk = false;

		try {
			closeStatements();
			this.strMethodName = strMethodName;
			this.vArguments = vArguments;

			prepare(iBrowseMode);

			bOk = executeQuerys();

		} catch (GcqsQuerySystemException eqss) {
			throw eqss;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}

		return bOk;
	}

	public Vector getResults() {
		return this.vResultSet;
	}

	public void closeStatements() throws SQLException {

		this.strError = new String();
		boolean bError = false;
		try {
			if (ps0 != null) {
				ps0.close();
			}
		} catch (SQLException sqlex) {
			// The failure is recorded instead of thrown so that the connection below is still
			// released.
			this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="
				+ sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		this.ps0 = null;
		

		// closeConnections wipes strError on entry, so the statement errors are saved here and put
		// in front of any connection errors.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) {
			throw new SQLException(this.strError);
		}
	}

	private void prepare(int iBrowseMode) throws SQLException, GcqsQuerySystemException {

		// There must be exactly one argument block, one for each query this class runs.
		if (this.vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}

		if (!openConnections()) {
			throw new SQLException(this.strError);
		}

		
				
		ps0 = this.conndbcenope.prepareStatement(
			"SELECT CODIGO_INT,    "+
				  "CODIGO_EXT,    "+
				  "DIVISION,    "+
				  "DESCRIPCION,    "+
				  "ID_SAP   "+
			"FROM CENBDT_DIVISIONES   "+
			"WHERE DIVISION = ?    "+
				"AND ID_SAP = ?",
			iBrowseMode, 
			ResultSet.CONCUR_READ_ONLY);
		// In JDBC, 0 means no limit on the number of rows returned.
		ps0.setMaxRows(0);
		
		
		
	}



	

	private boolean openConnections() {

		boolean bOk = true;

		this.strError = new String();

		if (!this.bSetConnection) {
			try {
				// A connection is fetched only when none is held; closeConnections nulls the
				// field, so every execute after a close gets a new one.
				if (conndbcenope==null) {
					conndbcenope= refPool.getConnection("dbcenope",
						"CENOPE_MET_ININ_ADM_OBT_CENTROS_TRABAJO");
				}
			} catch (Exception excp) {
				this.strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	private boolean closeConnections() {

		boolean bOk = true;

		this.strError = new String();

		if (!this.bSetConnection) {
			try {
				if (conndbcenope!=null) {
					refPool.freeConnection("dbcenope",
						"CENOPE_MET_ININ_ADM_OBT_CENTROS_TRABAJO", conndbcenope);
				}
			} catch (Exception excp) {
				this.strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Cleared even when freeConnection threw, so a failed release is not handed out again
			// by openConnections.
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {

			
			Vector vResultSetAux = new Vector(1);
			

		
			Vector vQueryArgument;
			
			
			/** Query CENOPE_QRY_ININ_ADM_OBT_CENTROS_TRABAJO. */
			
			vQueryArgument = (Vector) this.vArguments.get(0);
			// The block must hold two strings, the DIVISION value and then the ID_SAP value.
			if (vQueryArgument.size() != 2) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			ps0.setString(1, (String)vQueryArgument.get(0));
			// The text is parsed as a double and truncated toward zero, so "1234.9" binds 1234 and
			// "1e3" binds 1000; non-numeric text raises NumberFormatException, which becomes code
			// -2 below.
			ps0.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());
			
	
			
			// The pair layout [query name, ResultSet] is what getResultSet reads at index 1.
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_ININ_ADM_OBT_CENTROS_TRABAJO");
			vResultSetQuery.add(1, ps0.executeQuery());
			
			vResultSetAux.add(0, vResultSetQuery);
			



			this.vResultSet = vResultSetAux;
			
			
			return true;

		} catch (SQLException sqlex) {
			// SQL failures map to code -1, argument errors pass through unchanged, and anything
			// else, such as a bad number or a non-String argument, maps to code -2.
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch(GcqsQuerySystemException ex) {
			throw ex;
		} catch(Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}


	}


	
}
