/*
 * Runs one fixed query that takes no arguments and returns parameter rows whose first parameter is
 * listed in a view, each with a description translated into the user's language, through the
 * query-system executor interface. Callers run init, may call setConnection, then call execute,
 * then read the rows with getResultSet or getResults. Each execute first closes the previous
 * statement and releases the pooled connection, then prepares the SQL and stores one
 * name/ResultSet pair in vResultSet. A connection passed in through setConnection is never handed
 * back to the pool by this class.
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

public class CENOPE_MET_GET_IND_INST_ESTADOS implements IExecutorMethod
{
	//Variables used for metadata 
	private String		    strError			= null;		
	private String		    strMethodName		= null;			
	private Vector		    vArguments			= null;				
	/**
	 * Holds one inner Vector: index 0 is the query name and index 1 is the open ResultSet. It
	 * stays null until execute succeeds.
	 */
	private Vector          vResultSet			= null;	
	/**
	 * When true, openConnections and closeConnections leave the pool alone and use the connection
	 * the caller supplied.
	 */
	private boolean         bSetConnection		= false;		
	private String			strLanguageUser 	= null;
	
	
	//Variables for Querys
	private PreparedStatement ps    			= null;
	
	//Connection
	private Pool   refPool                          = Pool.getInstance();
	private Connection conndbcenope			  = null;
	
	public CENOPE_MET_GET_IND_INST_ESTADOS() 
	{	
	}
	
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) 
	{
	    strMethodName        = strMethod;	
	    // Single quotes are doubled because the value is pasted into a quoted SQL literal; for
	    // example "es" becomes ES. A null language throws here.
	    strLanguageUser = strLanguage.toUpperCase().replace("'", "''");     
		vArguments           = vArgumentValues;
	}
	
	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Any pooled connection is released now, because once bSetConnection is true
			// closeConnections never frees a connection.
			closeConnections();
			conndbcenope = conn;
			bSetConnection  = true;
		}
	}

	public Vector getMaxNumberOfRecords() 
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet (String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_GET_IND_INST_ESTADOS"))				//CENOPE_QRY_GET_IND_INST_ESTADOS
		{
			// This only works after a successful execute; before that vResultSet is null. The name
			// comparison is case-sensitive.
			return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
		}
		else throw new NameNotFoundException(13L, strQueryName);

	}
	
	public boolean execute() throws GcqsQuerySystemException 
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException 
	{
		try 
		{
		    // Closing first releases the statement from the last run, and under JDBC its ResultSet
		    // with it, so running execute again does not leak them.
		    closeStatements();
		    prepare (nBrowseMode);
		    return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException 
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY); 
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try 
		{
		    closeStatements();
    		strMethodName    = strMethod;			
            vArguments       = vArgumentsParam;
    		prepare(nBrowseMode);
    		return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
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
		strError = new String();  
		boolean bError = false;
		
		try { if (ps!=null) ps.close();} 
	    catch (SQLException sqlex) 	
	    {
	        strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
	        bError = true;
	    }
	    ps = null;
		
		
		// closeConnections resets strError, so statement errors are saved here and placed in front
		// of any connection errors.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) 
			throw new SQLException(strError);
	}

    // Prepare consultas.
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException 			
	{	
		// There must be exactly one argument block, since there is one query; executeQuerys also
		// requires that block to be empty.
		if (vArguments.size()!=1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
	
		if (!openConnections())
			throw new SQLException(strError);
		

		String sQuery = "SELECT DES_PARAMETRO1 AS COD_INIM, " +
	                "  \t   DES_PARAMETRO2 AS COD_INGE, " +
	                "  \t   DES_PARAMETRO3 AS COD_DEGE, " +     
			    "       CENBDT_TRASLATE_VIEWID('O54', 'DES', PARAM.DES_PARAMETRO1, 'LAN_i18N') AS DESCRIPCION " +
	                "   FROM " + 	  
	                "    \t   CENOPE_COMUN_PARAMETROS PARAM " +
	                "   WHERE PARAM.DES_PARAMETRO1 IN (SELECT CODIGO FROM CENBDT_V_OPE_GEST_EST_IND_INST)";

		// Replaces the placeholder inside the quoted literal, so 'LAN_i18N' becomes 'ES' when the
		// language is es.
		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
		ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);				
		// Under JDBC, zero means the number of returned rows is not limited.
		ps.setMaxRows(0);		
	}
	
	// Replaces every literal occurrence of aOldPattern in aInput with aNewPattern.
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
	{
		// With an empty pattern, indexOf would keep matching at startIdx and the loop would never
		// advance. For example, ("aXbX","X","Y") copies "a", then "Y", then "b", then "Y", giving
		// "aYbY".
		if (aOldPattern.equals(""))
			return aInput;
		
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = aInput.indexOf(aOldPattern, startIdx);
		while (idxOld >= 0)
		{
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			startIdx = idxOld + aOldPattern.length();
			idxOld = aInput.indexOf(aOldPattern, startIdx);
		}
		result.append(aInput.substring(startIdx));
		return result.toString();
	}
	
	
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
				
		if (!bSetConnection)
		{
			try
			{
				// A connection already held is reused; otherwise one is borrowed from the pool
				// named dbcenope.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_GET_IND_INST_ESTADOS");
				
			}
			catch (java.lang.Exception excp)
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
						
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope!=null)
					refPool.freeConnection("dbcenope","CENOPE_MET_GET_IND_INST_ESTADOS",conndbcenope);
			}
			catch (java.lang.Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// The field is cleared even if freeing failed, so the next openConnections borrows a
			// new connection.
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
			// The query has no parameters, so any non-empty block is rejected with code 1.
			if (vQueryArgument.size()!=0) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			
				
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_GET_IND_INST_ESTADOS");
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
				
			
			// vResultSet is replaced only after executeQuery has succeeded.
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) 
		{ 	
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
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
