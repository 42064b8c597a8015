/*
 * Lists every element attached to a disposition with the disposition name and, for each element,
 * the functional code of its ancestor of a requested element type. It returns the open cursor
 * through the IExecutorMethod contract. A caller gives arguments via init or the argument-taking
 * execute, may lend a connection through setConnection, then runs an execute overload. That run
 * closes the prior statement, prepares the SQL on a pooled or lent connection, binds the type
 * string and stores the cursor for getResultSet.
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

public class CENOPE_MET_GET_FATHER_FOR_DISPOSITIONS implements IExecutorMethod
{
	  /**
	   * Error text from the connection helpers and closeStatements; each resets it before adding
	   * messages.
	   */
	  private String strError=null;
	  private String strMethodName=null;
	  /**
	   * Expected shape: a Vector holding exactly one Vector with one string, the element type to
	   * search for.
	   */
	  private Vector vArguments=null;
	  private Vector vResultSet=null;
	  /**
	   * True after a caller lends a connection, which then is never fetched from or returned to
	   * the pool here.
	   */
	  private boolean bSetConnection=false;

	  private PreparedStatement psQuery = null;
	  private Pool refPool=Pool.getInstance();
	  private Connection conndbcenope = null;
	  
	  /* (non-Javadoc)
	   * @see isf.domain.gcqs.IExecutorMethod#init(java.lang.String, java.util.Vector, long, java.lang.String, long, java.lang.String, java.lang.String)
	   */
	  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName=strMethod;
		vArguments=vArgumentValues;
					
	}
	
	  /* (non-Javadoc)
	   * @see isf.domain.gcqs.IExecutorMethod#setConnection(java.sql.Connection)
	   */
	  public void setConnection(Connection conn) {
		if (conn!=null) {
                // A pooled connection held so far is freed first, because closeConnections stops
                // using the pool once bSetConnection is set. A null argument is ignored.
                closeConnections();
    			conndbcenope = conn;
    			bSetConnection=true;
                    }
	}
	  
	  public java.util.Vector getMaxNumberOfRecords()
	  {
	    Vector vMaxNumberOfRecords=new Vector(1);
		    vMaxNumberOfRecords.add(0,new Integer(0));
		    return(vMaxNumberOfRecords);
	   }
	   
	  public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	  {
            // Works only after a successful execute has filled vResultSet. Any other name raises
            // NameNotFoundException with code 13.
            if (strQueryName.equals("CENOPE_QRY_GET_FATHER_FOR_DISPOSITIONS"))
                    return((ResultSet)(((Vector)(vResultSet.get(0))).get(1)));
            else
                throw new NameNotFoundException(13L, strQueryName);
       }
	  
	  public boolean execute() throws GcqsQuerySystemException
	  {
		  return(execute(ResultSet.TYPE_FORWARD_ONLY));
	  }
	  
	  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	  {
		  try
		  {
			  // Closing the old statement closes its earlier ResultSet as well and hands a pooled
			  // connection back, so prior rows must be consumed first.
			  closeStatements();
			  prepare(nBrowseMode);
			  return (executeQuerys());
		  }
		  catch (GcqsQuerySystemException ex)
		  {		    
		    throw ex;		    
		  }
		  catch (SQLException ex)
		  {
		    throw new GcqsQuerySystemException(-1L, ex.toString());
		  }	  
	  }

	  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	  {
		  return(execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
	  }
	  
	  
	  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	  {
		  try
		  {
			  closeStatements();
			  strMethodName = strMethod;
			  // Supersedes the arguments passed to init.
			  vArguments = vArgumentsParam;
			  prepare(nBrowseMode);
			  return (executeQuerys());
		  }
		  catch (GcqsQuerySystemException ex)
		  {
		    throw ex;		    
		  }
		  catch (SQLException ex)
		  {
		    throw new GcqsQuerySystemException(-1L, ex.toString());
		  }	  
	  }
	  
	  
	  public Vector getResults()
	  {
		  return vResultSet;
	  }
	  
	  
	  
	  
	  /**
	   * Close all the objects and connections that hold the method
	   * @exception java.sql.SQLException
	   */
	  public void closeStatements() throws SQLException
	  {	  	    
	    strError=new String();
	    boolean bError=false;	    
	    try
	    { 
	      if (psQuery!=null)
	      	psQuery.close();
	    }
	    catch(SQLException sqlex)
	    {
	      strError+= "Msg=" + sqlex.getMessage() + ", Error code="+sqlex.getErrorCode()+ ", State="+sqlex.getSQLState() + "\r\n";
	      bError=true;
	    } 
	    psQuery=null;	   
	
	    // closeConnections resets strError, so the statement error is kept here and placed before
	    // the pool error in the thrown SQLException.
	    String strStmtError = strError;
	    boolean bConnOk = closeConnections();
	    strError = strStmtError + strError;
	    if (bError || !bConnOk)
	    {
	      // Mandar exception
	      throw new SQLException(strError);
	    }	    
	  } 
	  

	  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	  {		
	  	// Exactly one argument block matches the one query; otherwise code 6 is raised before
	  	// connecting.
	  	if (vArguments.size() != 1)
	  	      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match"); //$NON-NLS-1$

	  	if (!openConnections()) 
	  		  throw new SQLException(strError);

	  	String sQuery=null;
	  	// For each disposition element, the scalar subquery starts at that element and climbs
	  	// parent links from COD_FUNCIONAL_PADRE to COD_FUNCIONAL. It keeps rows whose
	  	// COD_TIPO_ELEMENTO equals the bound type and returns the match as COD_FUNCIONAL_PADRE. No
	  	// match yields null, and more than one matching row makes the database reject the scalar
	  	// subquery. The starting element itself is part of the walk. Rows come by element id,
	  	// highest first.
	  	sQuery="SELECT   " +  //$NON-NLS-1$
	  	"\t(SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS    " +  //$NON-NLS-1$
	  	"\t WHERE COD_TIPO_ELEMENTO = ?   " +  //$NON-NLS-1$
	  	"\t CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL   " +  //$NON-NLS-1$
	  	"\t START WITH ID_SECUENCIAL_ELEMENTOS = CENOPE_DISPOSITION_ELEM.ID_SECUENCIAL_ELEMENTOS   " +  //$NON-NLS-1$
	  	"\t ) AS COD_FUNCIONAL_PADRE,   " +  //$NON-NLS-1$
		"\t CENOPE_DISPOSITION_ELEM.ID_SECUENCIAL_ELEMENTOS,   " +  //$NON-NLS-1$
		"\t CENOPE_DISPOSITION.DISP_NAME   " +  //$NON-NLS-1$
		"FROM   " +  //$NON-NLS-1$
		"CENOPE_DISPOSITION,   " +  //$NON-NLS-1$
		"CENOPE_DISPOSITION_ELEM   " +  //$NON-NLS-1$
		"WHERE   " +  //$NON-NLS-1$
		"CENOPE_DISPOSITION_ELEM.ID_SEC_DISPOSITION = CENOPE_DISPOSITION.ID_SEC_DISPOSITION   " +  //$NON-NLS-1$
		"ORDER BY ID_SECUENCIAL_ELEMENTOS DESC";  //$NON-NLS-1$
	  	
	    // The browse mode sets the cursor type, and results are read-only. A max of 0 rows means
	    // no limit.
	    psQuery = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	    psQuery.setMaxRows(0);
	    	    
	}
	  
	  
	  
	  
	  
	  
	  private boolean openConnections()
	  {
		boolean bOk=true;
			
		strError=new String();
		// Only when no connection was lent and none is held is one taken from the "dbcenope" pool.
		if (!bSetConnection){
				try
				{
					if (conndbcenope == null) conndbcenope= refPool.getConnection("dbcenope", "CENOPE_MET_GET_FATHER_FOR_DISPOSITIONS"); //$NON-NLS-1$ //$NON-NLS-2$
				}
				catch(Exception excp)
				{
					strError+= "Msg=" + excp.getMessage() + "\r\n"; //$NON-NLS-1$ //$NON-NLS-2$
					bOk=false;
				}
		}
		return bOk;	
	}
	
	
	  private boolean closeConnections()
	  {
		  boolean bOk=true;
		  
		  strError=new String();
		  if (!bSetConnection){

			// Devolver la conexión al Pool si fue obtenida de él
			try
			{						
				// Returned to the pool under the same names used to fetch it.
				if (conndbcenope != null ) refPool.freeConnection("dbcenope", "CENOPE_MET_GET_FATHER_FOR_DISPOSITIONS", conndbcenope);	//$NON-NLS-1$ //$NON-NLS-2$
			}
			catch(Exception excp)
			{
				strError+= "Msg=" + excp.getMessage() + "\r\n";			 //$NON-NLS-1$ //$NON-NLS-2$
				bOk=false;
			}		  		

			// Always cleared, so the next run fetches a fresh connection.
			conndbcenope=null;
		  }

		return(bOk);      
	  } 
	  
	  
	  private boolean executeQuerys() throws GcqsQuerySystemException
	  {	    
	    try
	    {
		//Vector[Vector[QueryName(0)|ResultSet(1)], ...]
		Vector vResultSetAux = new Vector(1);
		Vector vQueryArgument=null;
		
		
		vQueryArgument = (Vector)vArguments.get(0);
		// The block must hold exactly one value, else code 1.
		if (vQueryArgument.size() != 1)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

	
		// The type is bound as the raw string with no parsing, so no format check can fail here. A
		// non-String entry fails the cast and is reported as code -2.
		psQuery.setString(1, (String)vQueryArgument.get(0));
		
		
		//Fill Returnable vector
		Vector vResultSetQuery = new Vector(2);
		vResultSetQuery.add(0,"CENOPE_QRY_GET_FATHER_FOR_DISPOSITIONS"); //$NON-NLS-1$		
		// The cursor is stored open and unread, so it depends on the statement staying open until
		// the next execute.
		vResultSetQuery.add(1, psQuery.executeQuery());		
		vResultSetAux.add(0,vResultSetQuery);

		//Fill Returning vector  
		vResultSet=vResultSetAux;

      	return(true);
      }
      catch (SQLException sqlex)
      {                   
        // SQL errors become -1, this class's own errors are rethrown as they are, and any other
        // exception becomes -2.
        throw new GcqsQuerySystemException(-1L, sqlex.toString());                    
      }                           
      catch (GcqsQuerySystemException ex)
      {   		       
       	throw ex;
      }                  
      catch (Exception ex)
      {
        throw new GcqsQuerySystemException(-2L, ex.toString()); 
      }       
  }
}
