/*
 * Fetches ID_PLAN and COD_ESTADO from CENOPE_PROCA_PLANES for one element sequence id and one plan
 * date, over a "dbcenope" connection taken from the pool or supplied by the caller. init or the
 * named execute overloads store one argument block. Each execute then closes the previous
 * statement and pooled connection, prepares the query on a fresh connection, binds the two values
 * and runs it. The open ResultSet is kept under the query name in vResultSet for getResultSet and
 * getResults, and it stays readable only until the next execute or closeStatements closes its
 * statement.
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

public class CENOPE_MET_PROCA_RECUPERA_ESTADO_PLAN implements IExecutorMethod	{

	/**
	 * Holds message text from the close and open helpers; each helper resets it first, so it only
	 * reports the latest failure.
	 */
	private	String						strError											= null;
	private String						strMethodName										= null;
	private Vector							vArguments											= null;
	private Vector							vResultSet											= null;

	/**
	 * Set by setConnection and never reset here, so once a caller supplies a connection this
	 * object neither takes nor frees pool connections again.
	 */
	private boolean							bSetConnection										= false;

	private	Pool							refPool												= Pool.getInstance();
	//connections  to the data sources
	private Connection						conndbcenope												= null;
	//PreparedStatement declararions
	private	PreparedStatement				ps0													= null;

	@Override
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	@Override
    public void	setConnection(Connection conn){
		// A null argument changes nothing; otherwise any pooled connection still held is returned
		// before the caller's one is adopted.
		if(conn != null) {
			closeConnections();
			conndbcenope				=	conn;
			bSetConnection = true;
		}
	}

	@Override
    public Vector getMaxNumberOfRecords(){
		Vector vMaxNumberOfRecords	  	= new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	@Override
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
		if (strQueryName.equals("CENOPE_QRY_PROCA_RECUPERA_ESTADO_PLAN")) {
			// Only the exact query name matches; the result is the ResultSet stored at index 1 of
			// the single block built by executeQuerys.
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		throw new NameNotFoundException (13L, strQueryName);
	}

	// Default value for browse mode
	@Override
    public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

	@Override
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException 	{
		try {
			// Closing first also closes the ResultSet from the previous run and hands back its
			// pooled connection, so old results must be read before executing again.
			closeStatements();
			prepare(nBrowseMode);
		return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException (-1, ex.toString());
		}
	}

	@Override
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException 	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	@Override
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException 	{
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
			throw new GcqsQuerySystemException (-1, ex.toString());
		}
	}

	@Override
    public Vector getResults(){
		return vResultSet;
	}

	@Override
    public void	closeStatements() throws SQLException{

		//init
		strError						= new String();
		boolean bError					= false;
		//process
		try{
			if (ps0 != null) ps0.close();
		}
		catch (SQLException sqlex){
			strError	+= "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError				= true;
		}
		ps0 				= null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// closeConnections wiped strError, so the statement message saved above is put back ahead
		// of any pool message.
		strError = strStmtError + strError;
		if ((!bError) && bConnOk) return;
		throw new SQLException(strError);
	}

	/**
	 * vArguments must hold exactly one block, matching the single query; the check runs before a
	 * connection is opened, so a wrong count fails with code 6 without touching the pool.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
		//specify number of arguments blocks and number of queries match
		if (vArguments.size() != 1) throw	new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		//open connections
		if(!openConnections()) throw new SQLException(strError);

		//query # 0
		ps0=	conndbcenope.prepareStatement(
"SELECT " +
"ID_PLAN , " +
"COD_ESTADO " +
"  FROM CENOPE_PROCA_PLANES " + 
"  WHERE ID_SECUENCIAL_ELEMENTOS = ? " + 
"  AND FEC_PLAN = ?" ,
			nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}

	private	boolean	openConnections(){
		//init
		boolean bOk = true;
		strError = new String();
		//open db connections
		//Open connections only if we were not given a connection. 
		if (!bSetConnection) {
			try 		{if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PROCA_RECUPERA_ESTADO_PLAN");}
			catch (Exception excp) 	{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	private	boolean	closeConnections(){
		//init
		boolean bOk = true;
		strError = new String();
				
		//close db connections
		//Close connections only if we did not get them. 
		if (!bSetConnection) {		
			try 		{if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_PROCA_RECUPERA_ESTADO_PLAN", conndbcenope);}
			catch (Exception excp) 	{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeing failed, so the next openConnections fetches a new
			// connection instead of reusing this one.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException	{
		try{
			//init
			Vector	vResultSetAux	= new Vector(1); //vector of queries
			Vector	vQueryArgument	= null; //vector of arguments per query
			Vector  vResultSetQuery	= null; //result set (the query name and its entity)

			//process

			//query # 0
			vQueryArgument = (Vector)vArguments.get(0);
			// The block must hold two strings in this order: element sequence id, then plan date.
			if (vQueryArgument.size() != 2) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			// The id text is parsed as a double and truncated, so "1234" and "1234.9" both bind
			// 1234; text that is not a number throws a NumberFormatException, which reaches the
			// caller as code -2.
			ps0.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());
		
			ps0.setDate(2, new Date((DateConverse.stringToDate((String) vQueryArgument.get(1))).getTime()));
		
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PROCA_RECUPERA_ESTADO_PLAN");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);


			// Assigned only after the query ran, so a failed run keeps the earlier Vector, whose
			// ResultSet closeStatements has already closed.
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex){
			throw new GcqsQuerySystemException (-1, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (Exception ex){
			throw new GcqsQuerySystemException (-2, ex.toString());
		}
	}

}
