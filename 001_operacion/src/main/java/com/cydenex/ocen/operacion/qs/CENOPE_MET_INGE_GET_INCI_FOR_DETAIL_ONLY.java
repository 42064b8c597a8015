/*
 * Runs one parameterised detail query and exposes its result through the IExecutorMethod contract.
 * For each requested detail the query returns the incidence id, its optimistic-lock value and the
 * detail id, optionally limited to nodes inside an element tree. Arguments arrive through init or
 * the argument-taking execute. Each execute first closes the previous statement and pooled
 * connection; prepare then checks the argument block, opens a connection and binds every
 * parameter, and executeQuerys runs the statement. The result is kept as a one-entry Vector
 * holding [query name, ResultSet], which getResults and getResultSet read.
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

public class CENOPE_MET_INGE_GET_INCI_FOR_DETAIL_ONLY implements IExecutorMethod {
	
	/**
	 * Holds error text from the last open or close step; openConnections and closeConnections
	 * reset it, so closeStatements saves its own part before calling them.
	 */
	private String            strError                   = null;
	private String            strMethodName              = null;
	private Vector            vArguments                 = null;
	private Vector            vResultSet                 = null;
	/**
	 * Becomes true once a caller supplies a connection; from then on the class neither fetches nor
	 * frees conndbcenope, so the caller owns its lifetime.
	 */
	private boolean           bSetConnection             = false;
	private PreparedStatement ps                         = null;
	private Pool              refPool                    = Pool.getInstance();
	private Connection        conndbcenope         = null;
	
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments    = vArgumentValues;
	}
	
	
	public void setConnection(Connection conn) {
		if (null != conn) {
			// Runs while bSetConnection is still false, so any pooled connection goes back to the
			// pool before the reference is overwritten.
			this.closeConnections();
			this.conndbcenope = conn;
			bSetConnection = true;
		}
	}
	
	
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		// Holds one entry per query; 0 matches the setMaxRows(0) call in prepare, which JDBC
		// treats as no row limit.
		vMaxNumberOfRecords.add(0,new Integer(0)); // CENOPE_QRY_INGE_GET_INCI_FOR_DETAIL
		return vMaxNumberOfRecords;
	}
	
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		
		// Only this exact name is accepted; any other name, including a differently cased one,
		// ends in NameNotFoundException code 13.
		if (strQueryName.equals("CENOPE_QRY_INGE_GET_INCI_FOR_DETAIL")) {
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		
		throw new NameNotFoundException(13L, strQueryName);
	}
	
	
	public boolean execute() throws GcqsQuerySystemException {
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing first also ends the ResultSet of the previous run, because it belongs to the
			// closed statement, so callers must finish reading it before executing again.
			this.closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}
	
	
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			this.closeStatements();
			// The new arguments are stored only after the old statement closes, so a failure in
			// closeStatements leaves the previous arguments in place.
			strMethodName = strMethod;
			vArguments    = vArgumentsParam;
			prepare(nBrowseMode);
			return this.executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}
	
	public Vector getResults() {
		return vResultSet;
	}
	
	
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		
		try {
			if (null != ps) ps.close();
		}
		catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Cleared even when close failed, so the next run always prepares a new statement.
		ps = null;
		
		// Kept aside because closeConnections overwrites strError; the statement error is then
		// placed ahead of any connection error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || (!bConnOk))  throw new SQLException(strError);
	}
	
	
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		String strCompleteSQL = null;
		
		// Exactly one argument block is required, since the class runs a single query; any other
		// count fails with code 6.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6L,
			"Arguments blocks and number queries do not match");
		}
		
		if (!openConnections())
			throw new SQLException(strError);
		
		/**
		 * Preparing query CENOPE_QRY_INGE_GET_INCI_FOR_DETAIL
		 */
		Vector vQueryArgument = (Vector)vArguments.get(0);
		// Records whether the next cast is to an array, so a ClassCastException is reported as
		// code 11 (array expected) or code 12 (plain value expected).
		boolean bArrayExpected = false;
		
		// The block holds, in order, a String for the element filter, a String[] of detail ids,
		// and a String that switches the node filter.
		if (vQueryArgument.size() != 3) {
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		}
		
		try {
			bArrayExpected = false;
			String strArg0 = (String)vQueryArgument.get(0);
			
			bArrayExpected = true;
			String[] aDetailIds = (String[])vQueryArgument.get(1);
			// An empty array would produce "IN ( )", so it is rejected with code 19 before any SQL
			// is built.
			if (aDetailIds.length == 0)
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			
			bArrayExpected = false;
			String strArg2 = (String)vQueryArgument.get(2);
			
			// Adds one placeholder per detail id; three ids give "?, ?, ?".
			StringBuffer sbDetailIds = new StringBuffer();
			for (int i = 0; i < aDetailIds.length; i++) {
				if (i > 0) sbDetailIds.append(", ");
				sbDetailIds.append("?");
			}
			
			// When the first argument is 1, the tree walk starts from every element of type 'ARE';
			// otherwise it starts from the element whose id is that argument. It descends through
			// children while NUM_NIVEL < 5. When the last argument is 0, the node condition is
			// bypassed.
			strCompleteSQL =
				"SELECT " +
				"  CENOPE_INGE_INCIDENCIAS.ID_INGE_INCIDENCIA, " +
				"  CENOPE_INGE_INCIDENCIAS.OPTIMIST_LOCK, " +
				"  CENOPE_INGE_DETALLE.ID_INGE_DETALLE " +
				"  FROM " +
				"  CENOPE_INGE_INCIDENCIAS, " +
				"  CENOPE_INGE_DETALLE, " +
				"  (SELECT ID_SECUENCIAL_ELEMENTOS    FROM CENBDE_ELEMENTOS    START WITH ID_SECUENCIAL_ELEMENTOS IN (" +
				" SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS B WHERE B.COD_TIPO_ELEMENTO = 'ARE' AND ? = 1 " +
				"  \t\t \t \t\t\t\t\t\t \t UNION " +
				"  \t\t\t\t\t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1 " +
				"  \t\t\t\t\t\t\t\t\t ) " +
				"   CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE " +
				"   AND NUM_NIVEL < 5 " +
				"  ) GRUPOS " +
				"  WHERE " +
				"  CENOPE_INGE_DETALLE.ID_INGE_DETALLE IN (" + sbDetailIds.toString() + " ) " +
				"  AND CENOPE_INGE_INCIDENCIAS.ID_INGE_INCIDENCIA = CENOPE_INGE_DETALLE.ID_INGE_INCIDENCIA " +
				"  AND ( 0 = ? OR CENOPE_INGE_DETALLE.COD_NODO_ASOCIADO IN (GRUPOS.ID_SECUENCIAL_ELEMENTOS) )";
			
			ps = conndbcenope.prepareStatement(strCompleteSQL, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			ps.setMaxRows(0);
			
			// Binds values in the order their placeholders appear in the text: the first argument
			// three times, then each detail id, then the last argument. With two ids these use
			// indices 1-3, 4-5 and 6.
			int nIndex = 1;
			ps.setString(nIndex++, strArg0);
			ps.setString(nIndex++, strArg0);
			ps.setString(nIndex++, strArg0);
			for (int i = 0; i < aDetailIds.length; i++) {
				ps.setString(nIndex++, aDetailIds[i]);
			}
			ps.setString(nIndex++, strArg2);
		}
		catch (ClassCastException ex) {
			throw new GcqsQuerySystemException(
			(bArrayExpected ? 11L : 12L),
			((bArrayExpected ? "An array value" : "A primitive value") + " was expected"));
		}
	}
	
	
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		
		// A pool connection is fetched only when none was supplied and none is held.
		if (!bSetConnection) {
			try {
				if (null == conndbcenope) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_GET_INCI_FOR_DETAIL_ONLY");
				}
			}
			catch (Exception excp) {
				// The failure comes back as false with its message in strError, and prepare turns
				// it into an SQLException.
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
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
				if (null != conndbcenope) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_GET_INCI_FOR_DETAIL_ONLY", conndbcenope);
				}
			}
			catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		
		return bOk;
	}
	
	
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1); // CENOPE_QRY_INGE_GET_INCI_FOR_DETAIL
			
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_INGE_GET_INCI_FOR_DETAIL");
			// vResultSet is replaced only after the query succeeds, so a failed run leaves the
			// field unchanged.
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
	
}
