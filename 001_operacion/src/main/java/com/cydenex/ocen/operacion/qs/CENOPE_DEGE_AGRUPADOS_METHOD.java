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
 * Query subsystem generated class: CENOPE_DEGE_AGRUPADOS_METHOD
 */
public class CENOPE_DEGE_AGRUPADOS_METHOD implements IExecutorMethod
{

  private String		strError = null;
  private String		strMethodName = null;
  private Vector		vArguments = null;
  private Vector		vResultSet = null;
  /**
   * True once a caller supplies the connection through setConnection. After that the pool is never
   * used for it, and nothing in this class resets the flag.
   */
  private boolean       bSetConnection = false;

  private PreparedStatement	statement = null;
  private Pool            refPool = Pool.getInstance();
  private Connection		conndbcenope = null;
        
  /**
   * Initialization of the IExecutorMethod Object
   * @param java.lang.String
   * @param java.util.Vector
   * @param long
   * @param java.lang.String
   * @param long
   * @param java.lang.String
   * @param java.lang.String
   */
  public void init(String strMethod,
		Vector vArgumentValues,
		long lUserId,
		String strUserName,
		long lProfileId,
		String strLanguage,
		String strCountry)
  {
  	this.strMethodName = strMethod;
  	// Language and country are not kept, because this query has no translated text.
  	this.vArguments = vArgumentValues;
  }
  /**
   * Sets if necessary a connection in the method
   * @param Connection the connection to use
   */
  public void setConnection(Connection conn)
  {
    if(conn != null)
    {
      // This runs while bSetConnection is still false, so a pooled connection goes back to the
      // pool before the caller's connection is adopted.
      closeConnections();
      this.conndbcenope = conn;
      this.bSetConnection = true;
    }
  }
  /**
   * Query method that return the max number of records for each query
   * @return Vector with the max rows per query
   */
  public Vector getMaxNumberOfRecords()
  {
  	// The 0 matches setMaxRows(0) in prepare, which JDBC reads as no row limit.
  	Vector vMaxNumberOfRecords = new Vector(1);
  	vMaxNumberOfRecords.add(0, new Integer(0));
  	
  	return vMaxNumberOfRecords;
  }
  /**
   * Return the ResultSet specified by the name of the queoy
   * @param java.lang.String
   * @return java.sql.ResultSet
   */
  public ResultSet getResultSet(String strQueryName)throws NameNotFoundException
  {
    // The accepted name is CENOPE_DEGE_AGRUPADOS_QUERY, the one stored by executeQuerys, not the
    // class name. This is only valid after a successful execute.
    if(strQueryName.equals("CENOPE_DEGE_AGRUPADOS_QUERY"))
    	return(ResultSet)(((Vector)(vResultSet.get(0))).get(1));
    else
    	throw new NameNotFoundException(13,strQueryName);
  }
  
