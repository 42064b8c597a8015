/*
 * Fetches one planned sequence row from CENOPE_SECO_SECUENCIAS by its plan identifier, with its
 * real and planned timestamps, state, name, type and associated node. Every execute releases the
 * previous statement and pooled connection before prepare validates the single argument block and
 * builds the statement. executeQuerys then binds the identifier and stores the open result set in
 * vResultSet. The result stays usable only until the next execute or closeStatements, because
 * closing ps0 closes it.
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

public class CENOPE_MET_SECO_RECUPERA_SEC implements IExecutorMethod {
	
	/**
	 * Collects cleanup and connection messages. Each open or close call empties it, which is why
	 * closeStatements keeps a copy before releasing the connection.
	 */
	private String strError = null;	/* for messages exceptions high priority */
	
	private String strMethodName = null;
	private Vector vArguments = null;
	/**
	 * Holds a single entry, a Vector of query name then ResultSet, set only by a successful
	 * executeQuerys. It is null before the first run.
	 */
	private Vector vResultSet = null; /* stack last execution */
	/**
	 * True after setConnection got a non-null connection. From then on the pool is neither asked
	 * for nor given back a connection.
	 */
	private boolean bSetConnection = false;
	
	/* Prepared Statements: one for each query needed */
	private PreparedStatement ps0 = null;
	
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

/* ====================================================================	init
/* ==================================================================== */
	public void init(
		String strMethod,
        Vector vArgumentValues,
        long lUserId,
        String strUserName,
        long lProfileId,
        String strLanguage,
        String strCountry
	) {
		// Keeps only the method name and argument blocks. The user, profile, language and country
		// values are not read by this query.
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	} /* init */
	
/* ====================================================================	setConnection */
	public void setConnection(Connection conn) {
		if (conn != null) {
			// Hands back any pooled connection first, since once bSetConnection is true
			// closeConnections would no longer free it.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	} /* setConnection */
	
/* ====================================================================	getMaxNumberOfRecords */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	} /* getMaxNumberOfRecords */
	
/* ====================================================================	getResultSet */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Any name other than this one fails with code 13. The ResultSet sits at index 1 of the
		// first entry.
		if(strQueryName.equals("CENOPE_QRY_SECO_RECUPERA_SEC"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13, strQueryName);
	} /* getResultSet */
	
/* ====================================================================	execute */
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	} /* execute */
	
/* ====================================================================	execute */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// A failed release here is wrapped as code -1, and the query is not prepared.
			closeStatements();
			this.prepare(nBrowseMode);
			return this.executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	} /* execute */
	
/* ====================================================================	execute */
	public boolean execute(String strMethod, Vector vArgumentsParam)
    		throws GcqsQuerySystemException {
		return this.execute(strMethod,
			vArgumentsParam,
			ResultSet.TYPE_FORWARD_ONLY);
	} /* execute */
	
/* ====================================================================	execute */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
			throws GcqsQuerySystemException {
	try {
		// Runs before the new method name and arguments are stored, so a failed cleanup leaves the
		// earlier ones in place.
		closeStatements();
		strMethodName = strMethod;
		vArguments = vArgumentsParam;
		this.prepare(nBrowseMode);
		return this.executeQuerys(); 
	} catch (GcqsQuerySystemException ex) {
		throw ex;
	} catch (SQLException ex) {
		throw new GcqsQuerySystemException(-1, ex.toString());
	}
	} /* execute */
	
/* ====================================================================	getResults */
	public Vector getResults() {
		return vResultSet;
	} /* getResults */
	
/* ==================================================================== closeStatements */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		/* Close Statements: one for each query needed */
		try { if(ps0 != null) ps0.close(); }
		catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage()
			+ ", Error code=" + sqlex.getErrorCode()
			+ ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		
		ps0 = null;
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		if(bError == false && bConnOk)
			return;
		
		// Thrown when either step failed, with both messages. ps0 is null by then, and so is a
		// pooled connection.
		throw new SQLException(strError);
	} /* closeStatements */
	
/* ==================================================================== prepare */
	private void prepare(int nBrowseMode)
			throws SQLException, GcqsQuerySystemException {
		// One block per query. With zero or two blocks the call fails with code 6 before any
		// connection is opened.
		if (vArguments.size() != 1)
		throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		
		// A pool failure leaves its message in strError, and execute reports it as code -1.
		if (this.openConnections() == false)
			throw new SQLException(strError);
		
		// The scalar subquery fills DES_NODO_ASOCIADO by converting COD_NODO_ASOCIADO with
		// TO_NUMBER and matching it to ID_SECUENCIAL_ELEMENTOS in CENBDE_V_ELEMENTOS. With no
		// matching element the column is null.
		ps0 = conndbcenope.prepareStatement(
		"SELECT ID_SECO_SEC_PLAN "
		+ ", ID_SECO_CONFIG_SEC "
		+ ", OPTIMIST_LOCK "
		+ ", FEC_HOR_INI_P_TS "
		+ ", FEC_HOR_FIN_P_TS "
		+ ", FEC_HOR_INI_E_TS "
		+ ", FEC_HOR_FIN_E_TS "
		+ ", COD_ESTADO "
		+ ", DES_NOMBRE "
		+ ", COD_NODO_ASOCIADO "
		+ ", ( SELECT NOM_FUNCIONAL   " 
		+ "\t FROM CENBDE_V_ELEMENTOS "
		+ "   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( COD_NODO_ASOCIADO ) ) AS DES_NODO_ASOCIADO "
		+ ", COD_TIPO_SECUENCIA "
		+ "FROM CENOPE_SECO_SECUENCIAS "
		+ "WHERE ID_SECO_SEC_PLAN = ?",
		nBrowseMode,
		ResultSet.CONCUR_READ_ONLY);
			ps0.setMaxRows(0);
	} /* prepare */
	
/* ==================================================================== openConnections */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if(bSetConnection == false) {
			/* Create Connections */
			try{	/* only if it is necessary */
				// Only asks the pool when nothing is held, which after closeStatements is the
				// usual case.
				if(conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_SECO_RECUPERA_SEC");
			} catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	} /* openConnections */
	
/* ==================================================================== closeConnections */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if(bSetConnection == false) {
			try { /* free connection */
				if(conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_SECO_RECUPERA_SEC", conndbcenope);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeing threw, so the stale connection is never reused or freed
			// again.
			conndbcenope = null;
		}
		return bOk;
	} /* closeConnections */
  
/* ==================================================================== executeQuerys */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			
			Vector vQueryArgument = (Vector) vArguments.get(0);
			if(vQueryArgument.size() != 1)
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			// The String argument is parsed as a Double and truncated to a long, so "7" and "7.8"
			// both bind 7. Text that is not a number, or null, becomes code -2.
			ps0.setLong( 1, new Double((String) vQueryArgument.get(0)).longValue());
			
			Vector vResultSetQuery =  new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_SECO_RECUPERA_SEC");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			// Set only after executeQuery returns. A failure leaves the old entry, whose result
			// set is already closed.
			vResultSet = vResultSetAux;
			
			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			  // Any other error, such as a wrong argument type, is reported as code -2.
			  throw new GcqsQuerySystemException(-2, ex.toString());
		}
	} /* executeQuerys */	


} /* class CENOPE_MET_SECO_RECUPERA_SEC */
