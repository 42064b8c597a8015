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

//--------------------------------------------------------------
// Class name: 	CENSHP_LNG_MOLAR_MASS_AND_VOLUME_ISO6578
//--------------------------------------------------------------
public class CENSHP_LNG_MOLAR_MASS_AND_VOLUME_ISO6578 implements IExecutorMethod
{

 // CLASS FIELDS

 //////////////////////////////////////////////////
 // INPUT VARIABLES
 //////////////////////////////////////////////////

 // Last error message
 private String strError = null;
 // Name of the method to execute
 private String strMethodName = null;
 // Argument to the method to execute
 private Vector vArguments = null;

 //////////////////////////////////////////////////
 // OUTPUT VARIABLES
 //////////////////////////////////////////////////

 // Results obtained from the method execution
 private Vector vResultSet = null;

 //////////////////////////////////////////////////
 // INNER DATA MANAGEMENT VARIABLES
 //////////////////////////////////////////////////

 // Flag that indicates if a connection has externally been set
 private boolean bSetConnection = false;

 // Database connections for all queries to execute
 //-------------------------------------------------
 // Created statements for queries in this executor method
	private PreparedStatement psQuery = null;
 // Reference to pool to obtain connections
 private Pool refPool = Pool.getInstance();

 //-------------------------------------------------
 // Every query connection or transaction references
 //-------------------------------------------------
 // Connection for query to dbcenshp 
 private Connection conndbcenshp = null;
 //////////////////////////////////////////////////
 // PUBLIC METHODS
 //////////////////////////////////////////////////

 /**
 * CENSHP_LNG_MOLAR_MASS_AND_VOLUME_ISO6578
 */
 public CENSHP_LNG_MOLAR_MASS_AND_VOLUME_ISO6578 ()
 {
 }

 /**
 * init
 * @strMethod name of the method to execute
 * @vArgumentValues vector of the arguments to execute
 * @lUserId, user id
 * @strUserName, username
 * @lProfileId, profile id
 * @strLanguage, language
 * @strCountry, country
 */
 public void init(String strMethod, Vector vArgumentValues, long lUserId,
 String strUserName, long lProfileId, String strLanguage,
 String strCountry)
 {
 	// Only the method name and argument vector are kept; the user, profile and locale values are
 	// not used by this executor.
 	strMethodName = strMethod;
 	vArguments = vArgumentValues;	
 }

 /**
 * @conn Connection to a data base to be set 
 */
 public void setConnection(Connection conn)
 {
 	// A null connection is ignored and pool handling stays as it was.
 	if (conn != null)
 	{
 		// On the first call bSetConnection is still false, so a connection taken from the pool is
 		// returned before it is replaced. After that, open and close never touch the pool, and the
 		// caller owns the connection.
 		closeConnections();
 		conndbcenshp = conn;
 		bSetConnection = true;
 	}
 }//setConnection

 /**
 * getResults
 * @return results
 */
 public Vector getResults()
 {
 	return vResultSet;		
 }

 /**
  * Always a one-element vector holding 0, the same value prepare passes to setMaxRows.
  */
 public Vector getMaxNumberOfRecords()
 {
	 Vector vMaxNumberOfRecords;
	 vMaxNumberOfRecords = new Vector(1);
	 vMaxNumberOfRecords.add(0,new Integer(0));
	 return vMaxNumberOfRecords;
 }
 /**
 * getResultSet
 * method to retrieve a single result (Resultset) from the executor
 * @strQueryName query name
 * @return Resultset
 */
 public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
 {
 	ResultSet rsQuery = null;
	Vector vResultSetQuery = null;
 	try
 	{
		// Only this executor's own name is accepted; any other name gives NameNotFoundException
		// with code 13. It reads the layout built by executeQuerys, so a successful execute must
		// come first.
		if (strQueryName.equals("CENSHP_LNG_MOLAR_MASS_AND_VOLUME_ISO6578")) {
			vResultSetQuery = (Vector) vResultSet.get(0);
			rsQuery = (ResultSet) vResultSetQuery.get(1);
 		}
 		else
 		{
 			throw new NameNotFoundException(13,strQueryName);
 		}

 	}
 	catch (NameNotFoundException ex)
 	{
 		// rethrowing exception
 		throw ex;
 	}
 	return rsQuery;
 }//getResultSet

 // EXECUTION METHODS

