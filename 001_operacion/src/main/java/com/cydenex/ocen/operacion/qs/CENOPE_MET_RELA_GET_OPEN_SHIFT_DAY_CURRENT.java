/*
 * Looks up the shift rows of one installation for one date through a single prepared query and
 * returns the open ResultSet to the query-system caller. The caller supplies arguments with init
 * or with the three-argument execute, then calls execute. That call releases the previous
 * statement and connection, prepares the SQL in prepare, and binds and runs it in executeQuerys.
 * The result is stored in vResultSet as one block holding the query name and its ResultSet, which
 * getResultSet or getResults read back. A connection passed to setConnection is used as is and
 * never returned to the pool; otherwise one is borrowed on each execute and freed by
 * closeStatements.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;


public class CENOPE_MET_RELA_GET_OPEN_SHIFT_DAY_CURRENT implements IExecutorMethod {
	
	/**
	 * Holds the error text of the last open or close step. openConnections and closeConnections
	 * reset it, so callers copy it before making the next call.
	 */
	private String strError=null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Becomes true once setConnection supplies a connection. From then on openConnections and
	 * closeConnections leave conndbcenope alone, so the caller owns it.
	 */
	private boolean bSetConnection = false;
	
	private PreparedStatement  ps0 = null;
	private Pool              rPool = Pool.getInstance();
	private Connection  conndbcenope = null;
	
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) {
		if (conn != null) {
			// Runs while bSetConnection is still false, so a pooled connection already held goes
			// back to the pool before the caller's connection replaces it. A null argument changes
			// nothing.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}


	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		// Zero matches the setMaxRows(0) in prepare, which JDBC treats as no row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}


	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

		// Works only after a successful execute, because vResultSet is null before that. Any other
		// name raises NameNotFoundException with code 13.
		if (strQueryName.equals("CENOPE_QRY_RELA_GET_OPEN_SHIFT_DAY_CURRENT")) {
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}
		throw new NameNotFoundException(13L, strQueryName);
	}


	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Under JDBC, closing the old statement also closes its ResultSet, so results from an
			// earlier execute can no longer be read once this runs.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1,ex.toString());		}
	
	}
		

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
		
	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
		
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
			throw new GcqsQuerySystemException(-1,ex.toString());	
		}
	}

	
	public Vector getResults() {
		return vResultSet;
	}


	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;

		try {
		if (ps0!=null) ps0.close();
	
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// ps0 is cleared even when close failed, so the next prepare always builds a new
		// statement.
		ps0=null;
		// closeConnections resets strError, so the statement message is saved here and put back in
		// front of the connection message afterwards.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError == true || bConnOk==false){
			throw new SQLException(strError);
		}
	}
	

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		// Exactly one argument block is required because this class runs one query; any other size
		// raises code 6.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}
		if (!openConnections()) {
			throw new SQLException(strError);
		}

		// nBrowseMode becomes the ResultSet type, for example TYPE_FORWARD_ONLY when called from
		// the no-argument execute, and the rows are read-only.
		ps0 = conndbcenope.prepareStatement("select *    from cenope_rela_usuario_turno    where id_rela_apuntes in (select id_rela_apuntes     from cenope_rela_apuntes     where cod_instalacion = ? )    and fec_turno = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}


	private boolean openConnections() {
		boolean bOk = true;

		strError = new String();
		if (bSetConnection == false) {
			try {
				if (conndbcenope == null)
					conndbcenope = rPool.getConnection("dbcenope", "CENOPE_MET_RELA_GET_OPEN_SHIFT_DAY_CURRENT");
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}


	private boolean closeConnections() {
		boolean bOk = true;

		strError = new String();
		if (bSetConnection == false) {
			try {
				if (conndbcenope != null)
					rPool.freeConnection("dbcenope","CENOPE_MET_RELA_GET_OPEN_SHIFT_DAY_CURRENT", conndbcenope);
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// The reference is dropped even if freeing failed, so that failure shows only in
			// strError and the false return.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector) vArguments.get(0);
			
			// The block must hold exactly two strings, the installation code and then the date;
			// any other count raises code 1.
			if (vQueryArgument.size() != 2) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			// installation code arrives as a numeric string, shift date as a date string
			ps0.setLong(1, (new Double(((String) vQueryArgument.get(0)))).longValue());
			ps0.setDate(2, new Date((DateConverse.stringToDate((String) vQueryArgument.get(1))).getTime()));
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_RELA_GET_OPEN_SHIFT_DAY_CURRENT");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			
			// vResultSet is replaced only after the query succeeds, so a failure leaves the
			// previous vector in place.
			vResultSet = vResultSetAux;
			return true;
		
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	
	}
	
}
