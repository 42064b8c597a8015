/*
 * Runs one read-only query against the dbcenshp pool that lists balance calculations by
 * description, balance, day, client and contract within a date range, and returns its open result
 * set by name. Each execute closes the previous statement and connection through closeStatements.
 * Then prepare opens or reuses the connection and compiles the statement, and executeQuerys binds
 * the single argument block and stores the result. The result set stays usable only until the next
 * execute or closeStatements.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_GC_GET_OPL_CENCOR_METHOD implements IExecutorMethod 
{
	private String strError 	= null;
	private String strMethodName 	= null;
	private Vector vArguments 	= null;
	private Vector vResultSet 	= null;
	private boolean bSetConnection 	= false;  
	private PreparedStatement psQuery = null;

	private Pool 		refPool 		= Pool.getInstance();
	private Connection 	conndbcenshp	= null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, 
					 long lProfileId, String strLanguage, String strCountry) 
	{
		// The language, user, profile and country arguments are not kept, since this query has no
		// language-dependent text.
		strMethodName 	= strMethod;
		vArguments 		= vArgumentValues;
	}

	public void setConnection(java.sql.Connection conn)
	{
		if (conn != null) {
			// Returns a pool-obtained connection before switching, since closeConnections only
			// frees while bSetConnection is still false.
			closeConnections();
			conndbcenshp = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() 
	{
		// A single zero for the only query.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException 
	{
		// Only valid after a successful execute; element 1 of the only block is the ResultSet.
		if (strQueryName.equals("CENSHP_GC_GET_OPL_CENCOR_QUERY"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{

		try {
			// Closing first releases the previous statement, and with it its result set, and
			// returns a pooled connection, so each run starts fresh.
			closeStatements();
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

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{

		try {
			closeStatements();
			strMethodName 	= strMethod;
			vArguments 		= vArgumentsParam;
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

	public Vector getResults()
	{
		return vResultSet;
	}
	
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;

		 try {
                        // Closed in a try so the connection is still released when closing fails;
                        // the field is nulled either way.
                        if (psQuery != null)
                                psQuery.close();
                 }
                 catch (SQLException sqlex) {
                        strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
                        bError = true;
                 }
                 psQuery = null;


		 // The connection is released even when a statement failed to close; either failure ends
		 // in one SQLException.
		 String strStmtError = strError;
		 boolean bConnOk = closeConnections();
		 strError = strStmtError + strError;
		 if (bError || !bConnOk) throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is required, checked before any connection is opened.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		if (!openConnections()) throw new SQLException(strError);


		// Query CENSHP_GC_GET_OPL_CENCOR_QUERY
		String sQuery = "SELECT   \t CAM.DESCRIPCION AS DESCRIPCION,   \t CAL.ID_GC_BALANCE_CONFIG AS BALANCE,   \t TO_CHAR(CAL.FECHA, 'DD/MM/YYYY') AS FECHA,   \t CAL.VALOR AS VALOR,   \t CAL.COD_CLIENTE AS CLIENTE,   \t NVL(CAL.CONTRATO,0) AS CONTRATO   FROM   \tCENBDT_V_SHP_CAMPOS_ICENCOR CAM,   \tCENSHP_GC_BALANCE_CALCULOS CAL   WHERE   \t TO_CHAR(CAL.ID_GC_BALANCE_CONFIG) = CAM.DES_LARGA   AND    TO_DATE(TO_CHAR(CAL.FECHA, 'YYYY-MM-DD'), 'YYYY-MM-DD')    \t\tBETWEEN TO_DATE(? , 'YYYY-MM-DD') AND TO_DATE(? , 'YYYY-MM-DD')   ORDER BY DESCRIPCION,   \t BALANCE,   \t TRUNC(CAL.FECHA),   \t CLIENTE,   \t CONTRATO";
		psQuery = conndbcenshp.prepareStatement(sQuery, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
		psQuery.setMaxRows(0);
	}


	private boolean openConnections()
	{
		boolean bOk = true;
	
		strError = new String();

		if (!bSetConnection) {
			try {
				if (conndbcenshp == null) 
					conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GC_GET_OPL_CENCOR_METHOD");
			}
			catch (Exception excp) { 
				strError += "Msg=" +  excp.getMessage() + "\r\n"; 
				bOk = false; 
			}
		}

		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		// Only a pool-obtained connection is freed and forgotten; a caller's connection is kept
		// open.
		if (!bSetConnection) {
			try {
				if (conndbcenshp != null) refPool.freeConnection("dbcenshp", "CENSHP_GC_GET_OPL_CENCOR_METHOD", conndbcenshp);
			}
			catch (Exception excp) { 
				strError += "Msg=" +  excp.getMessage() + "\r\n"; 
				bOk = false; 
			}
			conndbcenshp = null;		
		}
		
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try {
			Vector vResultSetAux = new Vector(1);
	
			// Query CENSHP_GC_GET_OPL_CENCOR_QUERY
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// Exactly two strings, the from and to dates, which are bound as text rather than as
			// SQL dates.
			if (vQueryArgument.size() != 2)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			psQuery.setString(1, (String)vQueryArgument.get(0));
			psQuery.setString(2, (String)vQueryArgument.get(1));
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_GC_GET_OPL_CENCOR_QUERY");
			vResultSetQuery.add(1,  psQuery.executeQuery());
			vResultSetAux.add(0,  vResultSetQuery);
	
			// Replaced only after the query has run, so a failure leaves the previous result in
			// place.
			vResultSet = vResultSetAux;	
			return true;
		}
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
