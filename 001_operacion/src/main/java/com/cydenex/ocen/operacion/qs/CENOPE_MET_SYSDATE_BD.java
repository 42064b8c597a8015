/*
 * Runs one parameterless query that returns the database server's current date and time as text in
 * the column AHORA, formatted as year-month-day followed by hours.minutes.seconds on a 24-hour
 * clock. init stores the argument blocks, and setConnection can install a caller-owned connection.
 * Every execute closes the previous statement and pooled connection, then prepares the statement
 * and runs it. The open ResultSet is kept as one name/ResultSet pair for getResultSet and
 * getResults until the next execute or closeStatements.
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

public class CENOPE_MET_SYSDATE_BD implements IExecutorMethod{
	private String strError;
	private String strMethodName;
	private Vector vArguments;
	private Vector vResultSet;
	/**
	 * Once true, the connection comes from the caller and is never borrowed or released here.
	 */
	private boolean bSetConnection;

	private PreparedStatement psSysdate;
	
	private Pool refPool;
	private Connection conndbcenope;	

	public CENOPE_MET_SYSDATE_BD() {
		strError 		= null;
		strMethodName	= null;
		vArguments		= null;
		vResultSet		= null;
		bSetConnection	= false;
	
		psSysdate		= null;

		refPool 		= Pool.getInstance();
		conndbcenope 	= null;		
	}

	/**
	 * Only the method name and argument blocks are kept; the user, profile, language and country
	 * values are not stored.
	 */
	public void init(String strMethod,
					Vector vArgumentValues,
					long lUserId,
					String strUserName,
					long lProfileId,
					String strLanguage,
					String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) {
		if (conn != null) {
			// Any pooled connection is freed before the flag is set, since afterwards it would not
			// be released.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * One zero for the single query.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Valid only after a successful execute; any other name throws code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_SYSDATE_BD"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else throw new NameNotFoundException(13L,strQueryName);
	}


	public boolean execute()
		throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * nBrowseMode sets the result set type; closing first also closes the previous run's result
	 * set.
	 */
	public boolean execute(int nBrowseMode)
		throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L,
												ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
		throws GcqsQuerySystemException {
		try {
			// The new arguments take effect only after the old statement and connection are
			// released.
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
			throw new GcqsQuerySystemException(-1L,
												ex.toString());
		}
	}


	public Vector getResults() {
		return vResultSet;
	}

	/**
	 * Records a failed statement close, still releases the connection, then throws one
	 * SQLException if either step failed.
	 */
	public void closeStatements()
		throws SQLException {

		strError = new String();
		boolean bError = false;

		try {
			if (psSysdate != null)
				psSysdate.close();
		}
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() +
						", Error code=" + sqlex.getErrorCode() +
						", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psSysdate        = null;
						
		// closeConnections resets strError, so the statement message is saved and prefixed back.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode)
		throws SQLException,
				GcqsQuerySystemException {

		// Needs exactly one argument block, checked before a connection is borrowed.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(
				6L,
				"Arguments blocks and number queries do not match");
		}

		if (!openConnections()) {
			throw new SQLException(strError);
		}

		// SYSDATE is evaluated by the database, so the value follows the server's clock; an
		// afternoon time of 14:05:09 comes out as 14.05.09 after the date part.
		psSysdate = conndbcenope.prepareStatement("SELECT TO_CHAR(SYSDATE,'YYYY-MM-DD HH24.MI.SS') AS AHORA FROM DUAL", 
					nBrowseMode,
					ResultSet.CONCUR_READ_ONLY);
		psSysdate.setMaxRows(0);
	}


	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
			try {
				// Borrows only for pooled use when no connection is held.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_SYSDATE_BD");
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_SYSDATE_BD", conndbcenope);
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeing fails, so the next run borrows afresh.
			conndbcenope = null;
		}
		return bOk;
	}

	/**
	 * The single block must be empty because the query takes no parameters; vResultSet is replaced
	 * only after the query has run.
	 */
	private boolean executeQuerys()
		throws GcqsQuerySystemException {

		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument;
			Vector vResultSetQuery;

			vQueryArgument = (Vector)vArguments.get(0);
			if (vQueryArgument.size() != 0) {
				throw new GcqsQuerySystemException(
					1L,
					"Invalid number of arguments");
			}

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_SYSDATE_BD");
			vResultSetQuery.add(1, psSysdate.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);


			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L,
												sqlex.toString());
		}
		catch (GcqsQuerySystemException ex) {
			// Passed on unchanged instead of being rewrapped as code -2 below.
			throw ex;
		}
		catch (Exception ex) {
			// Any other failure, such as a block that is not a Vector, becomes code -2.
			throw new GcqsQuerySystemException(-2L,
												ex.toString());
		}
	}
}
