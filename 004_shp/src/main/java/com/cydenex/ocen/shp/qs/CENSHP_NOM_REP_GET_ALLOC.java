/*
 * Runs three queries on one dbcenshp connection in a single call and returns each open ResultSet
 * under a fixed name. execute closes the previous run's statements and pooled connection, requires
 * exactly three argument blocks and prepares all three statements. executeQuerys then binds each
 * block and runs the statements in order. The results are stored as [name, ResultSet] pairs in the
 * order CENSHP_TOLLER_QUERY, CENSHP_NOM_REP_TRAINS_ALLOC, CENSHP_NOM_REP_ID_ESTADOS_MEDS, and
 * getResultSet maps names back to those positions. The ResultSets stay readable until the next
 * execute or closeStatements call. A connection given through setConnection is never taken from or
 * returned to the pool.
 */
package com.cydenex.ocen.shp.qs;

import isf.domain.gcqs.IExecutorMethod;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/************************************************************************
 *** Minimum query system
 ************************************************************************/


public class CENSHP_NOM_REP_GET_ALLOC implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Three argument blocks in query order; block sizes must be 1, 1 and 0.
	 */
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set by setConnection; after that, openConnections and closeConnections leave the connection
	 * alone.
	 */
	private boolean bSetConnection = false;
	
	private PreparedStatement ps0 = null;
	private PreparedStatement ps1 = null;
	private PreparedStatement ps2 = null;
	
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	
	private Connection conndbcenshp = null;
	
	public CENSHP_NOM_REP_GET_ALLOC()
	{
	}
	
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		this.strMethodName = strMethod;
		this.vArguments = vArgumentValues;
	}
	
	public void setConnection(Connection conn)
	{
		if(conn == null)
			return;
		// Frees any pooled connection before the caller's replaces it; this must run while
		// bSetConnection is still false.
		closeConnections();
		conndbcenshp = conn;
		bSetConnection = true;
	}
	
	public Vector getMaxNumberOfRecords()
	{
		// Three zeros in query order, matching the setMaxRows(0) set on each statement.
		Vector vMaxNumberOfRecords = new Vector(3);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		vMaxNumberOfRecords.add(2, new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException
	{
		// Each name picks its pair by index, so these positions must match the add order in
		// executeQuerys.
		if(strQueryName.equals("CENSHP_TOLLER_QUERY"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			if(strQueryName.equals("CENSHP_NOM_REP_TRAINS_ALLOC"))
			return (ResultSet)((Vector)vResultSet.get(1)).get(1);
		else
			if(strQueryName.equals("CENSHP_NOM_REP_ID_ESTADOS_MEDS"))
			return (ResultSet)((Vector)vResultSet.get(2)).get(1);
		else
			throw new isf.domain.gcqs.NameNotFoundException(13, strQueryName);
	}
	
	public boolean execute() throws isf.util.GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException
	{
		try {
			// Closing first frees the earlier statements and connection, which also closes the
			// ResultSets they produced.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch(SQLException ex) {
			throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
		}
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException
	{
		try {
			closeStatements();
			strMethodName = strMethod;
			// Assigned only after the old statements close, so a failed close keeps the previous
			// arguments.
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch(SQLException ex) {
			throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
		}
	}
	
	public Vector getResults()
	{
		return vResultSet;
	}
	
	public void closeStatements() throws SQLException
	{
		// Records failures from all three closes; each statement is still tried and set to null
		// after an earlier one fails, so one bad close leaves no other statement open.
		boolean bError = false;
		strError = new String();
		try {
			if(ps0 != null)
				ps0.close();
		} catch(SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;
		try {
			if(ps1 != null)
				ps1.close();
		} catch(SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps1 = null;
		try {
			if(ps2 != null)
				ps2.close();
		} catch(SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps2 = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// closeConnections clears strError, so the saved statement errors are put back ahead of
		// any connection errors.
		strError = strStmtError + strError;
		if(bError || !bConnOk)
			throw new SQLException(strError);
	}
	
	private void prepare(int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException
	{
		// One block per statement; checked before any connection is taken.
		if(vArguments.size() != 3)
			throw new isf.util.GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		if(!openConnections())
			throw new SQLException(strError);
		// Rows of CENBDT_CONTRATA_EMPRESA linked through CENBDT_CONTRATA_DELEGACION to the
		// COD_ELEM_BDI bound from block 0, sorted by EMP_DES_CONTRATA; CLIENT is the constant 0 in
		// every row.
		ps0 =
			conndbcenshp.prepareStatement(
				"SELECT E.COD_CONTRATA, E.EMP_DES_CONTRATA, 0 AS CLIENT \r\n"+
				"  FROM CENBDT_CONTRATA_EMPRESA E, CENBDT_CONTRATA_DELEGACION D, CENBDT_CONTRATA_ELEM_BDI B \r\n"+
				"  WHERE E.COD_CONTRATA = D.COD_CONTRATA AND \r\n"+
				"         D.COD_DELEGACION = B.COD_DELEGACION AND \r\n"+
				"         B.COD_ELEM_BDI = ? \r\n"+
				"  ORDER BY E.EMP_DES_CONTRATA \r\n",
				nBrowseMode,
				ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
		// Self-join: E is the row with the ID_SECUENCIAL_ELEMENTOS bound from block 1, and L
		// covers its child rows of type 'GRU'. If E has COD_FUNCIONAL "A", the result lists the
		// 'GRU' rows whose COD_FUNCIONAL_PADRE is "A".
		ps1 =
			conndbcenshp.prepareStatement(
				"SELECT L.ID_SECUENCIAL_ELEMENTOS, L.COD_FUNCIONAL, L.NOM_FUNCIONAL \r\n"+
				"  FROM CENBDE_V_ELEMENTOS E, CENBDE_V_ELEMENTOS L \r\n"+
				"  WHERE E.ID_SECUENCIAL_ELEMENTOS = ? AND \r\n"+
				"         L.COD_FUNCIONAL_PADRE = E.COD_FUNCIONAL AND \r\n"+
				"         L.COD_TIPO_ELEMENTO = 'GRU' \r\n",
				nBrowseMode,
				ResultSet.CONCUR_READ_ONLY);
		ps1.setMaxRows(0);
		// Takes no parameters, which is why block 2 must be empty.
		ps2 =
			conndbcenshp.prepareStatement(
				"SELECT DESCRIPCION\r\n"+
				"  FROM CENBDT_REF_COD_PARAM \r\n"+
				"  WHERE COD_CLAVE = 3005",
				nBrowseMode,
				ResultSet.CONCUR_READ_ONLY);
		ps2.setMaxRows(0);
	}
	
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		// A pooled connection is fetched only when none is held and none was supplied by the
		// caller.
		if(!bSetConnection) {
			try {
				if(conndbcenshp == null)
					conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_NOM_REP_GET_ALLOC");
			} catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		if(!bSetConnection) {
			try {
				if(conndbcenshp != null)
					refPool.freeConnection("dbcenshp", "CENSHP_NOM_REP_GET_ALLOC", conndbcenshp);
			} catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}	
			conndbcenshp = null;
		}
		return bOk;
	}
	
	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException
	{
		try {
			Vector vResultSetAux = new Vector(3);
			Vector vQueryArgument;
			Vector vResultSetQuery;
			
			vQueryArgument = (Vector)vArguments.get(0);
			// Block sizes are checked one at a time. If block 2 has one entry, ps0 and ps1 have
			// already run when code 1 is thrown, and vResultSet keeps its previous value.
			if(vQueryArgument.size() != 1)
				throw new isf.util.GcqsQuerySystemException(1, "Invalid number of arguments");
			// The string is parsed as Double and truncated, so "42.0" binds 42 and "42.9" also
			// binds 42.
			ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_TOLLER_QUERY");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			
			vQueryArgument = (Vector)vArguments.get(1);
			if(vQueryArgument.size() != 1)
				throw new isf.util.GcqsQuerySystemException(1, "Invalid number of arguments");
			ps1.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_NOM_REP_TRAINS_ALLOC");
			vResultSetQuery.add(1, ps1.executeQuery());
			vResultSetAux.add(1, vResultSetQuery);
			
			vQueryArgument = (Vector)vArguments.get(2);
			if(vQueryArgument.size() != 0)
				throw new isf.util.GcqsQuerySystemException(1, "Invalid number of arguments");
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_NOM_REP_ID_ESTADOS_MEDS");
			vResultSetQuery.add(1, ps2.executeQuery());
			vResultSetAux.add(2, vResultSetQuery);
			
			// Assigned only after all three queries succeed.
			vResultSet = vResultSetAux;
		} catch(SQLException sqlex) {
			throw new isf.util.GcqsQuerySystemException(-1, sqlex.toString());
		} catch(isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch(Exception ex) {
			// Non-numeric strings or elements that are not Strings end up here with code -2.
			throw new isf.util.GcqsQuerySystemException(-2, ex.toString());
		}
		return true;
	}
}
