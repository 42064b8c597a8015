/*
 * Runs one parameterised lookup that returns the field codes and their required flags configured
 * for a given associated node. It follows the IExecutorMethod lifecycle: init, or the
 * argument-taking execute, stores the method name and argument blocks. Each execute then closes
 * the previous statement and pooled connection, prepare opens a connection and compiles the query,
 * and executeQuerys binds the single argument and stores the open ResultSet. Callers read the
 * result by query name with getResultSet, or as the raw vector from getResults. A connection
 * handed to setConnection is used as is and is not taken from or returned to the pool.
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

public class CENOPE_MET_SUIN_CONFIG_CAMPOS implements IExecutorMethod
{
	/**
	 * Holds the messages gathered by the latest open, close or statement-close step; it is rebuilt
	 * on each of those calls.
	 */
	private String strError=null;
	private String strMethodName=null;
	private Vector vArguments=null;
	private Vector vResultSet=null;
	/**
	 * Once true, openConnections and closeConnections skip the pool entirely, and nothing here
	 * sets it back to false.
	 */
	private boolean bSetConnection=false;
	
	private PreparedStatement ps0=null;	
	private Pool refPool=Pool.getInstance();
	private Connection conndbcenope=null;		

	public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry) 
	{
		strMethodName=strMethod;
		vArguments=vArgumentValues;
	}
	
    /**
     * A null conn is ignored. Otherwise any pooled connection is released first, so it is not lost
     * when the field is overwritten.
     */
    public void setConnection(Connection conn )
    {
        if(conn!=null)
        {
            closeConnections();
            conndbcenope=conn;
            bSetConnection=true;
        }
    }   	

	/**
	 * Holds one entry per query, in query order. Zero matches the setMaxRows(0) call in prepare,
	 * which JDBC treats as no row limit.
	 */
	public Vector getMaxNumberOfRecords() 
    {
        Vector vMaxNumberOfRecords=new Vector(1);
        vMaxNumberOfRecords.add(0,new Integer(0));
        return vMaxNumberOfRecords;
    }
    
	/**
	 * Only valid after a successful execute, because vResultSet is null until then. Entry 0 is a
	 * pair [query name, ResultSet]. Any other name raises NameNotFoundException with code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{  	
		if (strQueryName.equals("CENOPE_QRY_SUIN_CONFIG_CAMPOS"))	
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		throw new NameNotFoundException(13,strQueryName);
	}	
	
	public boolean execute() throws GcqsQuerySystemException
	{
       	return execute(ResultSet.TYPE_FORWARD_ONLY);	
	}
	/**
	 * Order matters here: closeStatements releases the old statement and pooled connection before
	 * prepare opens new ones. SQLExceptions are wrapped with code -1, while query-system
	 * exceptions pass through unchanged.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{  	
		try
		{                        
			closeStatements();
			prepare(nBrowseMode);
    		return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}
	/**
	 * Replaces the stored method name and arguments before preparing, so a later plain execute()
	 * reruns with these values.
	 */
	public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException
	{
       	return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}
	public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{                        
			closeStatements();
			strMethodName=strMethod;
			vArguments=vArgumentsParam;			
			prepare(nBrowseMode);
    		return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	} 
	
	public Vector getResults()
	{
		return vResultSet;
	}	

	public void closeStatements() throws SQLException
	{
		strError=new String();
		boolean bError=false;		
		
		try
		{
			if (ps0!=null)
				ps0.close();
		}
	   	catch (SQLException sqlex)
  		{
         	strError=strError+"Msg="+ sqlex.getMessage() + ", Error code="+ sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError=true;
		}
		ps0=null;				
		
		// closeConnections resets strError, so the statement errors are saved here and placed in
		// front of any connection errors.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// The throw comes only after the connection has been released, so a failed statement close
		// still frees the connection.
		if (bError)			             	
			throw new SQLException(strError);	
			
		if (!bConnOk)
			throw new SQLException(strError);			
		
	} 
	
	private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
	{
    	// Exactly one argument block is expected, one per query, for example [["N1"]].
    	if (vArguments.size()!=1)
    		throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");    
		    		    		    		
		if (!openConnections())
			throw new SQLException(strError);

		    	
	    ps0=conndbcenope.prepareStatement(
	         "select cod_campo "
	         +", ind_obligatorio  "
	         +" from cenope_suin_config_campos  "
	         +" where   cod_nodo_asociado = ?",             
	       	 nBrowseMode, 
	       	 ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);    

	}	
	
	/**
	 * With an external connection this does nothing and reports success. An already held
	 * connection is reused rather than fetched again.
	 */
	private boolean openConnections()
	{
		boolean bOk=true;
		strError=new String();
		
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope==null)
					conndbcenope=refPool.getConnection("dbcenope","CENOPE_MET_SUIN_CONFIG_CAMPOS");		
			}
			catch(Exception excp)
			{
				strError=strError+"Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}				
		}
		return bOk;
	} 
	
	private boolean closeConnections()
	{
		boolean bOk=true;
		strError=new String();		
		
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope!=null)
					refPool.freeConnection("dbcenope","CENOPE_MET_SUIN_CONFIG_CAMPOS",conndbcenope);		
			}
			catch(Exception excp)
			{
				strError=strError+"Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}
			// Cleared even when freeConnection throws, so the next open asks the pool for a fresh
			// connection.
			conndbcenope=null;
		}		
		return bOk;
	} 

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
        {
			Vector vResultSetAux=new Vector(1);
			Vector vQueryArgument=null;
			vQueryArgument=(Vector)vArguments.get(0);
			// The block must hold exactly one value, which is bound as a string to
			// cod_nodo_asociado.
			if (vQueryArgument.size()!=1)
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			ps0.setString(1,(String)vQueryArgument.get(0)); 

			Vector vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_SUIN_CONFIG_CAMPOS");
			// The ResultSet stays open for the caller. It is closed by JDBC when a later
			// closeStatements closes ps0.
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery); 

            // Assigned only once the query succeeds. On failure the previous vector is kept.
            vResultSet=vResultSetAux;

			return true;
		}
		catch(SQLException sqlex)
       	{
			// SQL errors map to code -1, other unexpected errors (for example a block that is not
			// a Vector of String) map to -2, and argument-count errors keep their own codes.
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
       	catch(Exception ex)
       	{
			throw new GcqsQuerySystemException(-2,ex.toString());
       	}
	}	
}
