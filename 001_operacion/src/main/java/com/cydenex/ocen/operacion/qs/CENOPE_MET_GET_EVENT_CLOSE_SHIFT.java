/*
 * Runs one parameterised query and hands back the open cursor through the IExecutorMethod
 * contract. The query pairs event ids from CENOPE_RELA_EV_ACT with their entries in
 * CENOPE_RELA_APUNTES, for one installation, with entry times inside a window, newest first; the
 * event type comes from one row of the global constant table. A caller sets arguments through init
 * or the argument-taking execute and may lend a connection with setConnection. It then calls an
 * execute overload, which closes the previous statement, prepares the SQL on a pooled or lent
 * connection, binds three strings and stores the cursor for getResultSet or getResults.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CENOPE_MET_GET_EVENT_CLOSE_SHIFT implements IExecutorMethod
{
	  /**
	   * Error text written by openConnections, closeConnections and closeStatements; each of them
	   * resets it first, so it holds only the latest call's messages (closeStatements joins two).
	   */
	  private String strError=null;
	  private String strMethodName=null;
	  /**
	   * Expected shape: a Vector holding exactly one Vector of three strings, which are the
	   * installation id, the window start and the window end.
	   */
	  private Vector vArguments=null;
	  /**
	   * One-element Vector whose item is the pair [query name, ResultSet]; it is filled by
	   * executeQuerys and stays null until the first successful run.
	   */
	  private Vector vResultSet=null;
	  /**
	   * Set once a caller lends a connection. From then on this object neither takes connections
	   * from the pool nor returns them, so the caller owns the connection's lifetime.
	   */
	  private boolean bSetConnection=false;
	  private String strLanguageUser=null;
	  private PreparedStatement psQuery = null;
	  private Pool refPool=Pool.getInstance();
	  private Connection conndbcenope = null;

	  /* (non-Javadoc)
	   * @see isf.domain.gcqs.IExecutorMethod#init(java.lang.String, java.util.Vector, long, java.lang.String, long, java.lang.String, java.lang.String)
	   */
	  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName=strMethod;
		// strLanguage must be non-null because it is upper-cased here; prepare feeds the value to
		// replaceLanguage.
		strLanguageUser=strLanguage.toUpperCase();
		vArguments=vArgumentValues;					
	}
	
	  /* (non-Javadoc)
	   * @see isf.domain.gcqs.IExecutorMethod#setConnection(java.sql.Connection)
	   */
	  public void setConnection(Connection conn) {
		if (conn!=null) {
                // Any pooled connection already held is freed before the switch, because once
                // bSetConnection is true closeConnections stops returning anything to the pool. A
                // null conn changes nothing.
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
            // Only this one name is served, and the cursor exists only after a successful execute;
            // calling earlier fails on the null vResultSet. Any other name raises
            // NameNotFoundException with code 13.
            if (strQueryName.equals("CENOPE_QRY_GET_EVENT_CLOSE_SHIFT"))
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
			  // Closing the old statement also closes the ResultSet it produced, so rows from an
			  // earlier call must be read first. It also returns a pooled connection, which makes
			  // prepare fetch a fresh one.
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
		    // SQL failures from closing or preparing are wrapped with code -1.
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
			  // Overwrites the arguments given to init, so the same object can be rerun with new
			  // values.
			  strMethodName = strMethod;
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
	    // Cleared even when close failed, so a failed close is not retried.
	    psQuery=null;	   
	
	    // closeConnections resets strError, so the statement message is saved here and put first.
	    // A close failure and a pool failure therefore arrive together in one SQLException.
	    String strStmtError = strError;
	    boolean bConnOk = closeConnections();
	    strError = strStmtError + strError;
	    if (bError || !bConnOk) {
	      // Mandar exception
	      throw new SQLException(strError);
	    }	    
	  } 
	  

	  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		String sQuery=null;
    	// Exactly one argument block is accepted, one per query; anything else gives code 6 before
    	// a connection is opened.
    	if (vArguments.size() != 1) {
    	      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match"); //$NON-NLS-1$
    	}
    	if (!openConnections()) 
    		  throw new SQLException(strError);
    		  
	    // Placeholders in order are the installation code, the window start and the window end.
	    // BETWEEN includes both bounds, and the event type is looked up inside the SQL rather than
	    // bound.
	    sQuery="SELECT " +  //$NON-NLS-1$
	    "CONF.ID_RELA_EV_ACT,   " +  //$NON-NLS-1$
	    "APU.ID_RELA_APUNTES    " +  //$NON-NLS-1$
	    "FROM " +  //$NON-NLS-1$
	    "CENOPE_RELA_EV_ACT CONF,    " +  //$NON-NLS-1$
	    "CENOPE_RELA_APUNTES APU    " +  //$NON-NLS-1$
	    "WHERE " +  //$NON-NLS-1$
	    "CONF.COD_TIPO_EV_ACT = (SELECT VALOR    " +  //$NON-NLS-1$ 
		"FROM CENBDT_GLOBAL_CTE    " +  //$NON-NLS-1$ 
		"WHERE GLOBAL_CTE = 'OPE_COD_TIPO_EV_ACT_CIERRE_TURNO')    " +  //$NON-NLS-1$ 
		"AND CONF.COD_INSTALACION = ?    " +  //$NON-NLS-1$ 
		"AND APU.ID_RELA_EV_ACT = CONF.ID_RELA_EV_ACT    " +  //$NON-NLS-1$ 
		"AND APU.FEC_HOR_APUNTE BETWEEN ? " +  //$NON-NLS-1$ 
		"AND ?    " +  //$NON-NLS-1$ 
		"ORDER BY fec_hor_apunte desc" ;  		//$NON-NLS-1$ 
	    
	    
	    
	    // Puts the upper-cased user language in place of every LAN_i18N token in the SQL text.
	    sQuery = CENOPE_MET_GET_EVENT_CLOSE_SHIFT.replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
	    
	    	     	    
	    // The browse mode from execute sets the cursor type, and results are read-only. In JDBC
	    // setMaxRows(0) means no row limit.
	    psQuery = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	    psQuery.setMaxRows(0);
	    
	    
	}

	/**
	 * Replaces every occurrence of aOldPattern in aInput with aNewPattern.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		// An empty pattern returns the input untouched. Without this check the loop would never
		// end, because indexOf("") matches at startIdx without advancing.
		if (aOldPattern.equals("")) { //$NON-NLS-1$
			return aInput;
		}
		final StringBuffer result = new StringBuffer();
		// startIdx and idxOld delimit various chunks of aInput; these
		// chunks always end where aOldPattern begins
		int startIdx = 0;
		int idxOld = 0;
		// Example: replacing "ab" with "X" in "1ab2ab" appends "1" and "X", then "2" and "X", and
		// finally the empty tail, giving "1X2X". Each search restarts after the previous match, so
		// matches never overlap.
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			// grab a part of aInput which does not include aOldPattern
			result.append(aInput.substring(startIdx, idxOld));
			// add aNewPattern to take place of aOldPattern
			result.append(aNewPattern);
			
			// reset the startIdx to just after the current match, to see
			// if there are any further matches
			startIdx = idxOld + aOldPattern.length();
			
		}
		// the final chunk will go to the end of aInput
		result.append(aInput.substring(startIdx));
		return result.toString();
	}
	
	  
	  private boolean openConnections() {
		boolean bOk=true;
			
		strError=new String();
		// With a lent connection nothing is fetched and the result is true. Otherwise a pool
		// connection is taken only when none is held, under the pool name "dbcenope" and this
		// class's name.
		if (!bSetConnection){
				try {
					if (conndbcenope == null) conndbcenope= refPool.getConnection("dbcenope", "CENOPE_MET_GET_EVENT_CLOSE_SHIFT"); //$NON-NLS-1$ //$NON-NLS-2$
				}
				catch(Exception excp) {
					// The failure becomes text plus a false result, and prepare rethrows it as an
					// SQLException.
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
				// The same pool name and class name as in openConnections identify the connection
				// being returned.
				if (conndbcenope != null ) refPool.freeConnection("dbcenope", "CENOPE_MET_GET_EVENT_CLOSE_SHIFT", conndbcenope);	//$NON-NLS-1$ //$NON-NLS-2$
			}
			catch(Exception excp)
			{
				strError+= "Msg=" + excp.getMessage() + "\r\n";			 //$NON-NLS-1$ //$NON-NLS-2$
				bOk=false;
			}		  		
	
			// Cleared even if freeing failed, so the next openConnections fetches a new
			// connection.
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
		// The block must hold three values, else code 1. Each value is cast to String, so other
		// types end in the -2 branch.
		if (vQueryArgument.size() != 3)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

        	// The installation id is parsed as a double and truncated to long, so "15" and "15.9"
        	// both bind 15. An unparsable string raises NumberFormatException, which is reported
        	// as code -2.
        	Double d1 = new Double((String)vQueryArgument.get(0));       

		psQuery.setLong(1,d1.longValue());
		
		// Both window bounds go through DateConverse.stringLargerToDate and are bound as JDBC
		// timestamps to placeholders 2 and 3.
		Timestamp tsql1 = new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(1)).getTime());
		psQuery.setTimestamp(2,tsql1);
		
		Timestamp tsql2 = new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(2)).getTime());
		psQuery.setTimestamp(3,tsql2);
		
		//Fill Returnable vector
		Vector vResultSetQuery = new Vector(2);
		vResultSetQuery.add(0,"CENOPE_QRY_GET_EVENT_CLOSE_SHIFT");	//$NON-NLS-1$	
		// The cursor is stored open and unread, so it stays usable only until the next execute or
		// closeStatements closes its statement.
		vResultSetQuery.add(1, psQuery.executeQuery());		
		vResultSetAux.add(0,vResultSetQuery);

		//Fill Returning vector  
		vResultSet=vResultSetAux;

      	return(true);
      }
      catch (SQLException sqlex)
      {                   
        // SQL errors become code -1, errors raised above pass through unchanged, and anything
        // else, such as cast or parse failures, becomes code -2.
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