  /**
   * Execute method with all arguments filled
   * @return boolean
   */
  public boolean execute() throws GcqsQuerySystemException
  {
  	return this.execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  /**
   * Execute method with all arguments filled
   * @param nBrowseMode int
   * @return boolean
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    
    try
    {      
      closeStatements();
      prepare(nBrowseMode);
      return(executeQuerys());
    }
    catch(GcqsQuerySystemException ex)
    {
    	throw ex;
    }
    catch(SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
    
  }
  /**
   * Execute method with new arguments
   * @param strMethod String
   * @param vArgumentsParam Vector
   * @return boolean
   */
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }
  /**
   * Execute method with new arguments
   * @param strMethod String
   * @param vArgumentsParam Vector
   * @param nBrowseMode int
   * @return boolean
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    
    try
    {
      // This closes the previous statement and returns a pooled connection before prepare opens a
      // new one.
      closeStatements();
      
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      
      prepare(nBrowseMode);
      
      return(executeQuerys());
    }
    catch(GcqsQuerySystemException ex)
    {
    	throw ex;
    }
    catch(SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
    
  }
  
  /**
   * Return all the results of the query method
   * @return Vector
   */
  public Vector getResults()
  {
  	return this.vResultSet;
  }
  /**
   * Close the statements
   */
  public void closeStatements() throws SQLException
  {
    strError=new String();
    boolean bError=false;
   
    try
    {
      if (statement != null)
      {
      	statement.close();
      }
    }
    catch (SQLException sqlex)
    { 
      strError+="Msg="+sqlex.getMessage()+", "+
          			"Error code="+sqlex.getErrorCode()+", "+
          			"State="+sqlex.getSQLState()+"\r\n";
      bError = true;
    }
    // The statement is cleared even when close failed, and the connection release below still
    // runs.
    statement = null;
    
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError||!bConnOk)
      throw new SQLException(strError);
  }
  
  /**
   * Prepare all the arguments and method to execute the query method
   * @param nBrowseMode int
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // Exactly one argument block is expected for the single query, e.g. [["57"]].
    if(vArguments.size()!=1)
      throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");    
    
    if(openConnections()==false)
      throw new SQLException(strError);
		    
    // There is one bind, ID_DEGE_DESCARGO. Each row pairs it with one of its CENOPE_DEGE_DETALLE
    // ids in ascending order. An ID_DEGE_DESCARGO with no detail rows gives an empty result.
    statement = conndbcenope.prepareStatement("SELECT   A.ID_DEGE_DESCARGO AS ID_DEGE_DESCARGO ,   B.ID_DEGE_DETALLE AS ID_DEGE_DETALLE   FROM   CENOPE_DEGE_DESCARGOS A ,   CENOPE_DEGE_DETALLE B   WHERE   A.ID_DEGE_DESCARGO = ?   AND A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO   ORDER BY B.ID_DEGE_DETALLE",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    statement.setMaxRows(0);
    
  }
  
// METODOS PRIVADOS
  
  
  /**
   * Open all the necessary connections
   * @return boolean
   */
  private boolean openConnections()
  {
  	boolean bOk = true;
  	strError = new String();
  	
  	// A connection given through setConnection is used as is and never taken from the pool.
  	if(this.bSetConnection==false)
  	{
  		try
  		{
  			if(conndbcenope==null)
  				conndbcenope=refPool.getConnection("dbcenope","CENOPE_DEGE_AGRUPADOS_METHOD");
  		}
  		catch(Exception excp)
  		{
  			strError+="Msg="+excp.getMessage()+"\r\n";
  			bOk=false;
  		}
    }
    
    return bOk;
  }
  
  /**
   * Close all the necessary connections
   * @return boolean 
   */
  private boolean closeConnections()
  {
    boolean bOk = true;
    strError=new String();
    
    // Caller-owned connections are neither freed nor cleared here.
    if(bSetConnection==false)
    {
    	try
    	{
    		if(conndbcenope!=null)
    			refPool.freeConnection("dbcenope","CENOPE_DEGE_AGRUPADOS_METHOD",conndbcenope);
    	}
    	catch(Exception excp)
    	{
    		strError+="Msg="+excp.getMessage()+"\r\n";
    		bOk=false;
    	}
    	conndbcenope=null;
    }
    
    return bOk;
  }
  
  /**
   * Executes all the query present at method
   * @return boolean 
   */
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery = null;
      Vector vQueryArgument=(Vector)vArguments.get(0);
      
      if(vQueryArgument.size()!=1)
        throw new GcqsQuerySystemException(1,"Invalid number of arguments");
      
      // The value is parsed as a double and truncated toward zero, so "57" binds 57 and "57.8"
      // binds 57. Unparsable text ends as code -2.
      statement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
      
      vResultSetQuery = new Vector(2);
      // getResultSet looks up this name.
      vResultSetQuery.add(0,"CENOPE_DEGE_AGRUPADOS_QUERY");
      vResultSetQuery.add(1,statement.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);
      
      this.vResultSet = vResultSetAux;
      return true;
    }
    catch(SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1L,sqlex.toString());
    }
    catch(GcqsQuerySystemException ex)
    {
    	throw ex;
    }
    catch(Exception ex)
    {
      throw new GcqsQuerySystemException(-2L,ex.toString());
    }
    
  }

// FIN Metodos privados
}
