/*
 * Runs one counting query over CENOPE_RELA_CONFIG_TURNOS behind the IExecutorMethod contract. The
 * query counts rows whose HOR_INI is before the first bound time and whose HOR_FIN is after the
 * second time or equals the fixed 1900/01/01 date, plus rows passing the same test with the third
 * and fourth times. The caller passes argument blocks through init or execute, and execute
 * prepares and runs the statement. The open ResultSet is then read through getResultSet or
 * getResults. A pooled dbcenope connection is taken in prepare and returned in closeStatements,
 * unless setConnection supplied one.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_RELA_VALIDAR_TURNOS implements IExecutorMethod {

	/**
	 * Gathers messages from failed close, open and release steps. openConnections and
	 * closeConnections reset it to empty, and its text becomes the message of the SQLException
	 * thrown afterwards.
	 */
	private String strError = null;
    
	private String strMethodName = null;
    
	/**
	 * A list of argument blocks, one per query. Here it holds exactly one block of four date-time
	 * strings.
	 */
	private Vector vArguments = null;
    
	/**
	 * Set only after a successful run. Element 0 is a two-item Vector holding the query name and
	 * its open ResultSet.
	 */
	private Vector vResultSet = null;
    
	/**
	 * When true, the connection came from setConnection, so the pool is never asked for one or
	 * given one back.
	 */
	private boolean bSetConnection = false;
    
	private java.sql.PreparedStatement ps = null;
    
	private Pool refPool = Pool.getInstance();
    
	private java.sql.Connection conndbcenope = null;

	public CENOPE_MET_RELA_VALIDAR_TURNOS() {
	}


	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * A null argument is ignored. Otherwise any pooled connection is released before the caller's
	 * connection takes its place, and from then on the caller owns it.
	 */
	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
			closeConnections();                
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * One entry per query. The value 0 matches the setMaxRows(0) call below, which under JDBC
	 * means no row limit.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Any other name gives NameNotFoundException code 13. The ResultSet comes from vResultSet, so
	 * a run must have succeeded first.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_RELA_VALIDAR_TURNOS")) {
			return (ResultSet) (((Vector) vResultSet.get(0)).get(1));
		} else {
			throw new NameNotFoundException(13, strQueryName);
		}
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Closing the previous statement also closes its ResultSet under JDBC, so results from the
	 * last run can't be read after this call. SQL errors are wrapped as code -1.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			// Creates the connection and prepared statements
			prepare(nBrowseMode);
			// Executes the queries
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Close the prepared statements
			closeStatements();
			// Executes the queries
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			// Create the connections and prepared statements
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public java.util.Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		// Prepared Statements
		try {
			if (this.ps != null) {
				this.ps.close();
			}
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		this.ps = null;        
		// closeConnections resets strError, so the statement errors are saved here and put back
		// ahead of any connection error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || (!bConnOk)) {
				throw new SQLException(strError);
		}
	}

	/**
	 * A block count other than one gives code 6 before any connection is taken. A failed pool
	 * lookup becomes an SQLException carrying strError.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Validations
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		}

		// Connections
		if (!openConnections()) {
			throw new SQLException(strError);
		}

		// Prepared Statements
		this.ps = conndbcenope.prepareStatement("SELECT COUNT(*)    FROM     (SELECT HOR_INI, HOR_FIN    FROM CENOPE_RELA_CONFIG_TURNOS    WHERE (HOR_INI < TO_DATE(? , 'YYYY/MM/DD HH24.MI.SS')     \tAND (HOR_FIN > TO_DATE(? , 'YYYY/MM/DD HH24.MI.SS')     \tOR HOR_FIN = TO_DATE('1900/01/01 00.00.00', 'YYYY/MM/DD HH24.MI.SS')))    OR (HOR_INI < TO_DATE(? , 'YYYY/MM/DD HH24.MI.SS')     \tAND (HOR_FIN > TO_DATE(? , 'YYYY/MM/DD HH24.MI.SS')     \tOR HOR_FIN = TO_DATE('1900/01/01 00.00.00', 'YYYY/MM/DD HH24.MI.SS')))    ORDER BY HOR_INI)" , nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		this.ps.setMaxRows(0);
	}

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_VALIDAR_TURNOS");
				}
			} catch (Exception excp) {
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
				if (conndbcenope != null) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_VALIDAR_TURNOS", conndbcenope);
				}
			} catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}
    
	/**
	 * Returns true whenever no exception is thrown. A block not exactly four items long gives code
	 * 1, SQL failures give code -1, and anything else, such as a non-String item or an unparseable
	 * date, gives code -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		boolean bOk = true;

		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector) vArguments.get(0);
			if (vQueryArgument.size() != 4) {
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			}
			// Each string is parsed by DateConverse.stringLargerToDate and bound as a Timestamp in
			// order. Items 0 and 1 feed the first HOR_INI/HOR_FIN test, and items 2 and 3 feed the
			// second.
			ps.setTimestamp(1, new java.sql.Timestamp(DateConverse.stringLargerToDate((String) vQueryArgument.get(0)).getTime()));
			ps.setTimestamp(2, new java.sql.Timestamp(DateConverse.stringLargerToDate((String) vQueryArgument.get(1)).getTime()));
			ps.setTimestamp(3, new java.sql.Timestamp(DateConverse.stringLargerToDate((String) vQueryArgument.get(2)).getTime()));
			ps.setTimestamp(4, new java.sql.Timestamp(DateConverse.stringLargerToDate((String) vQueryArgument.get(3)).getTime()));    
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_RELA_VALIDAR_TURNOS");
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Assigned last, so a failed run leaves the previous vResultSet in place.
			vResultSet = vResultSetAux;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
		    
		return bOk;
	}
}
