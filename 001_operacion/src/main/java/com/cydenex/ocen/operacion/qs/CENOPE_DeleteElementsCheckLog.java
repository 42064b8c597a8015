/*
 * Runs ten read-only COUNT queries against CENOPE tables, each counting rows that refer to one
 * node or element code, several limited to rows whose time window contains SYSDATE. A caller
 * supplies ten argument blocks through init or execute; execute closes the previous statements,
 * prepare opens a connection and prepares all ten statements, and executeQuerys binds the codes
 * and collects one [query name, ResultSet] pair per query. getResults and getResultSet expose
 * those pairs, which stay readable until closeStatements closes the statements and releases a
 * pooled connection. A connection given through setConnection is used instead of the pool and is
 * never returned to it.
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

public class CENOPE_DeleteElementsCheckLog implements IExecutorMethod
{
	/**
	 * Error text shared by closeStatements, openConnections and closeConnections; each resets it
	 * to empty before appending, and prepare throws it as an SQLException when no connection can
	 * be obtained.
	 */
	private String				strError = null;
	private String				strMethodName = null;
	/**
	 * Ten argument blocks, block i feeding query i: blocks 0-6, 8 and 9 hold one numeric string,
	 * block 7 holds a String[] of states followed by an element code string.
	 */
	private Vector				vArguments = null;
	/**
	 * Ten two-element Vectors [query name, ResultSet] at indexes 0-9 in query order; null until
	 * the first run in which all ten queries succeed.
	 */
	private Vector				vResultSet = null;
	/**
	 * Set once a non-null connection is supplied and never cleared; while true, openConnections
	 * and closeConnections leave conndbcenope untouched, so the caller owns that connection.
	 */
	private boolean				bSetConnection = false;
	/**
	 * One statement per query, its index matching the argument block and result position; closing
	 * a statement also closes the ResultSet handed out for it.
	 */
	private PreparedStatement	ps0 = null;
	private PreparedStatement	ps1 = null;
	private PreparedStatement	ps2 = null;
	private PreparedStatement	ps3 = null;
	private PreparedStatement	ps4 = null;
	private PreparedStatement	ps5 = null;
	private PreparedStatement	ps6 = null;
	private PreparedStatement	ps7 = null;
	private PreparedStatement	ps8 = null;
	private PreparedStatement	ps9 = null;
	
	private Pool 		refPool = Pool.getInstance();
	/**
	 * Either taken from the pool and owned here, or supplied by the caller through setConnection.
	 */
	private Connection	conndbcenope = null;

	/**
	 * Only the method name and the argument blocks are kept; the user, profile and locale values
	 * are not stored.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}
	
	/**
	 * A null connection is ignored; otherwise a pooled connection held so far is returned to the
	 * pool before the supplied one replaces it.
	 */
	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * One zero per query, indexes 0 to 9, the same value every statement gets from setMaxRows,
	 * which in JDBC means no row limit.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(10);
		vMaxNumberOfRecords.add(0, new Integer (0));
		vMaxNumberOfRecords.add(1, new Integer (0));
		vMaxNumberOfRecords.add(2, new Integer (0));
		vMaxNumberOfRecords.add(3, new Integer (0));
		vMaxNumberOfRecords.add(4, new Integer (0));
		vMaxNumberOfRecords.add(5, new Integer (0));
		vMaxNumberOfRecords.add(6, new Integer (0));
		vMaxNumberOfRecords.add(7, new Integer (0));
		vMaxNumberOfRecords.add(8, new Integer (0));
		vMaxNumberOfRecords.add(9, new Integer (0));
		return vMaxNumberOfRecords;
	}
	
	/**
	 * Maps each query name to its fixed index in vResultSet, where element 1 of the pair is the
	 * ResultSet; this depends on a completed execute, and an unknown name raises
	 * NameNotFoundException with code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_EQ_DELETE_INCID_GEN"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		if (strQueryName.equals("CENOPE_EQ_DELETE_INDISP"))
			return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
		if (strQueryName.equals("CENOPE_EQ_DELETE_DESCARGOS"))
			return (ResultSet) ((Vector) vResultSet.get(2)).get(1);
		if (strQueryName.equals("CENOPE_EQ_DELETE_DESCARGOS_RED"))
			return (ResultSet) ((Vector) vResultSet.get(3)).get(1);
		if (strQueryName.equals("CENOPE_EQ_DELETE_INC_INTERNAS_LOG"))
			return (ResultSet) ((Vector) vResultSet.get(4)).get(1);
		if (strQueryName.equals("CENOPE_EQ_DELETE_SEC_COMPLEJAS_LOG"))
			return (ResultSet) ((Vector) vResultSet.get(5)).get(1);
		if (strQueryName.equals("CENOPE_EQ_DELETE_DESCARGOS_INTERNOS"))
			return (ResultSet) ((Vector) vResultSet.get(6)).get(1);
		if (strQueryName.equals("CENOPE_EQ_DELETE_PERM_TRAB_LOG"))
			return (ResultSet) ((Vector) vResultSet.get(7)).get(1);
		if (strQueryName.equals("CENOPE_EQ_DELETE_VERTIDOS_LOG"))
			return (ResultSet) ((Vector) vResultSet.get(8)).get(1);
		if (strQueryName.equals("CENOPE_EQ_DELETE_INDISP_INSTAL_LOG"))
			return (ResultSet) ((Vector) vResultSet.get(9)).get(1);
			
		throw new NameNotFoundException(13L, strQueryName);
	}
	
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	/**
	 * Uses the argument blocks already stored by init or an earlier execute.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing first releases statements and a pooled connection from the previous run, so
			// prepare starts from a fresh connection; a close failure arrives as an SQLException
			// and stops the run before anything is prepared.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex1)
		{
			throw ex1;
		}
		catch (SQLException ex2)
		{
			// JDBC failures, including ones from closeStatements, become code -1; argument-check
			// exceptions pass through with their own codes.
			throw new GcqsQuerySystemException(-1L, ex2.toString());
		}
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			// The new method name and arguments are stored only after the old statements are
			// closed, and later calls to execute() without arguments reuse them.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex1)
		{
			throw ex1;
		}
		catch (SQLException ex2)
		{
			throw new GcqsQuerySystemException(-1L, ex2.toString());
		}
	}
	
	/**
	 * Returns the field itself, so the caller sees the same ResultSets that closeStatements will
	 * close.
	 */
	public Vector getResults()
	{
		return vResultSet;
	}
	
	/**
	 * Closes all ten statements one by one so one failure does not keep the others open, nulls
	 * each field, then releases the connection.
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
		
		// Each failed close appends one line with message, vendor error code and SQLState; two
		// failing statements therefore give one exception with two lines.
		try { if (ps0 != null) ps0.close(); } catch (SQLException sqlex0) {strError = strError + "Msg=" + sqlex0.getMessage() + ", Error code=" + String.valueOf(sqlex0.getErrorCode()) + ", State=" + sqlex0.getSQLState() + "\r\n"; bError=true;}
		ps0 = null;
		try { if (ps1 != null) ps1.close(); } catch (SQLException sqlex1) {strError = strError + "Msg=" + sqlex1.getMessage() + ", Error code=" + String.valueOf(sqlex1.getErrorCode()) + ", State=" + sqlex1.getSQLState() + "\r\n"; bError=true;}
		ps1 = null;
		try { if (ps2 != null) ps2.close(); } catch (SQLException sqlex2) {strError = strError + "Msg=" + sqlex2.getMessage() + ", Error code=" + String.valueOf(sqlex2.getErrorCode()) + ", State=" + sqlex2.getSQLState() + "\r\n"; bError=true;}
		ps2 = null;
		try { if (ps3 != null) ps3.close(); } catch (SQLException sqlex3) {strError = strError + "Msg=" + sqlex3.getMessage() + ", Error code=" + String.valueOf(sqlex3.getErrorCode()) + ", State=" + sqlex3.getSQLState() + "\r\n"; bError=true;}
		ps3 = null;
		try { if (ps4 != null) ps4.close(); } catch (SQLException sqlex4) {strError = strError + "Msg=" + sqlex4.getMessage() + ", Error code=" + String.valueOf(sqlex4.getErrorCode()) + ", State=" + sqlex4.getSQLState() + "\r\n"; bError=true;}
		ps4 = null;
		try { if (ps5 != null) ps5.close(); } catch (SQLException sqlex5) {strError = strError + "Msg=" + sqlex5.getMessage() + ", Error code=" + String.valueOf(sqlex5.getErrorCode()) + ", State=" + sqlex5.getSQLState() + "\r\n"; bError=true;}
		ps5 = null;
		try { if (ps6 != null) ps6.close(); } catch (SQLException sqlex6) {strError = strError + "Msg=" + sqlex6.getMessage() + ", Error code=" + String.valueOf(sqlex6.getErrorCode()) + ", State=" + sqlex6.getSQLState() + "\r\n"; bError=true;}
		ps6 = null;
		try { if (ps7 != null) ps7.close(); } catch (SQLException sqlex7) {strError = strError + "Msg=" + sqlex7.getMessage() + ", Error code=" + String.valueOf(sqlex7.getErrorCode()) + ", State=" + sqlex7.getSQLState() + "\r\n"; bError=true;}
		ps7 = null;
		try { if (ps8 != null) ps8.close(); } catch (SQLException sqlex8) {strError = strError + "Msg=" + sqlex8.getMessage() + ", Error code=" + String.valueOf(sqlex8.getErrorCode()) + ", State=" + sqlex8.getSQLState() + "\r\n"; bError=true;}
		ps8 = null;
		try { if (ps9 != null) ps9.close(); } catch (SQLException sqlex9) {strError = strError + "Msg=" + sqlex9.getMessage() + ", Error code=" + String.valueOf(sqlex9.getErrorCode()) + ", State=" + sqlex9.getSQLState() + "\r\n"; bError=true;}
		ps9 = null;
		
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError to empty, so the statement messages saved just before
		// are joined back in front of its own text; without that they would be lost.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}
	
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one block per query is required; any other count fails with code 6 before a
		// connection is opened.
		if (vArguments.size() != 10)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		if (!openConnections())
			throw new SQLException(strError);
		
		// Sums the counts from both tables; executeQuerys binds the same node code to both
		// placeholders.
		ps0 = conndbcenope.prepareStatement("SELECT SUM(CONTADOR) 					"+
														"FROM  																		"+
														"(  																			"+
														"SELECT COUNT ( * ) AS CONTADOR									"+
														"   FROM    CENOPE_INGE_DETALLE								"+
														"  WHERE    ( COD_NODO_ASOCIADO = ? )								"+
														"  UNION																	"+
														"   SELECT COUNT ( * ) AS CONTADOR									"+
														"   FROM    CENOPE_INGE_INCIDENCIAS							"+
														"  WHERE    ( COD_NODO_ASOCIADO = ? )								"+
														")																				", nBrowseMode, ResultSet.CONCUR_READ_ONLY );
		// A max-rows value of 0 leaves the row count unlimited in JDBC.
		ps0.setMaxRows(0);
		
		ps1 = conndbcenope.prepareStatement("SELECT COUNT ( * ) AS CONTADOR			"+
													"   FROM    CENOPE_INGE_INDISP						"+
													"  WHERE    COD_NODO_ASOCIADO = ?					"+
													"																			", nBrowseMode, ResultSet.CONCUR_READ_ONLY );
		ps1.setMaxRows(0);
		
		ps2 = conndbcenope.prepareStatement("SELECT SUM(CONTADOR) 					"+
														"FROM  																		"+
														"(  																			"+
														"SELECT COUNT ( * ) AS CONTADOR									"+
														"   FROM    CENOPE_DEGE_DETALLE								"+
														"  WHERE    ( COD_NODO_ASOCIADO = ? )								"+
														"  UNION																	"+
														"   SELECT COUNT ( * ) AS CONTADOR									"+
														"   FROM    CENOPE_DEGE_DESCARGOS							"+
														"  WHERE    ( COD_NODO_ASOCIADO = ? )								"+
														")																				", nBrowseMode, ResultSet.CONCUR_READ_ONLY );
		ps2.setMaxRows(0);
		
		ps3 = conndbcenope.prepareStatement("SELECT COUNT ( * ) AS CONTADOR			"+
													"  FROM    CENOPE_DERE_DESCARGOS								"+
													" WHERE    COD_NODO_ASOCIADO = ?								"+
													"																			", nBrowseMode, ResultSet.CONCUR_READ_ONLY );
		ps3.setMaxRows(0);
		
		// SYSDATE restricts the count to rows whose start-end window contains the database's
		// current time.
		ps4 = conndbcenope.prepareStatement("SELECT COUNT ( * ) AS CONTADOR			"+
													"  FROM    CENOPE_ININ_INCIDENCIAS								"+
													" WHERE    COD_NODO_ASOCIADO = ? AND SYSDATE BETWEEN FEC_HOR_INI_TS AND FEC_HOR_FIN_TS	"+
													"																			", nBrowseMode, ResultSet.CONCUR_READ_ONLY );
		ps4.setMaxRows(0);
		
		// Three counts, the first two on COD_NODO_ASOCIADO and the third on COD_ACT_FISICO, all
		// bound to the same code from block 5.
		ps5 = conndbcenope.prepareStatement("SELECT SUM(CONTADOR) 					"+
														"FROM  																		"+
														"(  																			"+
														"SELECT COUNT ( * ) AS CONTADOR									"+
														"   FROM    CENOPE_SECO_ACCION								"+
														"  WHERE    ( COD_NODO_ASOCIADO = ? )								"+
														"  UNION																	"+
														"   SELECT COUNT ( * ) AS CONTADOR									"+
														"   FROM    CENOPE_SECO_SECUENCIAS							"+
														"  WHERE    ( COD_NODO_ASOCIADO = ? AND SYSDATE BETWEEN FEC_HOR_INI_P_TS AND FEC_HOR_FIN_P_TS )	"+
														"  UNION																	"+
														"   SELECT COUNT ( * ) AS CONTADOR									"+
														"   FROM    CENOPE_SECO_ACCIONES									"+
														"  WHERE    ( COD_ACT_FISICO = ? )								"+
														")																				", nBrowseMode, ResultSet.CONCUR_READ_ONLY );
		ps5.setMaxRows(0);
		
		// The second count matches COD_ACT_FISICO; both placeholders get block 6's single code.
		ps6 = conndbcenope.prepareStatement("SELECT SUM(CONTADOR) 					"+
														"FROM  																		"+
														"(  																			"+
														"SELECT COUNT ( * ) AS CONTADOR									"+
														"   FROM    CENOPE_DEIN_DESCARGOS							"+
														"  WHERE    ( COD_NODO_ASOCIADO = ? )								"+
														"  UNION																	"+
														"   SELECT COUNT ( * ) AS CONTADOR									"+
														"   FROM    CENOPE_DEIN_TARJ										"+
														"  WHERE    ( COD_ACT_FISICO = ? )								"+
														")																				", nBrowseMode, ResultSet.CONCUR_READ_ONLY );
		ps6.setMaxRows(0);
		
		// Unlike the other blocks, block 7 is checked and bound here, because its SQL text depends
		// on how many states it carries; statements 0-6 are already open if this check fails and
		// are closed by the next closeStatements.
		Vector v7 = (Vector) vArguments.get(7);
		if (v7.size() != 2)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		
		// Query 7 takes an array of states, so its SQL gets one placeholder per state
		boolean bArrayExpected = false;
		try
		{
			// The flag records which cast is in progress: false while reading the element string,
			// true while reading the state array, so a ClassCastException reports the right kind
			// of value.
			bArrayExpected = false;
			String strElement7 = (String) v7.get(1);
			bArrayExpected = true;
			String[] astrStates7 = (String[]) v7.get(0);
			// An empty array would produce NOT IN (), which is not valid SQL, so it is rejected
			// with code 19; this exception is not caught by the ClassCastException handler below.
			if (astrStates7.length == 0)
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			bArrayExpected = false;
			
			StringBuffer sbStates7 = new StringBuffer();
			// For three states the list becomes "?, ?, ?".
			for (int i = 0; i < astrStates7.length; i++)
				sbStates7.append(i == 0 ? "?" : ", ?");
			
			// This statement is prepared with nBrowseMode and read-only concurrency.
			ps7 = conndbcenope.prepareStatement("SELECT SUM(CONTADOR) 						"+
															"FROM  																	"+
															"(  																		"+
															"SELECT COUNT ( * ) AS CONTADOR								"+
															"   FROM    CENOPE_PTCC_PERM_TRABAJO							"+
															"  WHERE    ( COD_NODO_ASOCIADO = ? AND ID_ESTADO NOT IN (" + sbStates7.toString() + " ))	"+
															"  UNION																"+
															"   SELECT COUNT ( * ) AS CONTADOR								"+
															"   FROM    CENOPE_PTCC_TIPOS_DESC								"+
															"  WHERE    ( COD_ELEMENTO = ? )									"+
															")																			", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			ps7.setMaxRows(0);
			
			// Placeholders are bound in SQL order: with three states, index 1 is the element, 2-4
			// the states and 5 the element again for COD_ELEMENTO.
			int nIndex7 = 1;
			ps7.setString(nIndex7++, strElement7);
			for (int i = 0; i < astrStates7.length; i++)
				ps7.setString(nIndex7++, astrStates7[i]);
			ps7.setString(nIndex7, strElement7);
		}
		catch (ClassCastException ex)
		{
			// A non-String element code gives code 12; a value that is not a String[] gives code
			// 11.
			throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
		
		ps8 = conndbcenope.prepareStatement("SELECT COUNT ( * ) AS CONTADOR									"+
														"  FROM    CENOPE_VERTI_VERTIDOS											"+
														" WHERE    COD_ELEMENTO_AFECTADO = ?									"+
														"      AND SYSDATE BETWEEN FEC_HOR_INI AND FEC_HOR_FIN				"+
														"																							"
																				, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
		ps8.setMaxRows(0);
		
		// The same code is bound to both ELEM_IND and ELEM_INTV, so a row matches if either column
		// holds it.
		ps9 = conndbcenope.prepareStatement("SELECT COUNT ( * ) AS CONTADOR									"+
														"  FROM CENOPE_GEST_IND_INST														"+
														" WHERE (ELEM_IND = ? OR ELEM_INTV = ? ) AND SYSDATE BETWEEN FEC_INI_TS AND FEC_FIN_TS"+
														"																							"
																				, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
		ps9.setMaxRows(0);
	}
	
	/**
	 * Only fetches from the pool when no connection was supplied and none is held; a pool failure
	 * is caught, recorded in strError and reported as false rather than thrown.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		
		if (!bSetConnection)
			try
			{
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_DeleteElementsCheckLog");
			}
			catch (Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n"; bOk=false;
			}
			
		return bOk;
	}
	
	/**
	 * Returns a pooled connection and clears the field even when freeing fails, so the next
	 * openConnections asks the pool for a new one; a supplied connection is left open and kept.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_DeleteElementsCheckLog", conndbcenope);
			}
			catch (Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n"; bOk=false;
			}
			
			conndbcenope = null;
		}
			
		return bOk;
	}
	
	/**
	 * Binds each block's code, runs the statements in index order and builds the result pairs in a
	 * local vector.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(10);
			Vector vResultSetQuery = null;
			
			Vector v0 = (Vector) vArguments.get(0);
			if (v0.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			// The string is parsed as a double and truncated to long, so "12" and "12.0" give 12
			// and "7.9" gives 7; a non-numeric or non-String value ends in the generic handler
			// with code -2.
			ps0.setLong(1, (new Double((String) v0.get(0))).longValue());
			ps0.setLong(2, (new Double((String) v0.get(0))).longValue());
			
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_EQ_DELETE_INCID_GEN");
			vResultSetQuery.add(1, ps0.executeQuery());
			
			// Each pair is stored at its query index, the same index getResultSet reads for that
			// name.
			vResultSetAux.add(0, vResultSetQuery);
			
			Vector v1 = (Vector) vArguments.get(1);
			if (v1.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			ps1.setLong(1, (new Double((String) v1.get(0))).longValue());
			
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_EQ_DELETE_INDISP");
			vResultSetQuery.add(1, ps1.executeQuery());
			
			vResultSetAux.add(1, vResultSetQuery);
			
			Vector v2 = (Vector) vArguments.get(2);
			if (v2.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			ps2.setLong(1, (new Double((String) v2.get(0))).longValue());
			ps2.setLong(2, (new Double((String) v2.get(0))).longValue());
			
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_EQ_DELETE_DESCARGOS");
			vResultSetQuery.add(1, ps2.executeQuery());
			
			vResultSetAux.add(2, vResultSetQuery);
			
			Vector v3 = (Vector) vArguments.get(3);
			if (v3.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			ps3.setLong(1, (new Double((String) v3.get(0))).longValue());
			
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_EQ_DELETE_DESCARGOS_RED");
			vResultSetQuery.add(1, ps3.executeQuery());
			
			vResultSetAux.add(3, vResultSetQuery);
			
			Vector v4 = (Vector) vArguments.get(4);
			if (v4.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			ps4.setLong(1, (new Double((String) v4.get(0))).longValue());
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_EQ_DELETE_INC_INTERNAS_LOG");
			vResultSetQuery.add(1, ps4.executeQuery());
			
			vResultSetAux.add(4, vResultSetQuery);
			
			Vector v5 = (Vector) vArguments.get(5);
			if (v5.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			ps5.setLong(1, (new Double((String) v5.get(0))).longValue());
			ps5.setLong(2, (new Double((String) v5.get(0))).longValue());
			ps5.setLong(3, (new Double((String) v5.get(0))).longValue());
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_EQ_DELETE_SEC_COMPLEJAS_LOG");
			vResultSetQuery.add(1, ps5.executeQuery());
			
			vResultSetAux.add(5, vResultSetQuery);
			
			Vector v6 = (Vector) vArguments.get(6);
			if (v6.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			ps6.setLong(1, (new Double((String) v6.get(0))).longValue());
			ps6.setLong(2, (new Double((String) v6.get(0))).longValue());
			
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_EQ_DELETE_DESCARGOS_INTERNOS");
			vResultSetQuery.add(1, ps6.executeQuery());
			
			vResultSetAux.add(6, vResultSetQuery);
			
			// Statement 7 needs no binding here; prepare already set its parameters from block 7.
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_EQ_DELETE_PERM_TRAB_LOG");
			vResultSetQuery.add(1, ps7.executeQuery());
			
			vResultSetAux.add(7, vResultSetQuery);
			
			Vector v8 = (Vector) vArguments.get(8);
			if (v8.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			ps8.setLong(1, (new Double((String) v8.get(0))).longValue());
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_EQ_DELETE_VERTIDOS_LOG");
			vResultSetQuery.add(1, ps8.executeQuery());
			
			vResultSetAux.add(8, vResultSetQuery);
			
			Vector v9 = (Vector) vArguments.get(9);
			if (v9.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			ps9.setLong(1, (new Double((String) v9.get(0))).longValue());
			ps9.setLong(2, (new Double((String) v9.get(0))).longValue());
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_EQ_DELETE_INDISP_INSTAL_LOG");
			vResultSetQuery.add(1, ps9.executeQuery());
			
			vResultSetAux.add(9, vResultSetQuery);
			
			// The field is replaced only after all ten queries have run, so getResults never
			// returns a partly filled vector.
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex2)
		{
			// JDBC errors become code -1; the next handler must stay ahead of the generic one so
			// argument errors keep their codes instead of becoming -2.
			throw new GcqsQuerySystemException(-1L, sqlex2.toString());
		}
		catch (GcqsQuerySystemException ex1)
		{
			throw ex1;
		}
		catch (Exception ex2)
		{
			throw new GcqsQuerySystemException(-2L, ex2.toString());
		}
	}
}
