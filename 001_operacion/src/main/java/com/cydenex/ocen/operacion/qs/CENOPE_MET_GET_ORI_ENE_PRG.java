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

/**
 * Executor for the single query CENOPE_QRY_GET_ORIGEN_ENE_PROGRAMADA, which takes no parameters.
 * The statement, connection and results are plain instance fields with no synchronization.
 */
public class CENOPE_MET_GET_ORI_ENE_PRG implements IExecutorMethod{
// Attributes
	private String            strError		= null;
	private String            strMethodName	= null;
	private Vector            vArguments		= null;
	private Vector            vResultSet		= null;
	/**
	 * Becomes true once a caller supplies the connection. From then on this class never takes or
	 * frees a pool connection, and the caller keeps ownership of the one it gave.
	 */
	private boolean 		  bSetConnection    = false;
	
	// Database access
	private PreparedStatement	ps				= null; 
	private Pool				refPool			= Pool.getInstance();
	private Connection 			conndbcenope	= null;
	
/** 
 * 
 * @param strMethod: method name
 * @param vArgumentValues: method arguments values
 * @param lUserId: User identifier
 * @param strUserName: user name
 * @param lProfileId: user profile
 * @param strLanguage: language code
 * @param strCountry: country code
 */
public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
{
	strMethodName = strMethod;
	vArguments    = vArgumentValues;
}
public void setConnection(Connection conn)
{
	if(conn!=null)
	{
		// A connection taken earlier from the pool is returned first, so swapping in the caller's
		// connection does not keep the pooled one held.
		closeConnections();
		conndbcenope=conn;
		bSetConnection=true;
	}
}
/** 
 *
 * @return maximum number of record to return for each query. 0 = undefined maximum
 */
public Vector getMaxNumberOfRecords()
{
	// Holds one entry per query this method runs, and there is only one here.
	Vector vMaxNumberOfRecords = new Vector(1);
	vMaxNumberOfRecords.add(0,new Integer(0));
	return vMaxNumberOfRecords;
}
/** 
 *
 * @return the ResultSet of the query with the given name
 */
public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
{
	// RETURN A RESULTSET REQUESTED BY NAME
	// VERIFY IF THE REQUESTED QUERY NAME EXISTS 
	if(strQueryName.equals("CENOPE_QRY_GET_ORIGEN_ENE_PROGRAMADA"))
		return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
	else
	// IF IT DOESN' THROW AN EXCEPTION
		throw new NameNotFoundException(13L, strQueryName);
}
/** 
 * 
 * @return Exit status: true/false
 */
public boolean execute() throws GcqsQuerySystemException
{
	// Defaults to a forward-only cursor. Call execute(ResultSet.TYPE_SCROLL_INSENSITIVE) for a
	// scrollable one.
	return execute(ResultSet.TYPE_FORWARD_ONLY);
}
/** 
 * 
 * @param nBrowseMode:  Execution type: ResultSet.TYPE_SCROLL_INSENSITIVE or ResultSet.TYPE_FORWARD_ONLY 
 * @return Exit status: true/false
 */
public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
{
	try
	{
		closeStatements();
		// QUERY PREPARATION
		prepare(nBrowseMode);
		// QUERY EXECUTION
		return executeQuerys();
	}
	catch(GcqsQuerySystemException ex)
	{
		throw(ex);
	}
	catch(SQLException ex)
	{
		throw new GcqsQuerySystemException(-1L,ex.toString());
	}
}
/** 
 * 
 * @param strMethod: method name
 * @param vArgumentsParam: method arguments values
 * @return Exit status: true/false 
 */
public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException
{
	return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
}
/** 
 * 
 * @param strMethod: method name
 * @param vArgumentsParam: method arguments values
 * @param nBrowseMode :  method mode: ResultSet.TYPE_SCROLL_INSENSITIVE or ResultSet.TYPE_FORWARD_ONLY 
 * @return Exit status: true/false
 */
public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
{
	try
	{
		// Closing the previous statement also closes the ResultSet it produced. Results read from
		// an earlier run become unusable once the method is run again.
		closeStatements();
		strMethodName = strMethod;
		vArguments    = vArgumentsParam;
		// QUERY PREPARATION
		prepare(nBrowseMode);
		// QUERY EXECUTION
		return executeQuerys();
	}
	catch(GcqsQuerySystemException ex)
	{
		throw(ex);
	}
	catch(SQLException ex)
	{
		throw new GcqsQuerySystemException(-1L,ex.toString());
	}
}
/** 
 *
 * @return a vector with a vector for each query
 * 	Vector(Vector(2))
 * 		-> query name
 *         -> ResultSet
 */
public Vector getResults()
{
	return vResultSet;
}
/** 
 * 
 * Free query resources
 */
public void closeStatements() throws SQLException
{
	boolean bError=false;
	strError = new String();
	try
	{
		if(ps!=null)
			// CLOSE QUERY STATEMENT
			ps.close();
	}
	catch(SQLException sqlex)
	{
		strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
		bError = true;
	}
	// CLOSE QUERY DATABASE ACCESS
	ps	   = null;
	// The connection is released even when a statement failed to close; either failure ends
	// in one SQLException.
	String strStmtError = strError;
	boolean bConnOk = closeConnections();
	strError = strStmtError + strError;
	if (bError||!bConnOk)
		throw new SQLException(strError);
}
/** 
 *
 * @throws SQLException
 */
private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
{

	// VERIFY IF ARGUMENTS BLOCKS AND NUMBER OF QUERYS THAT HAS THIS METHOD MATCH
	if (vArguments.size()!=1)
		throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

	// With a caller-supplied connection this always succeeds. Otherwise a pooled connection is
	// taken only if none is held yet.
	if (!openConnections())
		throw new SQLException(strError);
	// QUERY STATEMENT
	ps  = conndbcenope.prepareStatement("SELECT CODIGO, DESCRIPCION FROM CENBDT_V_OPE_ORG_ENE_PROG", nBrowseMode,ResultSet.CONCUR_READ_ONLY);
	// Zero means no row limit, which matches the single 0 returned by getMaxNumberOfRecords.
	ps.setMaxRows(0);
}
private boolean openConnections()
{
	boolean bOk = true;
	strError = new String();
	// DATABASE CONNECTION
	if (!bSetConnection)
	{
		try
		{	
			if(conndbcenope==null)
				conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_GET_ORI_ENE_PRG");
		}
		catch (Exception excp)
	    {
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
	// ONLY A CONNECTION TAKEN FROM THE POOL IS RETURNED TO IT
	if (!bSetConnection)
	{
		try
		{
			if( conndbcenope!=null )
				refPool.freeConnection("dbcenope","CENOPE_MET_GET_ORI_ENE_PRG",conndbcenope);
		}
		catch (Exception excp)
	    {
			strError += "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		}
		// Cleared even when freeing fails, so this instance never hands the same connection back
		// to the pool twice.
		conndbcenope   = null;
	}
	return bOk;
}
/** 
 *
 * Executes the query with the first block of arguments
 * @return true when the query has been executed
 */
private boolean executeQuerys() throws GcqsQuerySystemException
{
	try
	{
		//OBJECT RESULTSET: It will be used to store query resultsets, a new Vector for each query
		Vector vResultSetAux =new Vector(1);
		Vector vQueryArgument = null;
		//QUERY - CENOPE_QRY_GET_ORIGEN_ENE_PROGRAMADA 
		// --EJECUCION DE LA SELECT
		vQueryArgument = (Vector)vArguments.get(0);
		// THIS QUERY TAKES NO ARGUMENTS
		if(vQueryArgument.size()!=0)
			throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
		//OBJECT WHERE WE WILL STORE THE QUERY NAME AND ITS RESULT
		Vector vResultSetQuery =new Vector(2);
		vResultSetQuery.add(0,"CENOPE_QRY_GET_ORIGEN_ENE_PROGRAMADA");
		vResultSetQuery.add(1,ps.executeQuery());
		// GET STATEMENT RESULT
		vResultSetAux.add(0,vResultSetQuery );
		// The new results replace the old ones only after the query has run, so a failed run
		// leaves the previous vResultSet in place.
		vResultSet = vResultSetAux;
	}
	//TO GCQS IT IS NECESSARY TO THROW TO THE EXCEPTION DIFFERENTIES SO THAT
	// IN HL YOU CAN DIFFERENTIATE TO WHAT IS A DATABASE ERROR AND THAT IS
	// A PROBLEM IN EXECUTOR METHOD
	catch(SQLException sqlex)
	{
		throw new GcqsQuerySystemException(-1L,sqlex.toString());
	}
	catch(GcqsQuerySystemException ex)
	{
		throw(ex);
	}
	catch(Exception ex)
	{
		// Anything else, such as a ClassCastException when the argument block is not a Vector, is
		// reported with code -2.
		throw new GcqsQuerySystemException(-2L,ex.toString());
	}
	return true;
}
}
