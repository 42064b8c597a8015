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
 * Executor for CENOPE_QRY_GET_PARENT_DATA_OF_NODE. It expects exactly one argument block holding
 * two strings: the element type code and the functional code of the start node.
 */
public class CENOPE_MET_GET_PARENT_DATA_OF_NODE implements IExecutorMethod{
// Attributes
	private String            strError		= null;
	private String            strMethodName	= null;
	private Vector            vArguments		= null;
	private Vector            vResultSet		= null;
	/**
	 * Once true, connections are never taken from or returned to the pool by this instance.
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
		// Any pooled connection is returned before the caller's connection takes its place. A
		// caller-supplied connection is never freed by this class.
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
	if(strQueryName.equals("CENOPE_QRY_GET_PARENT_DATA_OF_NODE"))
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
	// Forward-only unless execute(ResultSet.TYPE_SCROLL_INSENSITIVE) is called instead.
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
		// Closing the old statement also closes its ResultSet, so rows from an earlier run cannot
		// be read after this call.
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

	// The query prepared below walks upward. CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL
	// goes from the start node to its parent, then its grandparent, and so on. The WHERE filter is
	// applied after the walk, so only nodes of the given type on that path are returned, including
	// the start node when it matches. Each concatenated piece starts with spaces so that column
	// names and clause keywords never run together.
	if (!openConnections())
		throw new SQLException(strError);
	// QUERY STATEMENT
	ps  = conndbcenope.prepareStatement("SELECT COD_FUNCIONAL,"+
   "   \tNOM_FUNCIONAL,"+
   "   \tCOD_TIPO_ELEMENTO,"+
   "   \tNUM_NIVEL,"+
   "   \tCOD_FUNCIONAL_PADRE,"+
   "   \tCOD_ESTADO_ACTIVO,"+
   "   \tID_SECUENCIAL_INVENTARIO,"+
   "   \tID_SECUENCIAL_ELEMENTOS,"+
   "   \tID_SECUENCIAL_EMPRESA,"+
   "   \tITEM_F"+
   "   FROM CENBDE_V_ELEMENTOS ELEM2"+
   "   WHERE COD_TIPO_ELEMENTO = ?"+
   "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL"+
   "   START WITH COD_FUNCIONAL = ?", nBrowseMode,ResultSet.CONCUR_READ_ONLY);
	// Zero means no row limit, matching getMaxNumberOfRecords.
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
				conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_GET_PARENT_DATA_OF_NODE");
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
				refPool.freeConnection("dbcenope","CENOPE_MET_GET_PARENT_DATA_OF_NODE",conndbcenope);
		}
		catch (Exception excp)
	    {
			strError += "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		}
		// Set to null even when freeing fails, so the next run asks the pool for a fresh
		// connection.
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
		//QUERY - CENOPE_QRY_GET_PARENT_DATA_OF_NODE 
		//ARGUMENTS - element type code, functional code of the start node
		// --EJECUCION DE LA SELECT
		vQueryArgument = (Vector)vArguments.get(0);
		// QUERY PARAMETER ASSIGNMENT
		if(vQueryArgument.size()!=2)
			throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
		// Placeholder 1 is the type filter in WHERE and placeholder 2 is the START WITH code. The
		// argument order must follow that SQL order. A non-String element raises
		// ClassCastException, which is reported as code -2.
		ps.setString(1,(String)vQueryArgument.get(0));
		ps.setString(2,(String)vQueryArgument.get(1));
		//OBJECT WHERE WE WILL STORE THE QUERY NAME AND ITS RESULT
		Vector vResultSetQuery =new Vector(2);
		vResultSetQuery.add(0,"CENOPE_QRY_GET_PARENT_DATA_OF_NODE");
		vResultSetQuery.add(1,ps.executeQuery());
		// GET STATEMENT RESULT
		vResultSetAux.add(0,vResultSetQuery );
		// Published only after the query succeeds. On failure the previous results remain.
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
		throw new GcqsQuerySystemException(-2L,ex.toString());
	}
	return true;
}
}