 /**
 * execute
 * @return boolean, telling that the executor was correctly executed
 * @throw GcqsQuerySystemException, exception thrown in execution time
 */
 public boolean execute() throws GcqsQuerySystemException
 {
 	// Forward-only is the result set type for every overload that takes no nBrowseMode.
 	return execute(ResultSet.TYPE_FORWARD_ONLY);
 }

 /**
 * execute
 * @nBrowseMode -> type of Resultset 
 * @return boolean, telling that the executor was correctly executed
 * @throw GcqsQuerySystemException, exception thrown in execution time
 */
 public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
 {
 	// Uses the method name and arguments stored by init.
 	try
 	{	
 		closeStatements();
 		// prepare
 		prepare(nBrowseMode);

 		// execute all queries
 		return this.executeQuerys();
 	} 	
 	catch (GcqsQuerySystemException ex)
 	{
 		// rethrowing exception
 		throw ex;
 	}
 	catch (SQLException ex)
 	{
 		// wrapping and throwing exception
 		throw new GcqsQuerySystemException(-1,ex.toString());
 	}
 }//execute

 /**
 * execute
 * strMethod -> name of the method to run
 * vArgumentsParam -> arguments of the method to run
 * @return boolean, telling that the executor was correctly executed
 * @throw GcqsQuerySystemException, exception thrown in execution time
 */
 public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
 {
 	return execute(strMethod, vArgumentsParam, 
 	ResultSet.TYPE_FORWARD_ONLY);
 }//execute

 /**
 * execute
 * strMethod -> name of the method to run
 * vArgumentsParam -> arguments of the method to run
 * nBrowseMode, type of Resultset 
 * @return boolean, telling that the executor was correctly executed
 * @throw GcqsQuerySystemException, exception thrown in execution time
 */
 public boolean execute(String strMethod, Vector vArgumentsParam,
 int nBrowseMode) throws GcqsQuerySystemException
 {
 	// Closing first returns a pool connection and closes the previous statement. That also closes
 	// any ResultSet handed out by getResultSet, so callers must finish reading it before executing
 	// again.
 	try
 	{
 		// closing all statements if there were any
 		closeStatements();
 
		// assigning method name
		strMethodName   = strMethod;
		// assigning method arguments
		vArguments 		= vArgumentsParam;
		
 		// prepare
 		prepare(nBrowseMode);

 		// execute all queries
 		return this.executeQuerys();
 	} 	 	
 	catch (GcqsQuerySystemException ex)
 	{
 		// rethrowing exception
 		throw ex;
 	}
 	catch (SQLException ex)
 	{
 		// wrapping and throwing exception
 		throw new GcqsQuerySystemException(-1,ex.toString());
 	}
 }//execute
 
 /**
 * closeStatements
 * method to close connections and statements
 * @throw SQLException Exception 
 */
 public void closeStatements() throws SQLException
 {
 	// Errors from closing the statement are collected here rather than thrown, so the connection
 	// is still released when the close fails.
 	strError = new String();
 	boolean bError = false;

 	// closing the statement
 	try{if (psQuery != null) psQuery.close();}
 	catch (SQLException sqlex)
 	{
 		strError = strError + "Msg=" + sqlex.getMessage() +
 		", Error code=" + sqlex.getErrorCode() +
 		", State=" + sqlex.getSQLState() + "\r\n";
 		bError = true;
 	}
 		// Cleared even if close failed, so a later call does not close it again.
 		psQuery = null;

 	// The connection is released even when a statement failed to close; either failure ends
 	// in one SQLException.
 	String strStmtError = strError;
 	boolean bConnOk = closeConnections();
 	strError = strStmtError + strError;
 	if (bError || !bConnOk)
 	{
 		throw new SQLException(strError);
 	}
 }//closeStatements

 //////////////////////////////////////////////////
 // PRIVATE METHODS
 //////////////////////////////////////////////////

