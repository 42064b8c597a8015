/*
 * Finds the ancestors of one element in the element view whose type is among the values stored
 * under global constants sharing a name prefix, and returns them as an open cursor through the
 * IExecutorMethod contract. A caller sets arguments via init or the argument-taking execute, may
 * lend a connection with setConnection, then runs an execute overload and reads the rows with
 * getResultSet. Every execute closes the previous statement and its cursor, prepares the
 * hierarchical SQL on a pooled or lent connection, binds the single element id and stores the
 * result.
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

public class CENOPE_MET_GET_FATHERS_CENTRAL_FOR_NEW_SPILL implements IExecutorMethod
{
	  /**
	   * Error text from the connection helpers and closeStatements; each of them resets it before
	   * writing.
	   */
	  private String strError=null;
	  private String strMethodName=null;
	  /**
	   * Expected shape: a Vector holding exactly one Vector with one string, the starting element
	   * id.
	   */
	  private Vector vArguments=null;
	  private Vector vResultSet=null;
	  /**
	   * True once a caller lends a connection; after that the pool is never used by this object,
	   * and the caller owns the connection.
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
                // Any pooled connection is freed before switching, since closeConnections ignores
                // the pool once bSetConnection is set. A null argument leaves everything as it
                // was.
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
            // Valid only after a successful execute, because vResultSet is null until then. Other
            // names raise NameNotFoundException with code 13.
            if (strQueryName.equals("CENOPE_QRY_GET_FATHERS_CENTRAL_FOR_NEW_SPILL"))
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
			  // Closing the previous statement also closes its ResultSet and returns a pooled
			  // connection, so earlier rows must be read before running again.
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
			  // Replaces the arguments from init for this run and the runs after it.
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
	
	    // Saved because closeConnections clears strError. The thrown SQLException then carries the
	    // statement error followed by the pool error.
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
	  	// Exactly one argument block is allowed, else code 6, checked before any connection is
	  	// opened.
	  	if (vArguments.size() != 1)
	  	      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match"); //$NON-NLS-1$

	  	if (!openConnections()) 
	  		  throw new SQLException(strError);
	  	
	  	String sQuery=null; 
	    // START WITH selects the bound element, and CONNECT BY PRIOR moves from each row to the
	    // row whose COD_FUNCIONAL equals its COD_FUNCIONAL_PADRE. The walk therefore climbs from
	    // the element through its parents, and the element itself is included. In a CONNECT BY
	    // query the WHERE filter applies after the tree is built, so ancestors of other types
	    // still link the chain but are not returned.
	    sQuery="SELECT    " +  //$NON-NLS-1$
		"CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS,    " +  //$NON-NLS-1$
		"CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO,    " +  //$NON-NLS-1$
		"CENBDE_V_ELEMENTOS.COD_FUNCIONAL,    " +  //$NON-NLS-1$
		"CENBDE_V_ELEMENTOS.NOM_FUNCIONAL   " +  //$NON-NLS-1$
		"FROM    " +  //$NON-NLS-1$
		"CENBDE_V_ELEMENTOS   " +  //$NON-NLS-1$
		"WHERE CENBDE_V_ELEMENTOS.COD_TIPO_ELEMENTO IN " +  //$NON-NLS-1$
		"(SELECT VALOR " +  //$NON-NLS-1$
		"FROM CENBDT_GLOBAL_CTE " +  //$NON-NLS-1$
		"WHERE GLOBAL_CTE LIKE 'OPE_COD_TIPO_ELEMENTO_PADRE_CENTRAL_ALTA_SFIORO_%')   " +  //$NON-NLS-1$
		"START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ?   " +  //$NON-NLS-1$
		"CONNECT BY PRIOR CENBDE_V_ELEMENTOS.COD_FUNCIONAL_PADRE = " +  //$NON-NLS-1$
		"CENBDE_V_ELEMENTOS.COD_FUNCIONAL   " +  //$NON-NLS-1$
		"ORDER BY NUM_NIVEL DESC" ; //$NON-NLS-1$
	    	    
	    // The cursor type comes from the browse mode, and results are read-only. setMaxRows(0)
	    // leaves the row count unlimited.
	    psQuery = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	    psQuery.setMaxRows(0);
	    	    
	}
	  
	  private boolean openConnections()
	  {
		boolean bOk=true;
			
		strError=new String();
		// Only without a lent connection, and only when none is held, is a connection taken from
		// the "dbcenope" pool.
		if (!bSetConnection){
				try
				{
					if (conndbcenope == null) conndbcenope= refPool.getConnection("dbcenope", "CENOPE_MET_GET_FATHERS_CENTRAL_FOR_NEW_SPILL"); //$NON-NLS-1$ //$NON-NLS-2$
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
				// Returned under the same pool and class names used when fetching.
				if (conndbcenope != null ) refPool.freeConnection("dbcenope", "CENOPE_MET_GET_FATHERS_CENTRAL_FOR_NEW_SPILL", conndbcenope);	//$NON-NLS-1$ //$NON-NLS-2$
			}
			catch(Exception excp)
			{
				strError+= "Msg=" + excp.getMessage() + "\r\n";			 //$NON-NLS-1$ //$NON-NLS-2$
				bOk=false;
			}		  		
	
			// Cleared even on failure, so the next run always fetches a new pooled connection.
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

		// The id is parsed as a double and truncated, so "1024.7" binds 1024. A parse failure or a
		// non-String value surfaces as code -2.
		Double d1 = new Double((String)vQueryArgument.get(0));       

		psQuery.setLong(1,d1.longValue());
		
		
		//Fill Returnable vector
		Vector vResultSetQuery = new Vector(2);
		vResultSetQuery.add(0,"CENOPE_QRY_GET_FATHERS_CENTRAL_FOR_NEW_SPILL"); //$NON-NLS-1$		
		// The query runs here, and its cursor is kept open and unread until the next execute or
		// closeStatements.
		vResultSetQuery.add(1, psQuery.executeQuery());		
		vResultSetAux.add(0,vResultSetQuery);

		//Fill Returning vector  
		vResultSet=vResultSetAux;

      	return(true);
      }
      catch (SQLException sqlex)
      {                   
        // SQL errors map to -1, this class's own errors pass through, and all other exceptions map
        // to -2.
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
