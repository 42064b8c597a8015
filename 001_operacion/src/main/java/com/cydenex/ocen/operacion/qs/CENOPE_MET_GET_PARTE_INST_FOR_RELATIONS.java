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
 * Executor for CENOPE_QRY_GET_PARTE_INST_FOR_RELATIONS. It expects one argument block of three
 * strings: the start element id, the technology code and the type code.
 */
public class CENOPE_MET_GET_PARTE_INST_FOR_RELATIONS implements IExecutorMethod{
// Attributes
	private String            strError		= null;
	private String            strMethodName	= null;
	private Vector            vArguments		= null;
	private Vector            vResultSet		= null;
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
		// A pooled connection is returned before the caller's connection takes over. The caller
		// remains responsible for closing its own connection.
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
	if(strQueryName.equals("CENOPE_QRY_GET_PARTE_INST_FOR_RELATIONS"))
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
	// Uses a forward-only cursor. Call execute(ResultSet.TYPE_SCROLL_INSENSITIVE) to get a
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
		// Closing the previous statement also closes its ResultSet, so earlier results become
		// unreadable here.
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

	// The query prepared below walks downward from the start element through its descendants,
	// using PRIOR cod_funcional = cod_funcional_padre. It keeps only elements whose type appears
	// in cenbdt_v_ope_relac_parte_inst. Each filter has the form (column = ? or ? = '-2'), so
	// passing '-2' switches that filter off.
	if (!openConnections())
		throw new SQLException(strError);
	// QUERY STATEMENT
	ps  = conndbcenope.prepareStatement("select   ele.ID_SECUENCIAL_ELEMENTOS,   ele.NOM_FUNCIONAL   from   (select * from cenbde_v_elementos   start with id_secuencial_elementos = ?   connect by prior cod_funcional = cod_funcional_padre) ele,   cenbdt_v_ope_relac_parte_inst tipo_inst   where   (tipo_inst.COD_TECNO = ? or ? = '-2')   and (tipo_inst.CODIGO = ? or ? = '-2')   and ele.COD_TIPO_ELEMENTO = tipo_inst.codigo", nBrowseMode,ResultSet.CONCUR_READ_ONLY);
	// Zero means no row limit, in line with getMaxNumberOfRecords.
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
				conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_GET_PARTE_INST_FOR_RELATIONS");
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
				refPool.freeConnection("dbcenope","CENOPE_MET_GET_PARTE_INST_FOR_RELATIONS",conndbcenope);
		}
		catch (Exception excp)
	    {
			strError += "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		}
		// Cleared even if freeing throws, so the same connection is not returned twice.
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
		//QUERY - CENOPE_QRY_GET_PARTE_INST_FOR_RELATIONS 
		//ARGUMENTS - start element id, technology code, type code ('-2' matches any)
		// --EJECUCION DE LA SELECT
		vQueryArgument = (Vector)vArguments.get(0);
		// QUERY PARAMETER ASSIGNMENT
		if(vQueryArgument.size()!=3)
			throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
		// The id is parsed as a double and truncated toward zero. "15" and "15.0" both bind 15,
		// and "15.9" binds 15 as well. A non-numeric string throws NumberFormatException, and a
		// null throws NullPointerException; both are reported as code -2.
		ps.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
		// Placeholders 2 and 3 both take the technology code, and 4 and 5 both take the type code,
		// because each value appears twice in its filter. Binding only one of a pair would leave a
		// parameter unset.
		ps.setString(2,(String)vQueryArgument.get(1));
		ps.setString(3,(String)vQueryArgument.get(1));
		ps.setString(4,(String)vQueryArgument.get(2));
		ps.setString(5,(String)vQueryArgument.get(2));
		//OBJECT WHERE WE WILL STORE THE QUERY NAME AND ITS RESULT
		Vector vResultSetQuery =new Vector(2);
		vResultSetQuery.add(0,"CENOPE_QRY_GET_PARTE_INST_FOR_RELATIONS");
		vResultSetQuery.add(1,ps.executeQuery());
		// GET STATEMENT RESULT
		vResultSetAux.add(0,vResultSetQuery );
		// Replaced only after a successful query, so a failed run keeps the old results.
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