 /**
 * prepare
 * This method prepare all the querys to be executed, creates
 * the connection, prepares all the PreparedStatements
 * @nBrowseMode, type of Resultset 
 * @throw SQLException Exception 
 * @throw GcqsQuerySystemException
 */
 private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
 {	
 	// Exactly one argument block is required, matching the single query; otherwise error code 6.
 	if (vArguments.size() != 1)
 	{
 		throw new GcqsQuerySystemException(6,"Arguments blocks and " +
		"number queries do not match");
 	}

 	// creating connections
 	if (!openConnections()) throw new SQLException(strError);
 	// creating statements
 	psQuery = conndbcenshp.prepareStatement("select 1 as ComponentID , 16.043 as MolarMass , 0.035771 as VolMolT1 , 0.036315 as VolMolT2 , 0.036891 as VolMolT3 , 0.037500 as VolMolT4 , 0.038149 as VolMolT5 , 0.038839 as VolMolT6 , 0.039580 as VolMolT7 , 0.040375 as VolMolT8 , 0.041237 as VolMolT9 from dual    " +
 	"union all select 2 as ComponentID , 30.070 as MolarMass , 0.046324 as VolMolT1 , 0.046716 as VolMolT2 , 0.047116 as VolMolT3 , 0.047524 as VolMolT4 , 0.047942 as VolMolT5 , 0.048369 as VolMolT6 , 0.048806 as VolMolT7 , 0.049253 as VolMolT8 , 0.049711 as VolMolT9 from dual    " +
 	"union all select 3 as ComponentID , 44.097 as MolarMass , 0.060731 as VolMolT1 , 0.061164 as VolMolT2 , 0.061602 as VolMolT3 , 0.062046 as VolMolT4 , 0.062497 as VolMolT5 , 0.062953 as VolMolT6 , 0.063417 as VolMolT7 , 0.063887 as VolMolT8 , 0.064364 as VolMolT9 from dual    " +
 	"union all select 4 as ComponentID , 58.123 as MolarMass , 0.074997 as VolMolT1 , 0.075459 as VolMolT2 , 0.075926 as VolMolT3 , 0.076398 as VolMolT4 , 0.076875 as VolMolT5 , 0.077359 as VolMolT6 , 0.077847 as VolMolT7 , 0.078342 as VolMolT8 , 0.078843 as VolMolT9 from dual    " +
 	"union all select 5 as ComponentID , 58.123 as MolarMass , 0.076384 as VolMolT1 , 0.076868 as VolMolT2 , 0.077356 as VolMolT3 , 0.077851 as VolMolT4 , 0.078352 as VolMolT5 , 0.078859 as VolMolT6 , 0.079374 as VolMolT7 , 0.079896 as VolMolT8 , 0.080425 as VolMolT9 from dual   " +
 	"union all select 6 as ComponentID , 72.150 as MolarMass , 0.089498 as VolMolT1 , 0.090016 as VolMolT2 , 0.090536 as VolMolT3 , 0.091058 as VolMolT4 , 0.091583 as VolMolT5 , 0.092111 as VolMolT6 , 0.092642 as VolMolT7 , 0.093177 as VolMolT8 , 0.093715 as VolMolT9 from dual    " +
 	"union all select 7 as ComponentID , 72.150 as MolarMass , 0.089576 as VolMolT1 , 0.090107 as VolMolT2 , 0.090642 as VolMolT3 , 0.091179 as VolMolT4 , 0.091721 as VolMolT5 , 0.092267 as VolMolT6 , 0.092817 as VolMolT7 , 0.093372 as VolMolT8 , 0.093930 as VolMolT9 from dual    " +
 	"union all select 9 as ComponentID , 86.177 as MolarMass , 0.102730 as VolMolT1 , 0.103260 as VolMolT2 , 0.103800 as VolMolT3 , 0.104340 as VolMolT4 , 0.104890 as VolMolT5 , 0.105450 as VolMolT6 , 0.106020 as VolMolT7 , 0.106590 as VolMolT8 , 0.107160 as VolMolT9 from dual    " +
 	"union all select 52 as ComponentID , 28.0135 as MolarMass , 0.038408 as VolMolT1 , 0.039949 as VolMolT2 , 0.041788 as VolMolT3 , 0.044043 as VolMolT4 , 0.047019 as VolMolT5 , 0.051022 as VolMolT6 , 0.055897 as VolMolT7 , 0.061767 as VolMolT8 , 0.069064 as VolMolT9 from dual    " +
 	"union all select 53 as ComponentID , 31.9988 as MolarMass , -1.00000 as VolMolT1 , -1.00000 as VolMolT2 , 0.029800 as VolMolT3 , 0.030610 as VolMolT4 , 0.031510 as VolMolT5 , 0.032520 as VolMolT6 , 0.033670 as VolMolT7 , -1.00000 as VolMolT8 , -1.00000 as VolMolT9 from dual   " +
 	"union all select 54 as ComponentID , 44.010 as MolarMass , 0.026400 as VolMolT1 , 0.026400 as VolMolT2 , 0.026400 as VolMolT3 , 0.027000 as VolMolT4 , 0.027200 as VolMolT5 , 0.027650 as VolMolT6 , 0.02795 as VolMolT7 , 0.02795 as VolMolT8 , 0.02795 as VolMolT9 from dual", 
 	nBrowseMode,ResultSet.CONCUR_READ_ONLY);
 	// In JDBC, 0 means no row limit. The statement above returns a constant table of 11 rows from
 	// dual, one for each ComponentID 1 to 7, 9, 52, 53 and 54, each with MolarMass and VolMolT1 to
 	// VolMolT9. Examples are MolarMass 16.043 for ID 1 and 28.0135 for ID 52. For most IDs VolMolT
 	// rises from T1 to T9; ID 1 goes from 0.035771 to 0.041237. ID 53 holds -1.00000 in T1, T2, T8
 	// and T9. ID 54 repeats 0.026400 in T1 to T3 and 0.02795 in T7 to T9. Without ORDER BY the row
 	// order is not fixed. nBrowseMode sets the result set type, and the set is read-only.
 	psQuery.setMaxRows(0);
 }//prepare

