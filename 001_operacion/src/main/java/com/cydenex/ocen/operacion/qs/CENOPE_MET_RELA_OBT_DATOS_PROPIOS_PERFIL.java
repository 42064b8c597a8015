/*
 * Runs one read-only query listing, for an ID_RELA_EV_ACT value, each own-data item's profile node
 * with the users configured for that node and their names, ordered by user name. execute closes
 * earlier statements and any pooled connection. prepare checks for one argument block and builds
 * the statement on a dbcenope connection. executeQuerys binds the id and stores the ResultSet with
 * its query name for getResultSet. A connection passed to setConnection is kept as is and never
 * returned to the pool by this class.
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

public class CENOPE_MET_RELA_OBT_DATOS_PROPIOS_PERFIL implements IExecutorMethod
{
	// Error list
	private String strError = null;
	
	// Method name
	private String strMethodName = null;
	
	// List of arguments
	private Vector vArguments = null;
	
	// Resulset
	private Vector vResultSet = null;
	
	// Connection set externally?
	private boolean bSetConnection = false;
	
	// Current user language
	private String strLanguageUser = null;
	
	// Prepared statement
	private PreparedStatement psDatosPerfil = null;
	
	// Connection pool
	private Pool refPool = Pool.getInstance();
	
	// Connections
	private Connection conndbcenope = null;
 
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
    	strMethodName = strMethod;
		// The language is only uppercased, with no quote doubling. The single query here has no
		// LAN_i18N token, so the value is never pasted into SQL.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
    }
  
	/**
	 * Frees any pool connection held, then adopts the caller's connection. bSetConnection stays
	 * true, so the pool is never touched again and the caller must close the connection. A null
	 * argument changes nothing.
	 */
	public void setConnection(Connection conn)
	{
		// If we already had a connection close it.
		if (conn != null) 
		{
			// The connection is set so it can be shared
			// if we are running in the context of another SQL group.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}
  
	public Vector getMaxNumberOfRecords()
	{
		// One zero, for the single query.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
  
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
    	// The only known name maps to the [name, ResultSet] pair at index 0 stored by
    	// executeQuerys. Results exist only after a successful execute.
    	if (strQueryName.equals("CENOPE_QRY_RELA_OBT_DATOS_PROPIOS_PERFIL"))
    	{
      		// Get the corresponding resultset
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else
		{
			// The query does not exist
			throw new NameNotFoundException(13L, strQueryName);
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
	      	// Closing the previous statement also closes its ResultSet, so results from an earlier
	      	// run cannot be read after this point. SQL failures, including failures to close or to
	      	// open the connection, surface as code -1.
	      	closeStatements();
			// Initialize statements
	      	this.prepare(nBrowseMode);
	      
	      	// Execute all queries
	      	return executeQuerys();
	    }
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}
  
	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
  
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
		throws GcqsQuerySystemException
	{
	  	try
	  	{
	  		// Close previous statements
	      	closeStatements();
	      
	      	// Arguments values
			strMethodName = strMethod;
			// The new method name and arguments are stored after the old statement is closed and
			// before prepare checks them.
			vArguments = vArgumentsParam;
	      
	      	// Initialize statements
	      	prepare(nBrowseMode);
	      
	      	// Execute all queries
	      	return executeQuerys();
	    }
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}
  
	public Vector getResults()
	{
		return vResultSet;
	}
	
	public void closeStatements() throws SQLException
	{
		strError = new String();
		
        boolean bError = false;
        
        try
        {
            if (psDatosPerfil != null)
            	psDatosPerfil.close();
            
        }
        catch (SQLException sqlex)
		{
        	strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		
		psDatosPerfil = null;
        
        // closeConnections resets strError, so the statement message is saved first and joined
        // with any connection message into one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || (bConnOk == false))
			throw new SQLException(strError);
	}
	
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is required, matching the one query; otherwise it fails with
		// code 6 before any connection is opened.
		if (vArguments.size() != 1 )
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		
		// Open all necessary connections
		if (openConnections() == false)
			throw new SQLException(strError);
		
		// Every join is an inner join, so an item with no profile, a profile with no configured
		// user, or a user missing from GCSS_USER produces no row. A user appears once for each
		// matching item and profile pair.
		String sQueryDatosPerfil = "SELECT PERFIL.ID_PERFIL_NODE," + 
									"    CENOPE_RELA_DATOS_PROPIOS.ID_RELA_DATOS_PROPIOS," +
									"    CENBDT_CONFIG_USU_SYP.USER_ID," +
									"    GCSS_USER.NAME AS USER_NAME" +
									"   FROM CENOPE_RELA_DATOS_PROPIOS," +
									"    CENOPE_RELA_DATO_PROPIO_PERFIL PERFIL," +
									"    CENBDT_CONFIG_USU_SYP," +
									"    GCSS_USER" +
									"   WHERE CENOPE_RELA_DATOS_PROPIOS.ID_RELA_EV_ACT = ?" +
									"   AND PERFIL.ID_RELA_DATOS_PROPIOS = CENOPE_RELA_DATOS_PROPIOS.ID_RELA_DATOS_PROPIOS" +
									"   AND CENBDT_CONFIG_USU_SYP.ID_PERFIL_NODE = PERFIL.ID_PERFIL_NODE" +
									"   AND GCSS_USER.USER_ID = CENBDT_CONFIG_USU_SYP.USER_ID" +
									"   ORDER BY USER_NAME";
		
		// There is no LAN_i18N token in this query, so it comes back unchanged.
		sQueryDatosPerfil = replaceLanguage(sQueryDatosPerfil, "LAN_i18N", strLanguageUser);
        psDatosPerfil = conndbcenope.prepareStatement(sQueryDatosPerfil, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psDatosPerfil.setMaxRows(0);
	}
	
	/**
	 * Replaces every non-overlapping occurrence from left to right. An empty pattern returns the
	 * input at once, since it would otherwise match at the same index forever.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) 
	{
		// Si el pattern está vacío
		if (aOldPattern.equals(""))
		{
			return aInput;
		}
   
       StringBuffer result = new StringBuffer();
       
       //startIdx = la posición de partida ; idxOld = la posición que se encuentra actualmente
       int startIdx = 0;
       int idxOld = 0;
       
       while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) 
       {
         // Se añade el substring desde el lugar  hasta la parte justa en la que comienza aOldPattern
         result.append( aInput.substring(startIdx, idxOld) );
         
         result.append( aNewPattern );
         
         // Se suma a startIdx la suma de que donde comienza aOldPattern (idxOld) + su longitud (aOldPattern.length())
         startIdx = idxOld + aOldPattern.length();
       } 
       
       result.append( aInput.substring(startIdx) );
       
       return result.toString();
     }
	
	/**
	 * Asks the pool for a connection only if none is held and none was set externally. Errors go
	 * into strError and false, which prepare raises as an SQLException.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		
		strError = new String();
		
        // If the connection was not set externally
		if (!bSetConnection)
		{
	        try
	        {
	            if (conndbcenope == null) 
	                conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_OBT_DATOS_PROPIOS_PERFIL");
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
		
		// If the connection was not set externally
		if (!bSetConnection)
		{
	        try
	        {
	            if (conndbcenope != null) 
	                refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_OBT_DATOS_PROPIOS_PERFIL", conndbcenope);
	        }
	        catch (Exception excp)
	        {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
	        }
	        // The reference is cleared even when freeing fails, so the next run requests a new
	        // connection.
	        conndbcenope = null;
		}
        return bOk;
	}
	
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector)vArguments.get(0);
	      
			// Block 0 must hold exactly one value, the ID_RELA_EV_ACT. It is parsed through
			// Double, so "7.9" binds 7; non-numeric text or a non-String element is reported as
			// code -2.
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			
			psDatosPerfil.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
			
	      
			// Execute the query and store the resultset
			Vector vResultSetQuery = new Vector(2);
	      
			vResultSetQuery.add(0, "CENOPE_QRY_RELA_OBT_DATOS_PROPIOS_PERFIL");
			vResultSetQuery.add(1, psDatosPerfil.executeQuery());
			
			// The result vector holds a single [name, ResultSet] pair, and it replaces vResultSet
			// only after the query has run.
			vResultSetAux.add(0, vResultSetQuery);
			
			// Store the complete resultset
	      	vResultSet = vResultSetAux;
	      
	      	return true;
    	}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
		{
			// This catch comes before the generic one, so the argument-count error keeps code 1
			// instead of becoming -2.
			throw ex;
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
		
	}
}
