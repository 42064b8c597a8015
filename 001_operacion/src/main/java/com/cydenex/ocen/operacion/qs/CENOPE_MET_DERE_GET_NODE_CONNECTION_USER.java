/*
 * Runs one fixed SQL lookup. For a user id given as a string, it joins CENBDT_CONFIG_USU_BDI with
 * CENBDE_V_ELEMENTOS and returns the user's starting element, its type code and level, the module
 * and the company flag, for module 'OPE' only. Callers supply arguments through init or the
 * two-argument execute. Each execute closes the previous statement and connection, prepares the
 * SQL on a pooled or injected connection, binds the argument and keeps the open ResultSet. That
 * ResultSet, read through getResults or getResultSet, is usable until the next execute or
 * closeStatements closes its statement.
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

public class CENOPE_MET_DERE_GET_NODE_CONNECTION_USER implements IExecutorMethod 
{
  /*********************/
  /* CLASS ATRIBUTTES  */
  /*********************/
  private String strError=null;
  private String strMethodName=null;
  private Vector vArguments=null;
  private Vector vResultSet=null;
  /**
   * Once true, the connection came from setConnection, and openConnections and closeConnections
   * leave it alone, so this class never fetches it from or returns it to the pool.
   */
  private boolean bSetConnection=false;
  
		
  private PreparedStatement ps=null;
	
  	
  private Pool refPool = Pool.getInstance();
  /**
   * Null whenever no pooled connection is held; openConnections fetches one only while this is
   * null.
   */
  private Connection conndbcenope = null;
  
	
  /**********************/
  /*   CLASS METHODS    */
  /**********************/

  public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
  {
		  		  		  	
    strMethodName=strMethod;
	
		 
    vArguments=vArgumentValues;  
  }  

  public void setConnection(Connection conn)
  {
	// A null argument is ignored. Otherwise any pooled connection still held goes back to the pool
	// first, because once the flag is set closeConnections no longer releases it.
	if (conn!=null) { closeConnections(); conndbcenope = conn; bSetConnection=true; }
  }


  /**
   * One entry for the one query, always 0; prepare likewise calls setMaxRows(0), which JDBC treats
   * as no row limit.
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);

    vMaxNumberOfRecords.add(0,new Integer(0));

    return vMaxNumberOfRecords;
  }


  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // Valid only after a successful execute, since vResultSet is null before that; any other name
    // throws NameNotFoundException with code 13.
    if (strQueryName.equals("CENOPE_QRY_DERE_GET_NODE_CONNECTION_USER"))
    {
      return (ResultSet)((Vector)(vResultSet.get(0))).get(1);
    }
    else
    {
      throw new NameNotFoundException(13L,strQueryName);
    }
  }

  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
   try
   {
	   	   
     // Closing first returns a pooled connection before prepare takes one again, and a ResultSet
     // from the previous run is closed along with its statement.
     closeStatements();
     prepare(nBrowseMode);

		 	 
     return executeQuerys();
   }
   catch(GcqsQuerySystemException ex)
   {
     throw ex;
   }
   catch(SQLException ex)
   {
	 // SQL failures while closing or preparing become code -1; GcqsQuerySystemException from the
	 // steps passes through unchanged.
	 throw new GcqsQuerySystemException(-1L,ex.toString());
   }
}

  public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }  
  
  public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
  {
   try
   {
	   closeStatements();
	   
	   	   
		 // Overwrites what init stored, so one instance can rerun with a different argument
		 // vector.
		 strMethodName=strMethod;
		 vArguments=vArgumentsParam; 

     prepare(nBrowseMode);

		   	 
     return executeQuerys();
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

  public Vector getResults()
  {
    return vResultSet;
  }


  public void closeStatements() throws SQLException
  {
    /* Resources release */
    strError=new String();
	boolean bError=false;

    try
    {
     	  if (ps!=null)
		  {
			    ps.close();			    
		  }
    }
    catch(SQLException sqlex)
    {
	 	  strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
	 	  bError=true;
    }

		// Cleared even when close failed, so the next call does not close the same statement
		// again.
		ps=null;
	
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    // closeConnections resets strError, so the statement message saved just before is put first;
    // if both fail, the exception text holds the statement error followed by the connection error.
    strError = strStmtError + strError;
    if (!bError && bConnOk) return;
	else throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
  {
	// Exactly one argument block is required, one per query this class runs; a vector of two
	// blocks fails with code 6 before any connection is taken.
	if (vArguments.size()!=1) throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
    // openConnections leaves the pool's message in strError when it returns false.
    if (!openConnections()) throw new SQLException(strError);
    

    // The browse mode becomes the result set type (forward-only from the overloads without a
    // mode), always read-only; the single ? is bound in executeQuerys.
    ps=conndbcenope.prepareStatement("SELECT    ELEMENTO_BDI_INI AS ELEMENTO_BDI_INI,   \t CENBDE_V_ELEMENTOS.COD_TIPO_ELEMENTO,\t   \t USER_ID AS USER_ID,   \t MODULO_BDI_INI AS MODULO_BDI_INI,    FLAG_EMPRESA AS FLAG_EMPRESA,   \t CENBDE_V_ELEMENTOS.NUM_NIVEL   FROM CENBDT_CONFIG_USU_BDI,    CENBDE_V_ELEMENTOS   WHERE USER_ID = ? AND    USER_ID = USER_ID AND    MODULO_BDI_INI = MODULO_BDI_INI AND    MODULO_BDI_INI = 'OPE' AND    CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = CENBDT_CONFIG_USU_BDI.ELEMENTO_BDI_INI",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
	
  
    ps.setMaxRows(0);
  }
  
  
  /**
   * With an injected connection this does nothing and returns true.
   */
  private boolean openConnections() 
  {
	  boolean bOk=true;
	  
	  
	  strError = new String();
	  if (!bSetConnection)
	  {
		  try
      {
	    	if (conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DERE_GET_NODE_CONNECTION_USER");      
      }
      catch(Exception excp)
      {
		    strError+="Msg="+excp.getMessage()+"\r\n"; 
			bOk=false;
      }
	  }
		  
 	  return bOk;
  }

  private boolean closeConnections() 
  {
	  boolean bOk=true;
	  
	  strError = new String();
            
	  if (!bSetConnection)
      {
		try
		{
		  // The field is cleared below even if freeing threw, so a failed release is not retried.
		  if (conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MET_DERE_GET_NODE_CONNECTION_USER", conndbcenope);
		}
		catch(Exception excp)
		{
		  strError+="Msg="+excp.getMessage()+"\r\n"; 
		  bOk=false;
		}
	  
		conndbcenope = null;
      }
	  
 	  return bOk;
  }
  
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
				
	    Vector vResultSetAux = new Vector(1);
		Vector vResultSetQuery=null;
		Vector vQueryArgument = null;

		
		vQueryArgument = (Vector)vArguments.get(0);		

	    // The block must hold exactly one value, the user id, bound as a string; a non-String
	    // value fails the cast and is reported as code -2.
	    if (vQueryArgument.size()!=1) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
	  	  
		ps.setString(1,((String)vQueryArgument.get(0)));
		

			  
				// Results are kept as a list of [query name, ResultSet] pairs, and getResultSet
				// reads element 1 of the first pair.
				vResultSetQuery = new Vector(2);
	            vResultSetQuery.add(0,"CENOPE_QRY_DERE_GET_NODE_CONNECTION_USER");
		        vResultSetQuery.add(1,ps.executeQuery());
				vResultSetAux.add(0,vResultSetQuery);
				
			
		// Assigned only after the query ran, so a failed run leaves the earlier vector in place.
		vResultSet = vResultSetAux;		  
		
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

}