 /**
 * openConnections
 *@return boolean, telling that the connections were correctly acquired
 */
 private boolean openConnections()
 {
 	// Reuses a connection already held, and never asks the pool when one was set from outside.
 	boolean bOk = true;
 	strError = new String();
 	
 	// creating connections
	if (!bSetConnection)
	{
 		try
 		{
 			if (this.conndbcenshp==null)
			{	
 				conndbcenshp = refPool.getConnection("dbcenshp","CENSHP_LNG_MOLAR_MASS_AND_VOLUME_ISO6578");
			}
 		}
 		catch (Exception excp)
 		{
 			// Pool errors are not thrown here; prepare turns a false result into an SQLException
 			// carrying strError.
 			strError = strError + "Msg=" + excp.getMessage() + "\r\n";
 			bOk = false;
 		}
 	}//if (!bSetConnection)
 	return bOk;
 }//openConnections

 /**
 * closeConnections
 *@return boolean, telling that all the connections were correctly released
 */
 private boolean closeConnections()
 {
 	// An externally set connection is neither freed nor cleared here.
 	boolean bOk = true;
 	strError = new String();

 	// closing all connections
	if (!bSetConnection)
	{
 		// Released under the same pool name and key used in openConnections.
 		try{if (conndbcenshp != null)
 		refPool.freeConnection("dbcenshp",
 		"CENSHP_LNG_MOLAR_MASS_AND_VOLUME_ISO6578",conndbcenshp);}
 		catch (Exception excp)
 		{
 			strError = strError + "Msg=" + excp.getMessage() + "\r\n";
 			bOk = false;
 		}
 		// Cleared even after a failed release, so the next prepare takes a new connection.
 		conndbcenshp = null;
 	}
 	return bOk;
 }//closeConnections

 /**
 * executeQuerys
 *@return boolean, telling that all the querys were correctly executed
 * @throw GcqsQuerySystemException
 */
 private boolean executeQuerys() throws GcqsQuerySystemException
 {
 	try
 	{
 		// result vector
 		Vector vResultSetAux = new Vector(1);

 		// input vector for a single query
 		Vector vQueryArgument;

 		// single query result vector
 		Vector vResultSetQuery;
 	
 		// Obtaining vQueryArgument for the actual query
 		vQueryArgument = (Vector) vArguments.get(0);
 
		// verifying the number of arguments in the arguments vector
		if (vQueryArgument.size() != 0)
		{
			// The single argument block must be empty because the query has no parameters;
			// otherwise error code 1.
			throw new GcqsQuerySystemException(1,"Invalid number of arguments");
		}

		// getResultSet reads this layout: index 0 holds the query name and index 1 the open
		// ResultSet.
		vResultSetQuery = new Vector(2);

 		vResultSetQuery.add(0,"CENSHP_LNG_MOLAR_MASS_AND_VOLUME_ISO6578");
		vResultSetQuery.add(1,psQuery.executeQuery());

		vResultSetAux.add(0,vResultSetQuery);
 		// Results are replaced only on success; after a failure getResults still returns the
 		// previous ones.
 		vResultSet = vResultSetAux;

 		return true;
 	}//try
 	catch (SQLException sqlex)
 	{
 		// Error code -1 marks database errors. Code -2 covers anything else, such as a null or
 		// non-Vector argument block.
 		throw new GcqsQuerySystemException(-1,sqlex.toString());
 	}
 	catch (GcqsQuerySystemException ex)
 	{
 		throw ex;
 	}	
 	catch (Exception ex)
 	{
 		throw new GcqsQuerySystemException(-2,ex.toString());
 	}
 }//executeQuerys
}//class
