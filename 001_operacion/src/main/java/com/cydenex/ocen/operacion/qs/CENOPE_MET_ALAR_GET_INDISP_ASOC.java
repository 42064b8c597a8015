/*
 * Lists the ID_INDISP values tied to one alarm, taken both from the CENOPE_ALAR_INDISP_ASOC table
 * and from the alarm row in CENOPE_ALAR_ALARMAS, each paired with its COD_INDISP from
 * CENOPE_INDISP_INDISP. The lifecycle matches the sibling executors. execute closes the previous
 * statement and any pooled connection, and prepare opens a connection and prepares the SQL without
 * binding. executeQuerys then binds the single alarm id to both placeholders and stores the pair
 * of query name and ResultSet for getResults and getResultSet. A connection supplied through
 * setConnection is used as is and never handed to the pool.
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

public class CENOPE_MET_ALAR_GET_INDISP_ASOC implements IExecutorMethod 
{
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    private boolean bSetConnection = false;
    /**
     * Upper-cased language from init, used as the replacement for LAN_i18N markers in the SQL.
     */
    private String strLanguageUser = null;
    private PreparedStatement ps = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;
    
    // Metodo init ==================================================================
    public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
		strMethodName = strMethod;
		// strLanguage must not be null, because it is upper-cased directly.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
    }    
	
	// Metodo setConnection =========================================================
	public void setConnection (Connection conn)
	{
		if (conn != null)
		{
			// Any pooled connection is returned before the caller's connection is adopted; a null
			// argument changes nothing.
			closeConnections();
			conndbcenope = conn; 
			bSetConnection = true;
	    }
	}
	
	// Metodo getMaxNumberOfRecords ================================================
    public Vector getMaxNumberOfRecords ()
    {
	    Vector vMaxNumberOfRecords = new Vector(1);
	    
	    // The zero matches setMaxRows(0), which under JDBC means no row limit.
	    vMaxNumberOfRecords.add(0, new Integer(0));
	    return vMaxNumberOfRecords;        
    }
	
	// Metodo getResultSet ==========================================================
    public ResultSet getResultSet (String strQueryName) throws NameNotFoundException
    {
	    // Only this exact name returns the stored ResultSet; any other name gives code 13.
	    if (strQueryName.equals("CENOPE_QRY_ALAR_GET_INDISP_ASOC"))
	        return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
	        throw new NameNotFoundException(13L, strQueryName);
    }
    
    // Metodo execute 1-ra version ==================================================
    public boolean execute () throws GcqsQuerySystemException
    {
	    // Like the four-argument form, this form closes a previous statement first.
	    return execute (ResultSet.TYPE_FORWARD_ONLY);
	}        

    // Metodo execute 2-da version ==================================================
    public boolean execute (int nBrowseMode) throws GcqsQuerySystemException
    {
	    try
	    {
	        // The previous statement is closed first, and under JDBC that closes its ResultSet, so
	        // earlier results become unreadable.
	        closeStatements();
	        prepare (nBrowseMode);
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

	// Metodo execute 3-ra version ==================================================
    public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
	    return execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}    
    
    // Metodo execute 4-ra version ==================================================
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
	    try
	    {
            closeStatements();
	        // The arguments are replaced only after the old statement and connection closed
	        // successfully.
	        strMethodName = strMethod;
	        vArguments = vArgumentsParam;
	        prepare(nBrowseMode);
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
    
    // Metodo getResults =================================================================
    public Vector getResults()
    {
    	return vResultSet;
    }    
    
    // Metodo closeStatements =====================================================================
    public void closeStatements () throws SQLException
    {
	    strError = new String();
		boolean bError = false;
		
        try
		{
	    	if (ps != null)
	        	ps.close();
		}
		catch(SQLException sqlex)
		{
	    	strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
	    	bError = true;
		}
        ps = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// The statement message saved before closeConnections reset strError is kept ahead of any
		// pool message.
		strError = strStmtError + strError;
		if (bError || !bConnOk)
	    	throw new SQLException(strError);
	}
 
	// Metodo prepare ============================================================================
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Los parametros deben ser un arreglo de bloques de argumentos para cada una de las consultas
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		// A pool failure is turned into an SQLException and then into code -1 in execute.
		if (!openConnections())
			throw new SQLException(strError);

        // UNION merges both sources and drops duplicate rows, so an ID_INDISP found in both
        // appears once. A null ID_INDISP on the alarm row still yields one row whose COD_INDISP is
        // null.
        String sQuery = "SELECT ID_INDISP,   "+ 
                         "(SELECT COD_INDISP FROM CENOPE_INDISP_INDISP WHERE ID_INDISP = ASOC.ID_INDISP) AS COD_INDISP "+
                         "  FROM CENOPE_ALAR_INDISP_ASOC ASOC "+ 
                         "  WHERE ID_ALARMA = ? "+ 
                         "  UNION   "+
                         "SELECT ID_INDISP,   "+
                          "(SELECT COD_INDISP FROM CENOPE_INDISP_INDISP WHERE ID_INDISP = ALAR.ID_INDISP) AS COD_INDISP "+
                         "  FROM CENOPE_ALAR_ALARMAS ALAR WHERE ID_ALARMA = ?";

        sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
        // Prepared without binding; the alarm id is set later in executeQuerys.
        ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
        ps.setMaxRows(0);
    }    
    
    public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern)
	{
	  // An empty pattern returns the input as is; with "ab" replaced by "X", the input "abcab"
	  // becomes "XcX".
	  if (aOldPattern.equals("")) {
	    return aInput;
	  }
	 
	  StringBuffer result = new StringBuffer();
	 
	  //startIdx and idxOld delimit various chunks of aInput; these 
	  //chunks always end where aOldPattern begins
	  int startIdx = 0;
	  int idxOld = 0;
	  while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
	    //grab a part of aInput which does not include aOldPattern
	    result.append( aInput.substring(startIdx, idxOld) );
	    //add aNewPattern to take place of aOldPattern
	    result.append( aNewPattern );
	 
	    //reset the startIdx to just after the current match, to see 
	    //if there are any further matches
	    startIdx = idxOld + aOldPattern.length();
	  }
	  //the final chunk will go to the end of aInput
	  result.append( aInput.substring(startIdx) );
	  return result.toString();
	}
    
	// Metodo openConnections =====================================================================
	private boolean openConnections ()
	{
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection)
        {
			try
			{
				// The pool is asked under dbcenope only when no connection is held and none was
				// supplied.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_ALAR_GET_INDISP_ASOC");
			}
			catch(Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
        }
		
		return bOk;		
	}
	
	// Metodo closeConnections ====================================================================
	private boolean closeConnections ()
	{
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection)
        {
			try
			{
				// The reference is cleared even if freeing fails.
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_ALAR_GET_INDISP_ASOC", conndbcenope);
			}
			catch(Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			
			conndbcenope = null;
        }
		
		return bOk;		
	}            

    // Metodo executeQuerys ======================================================================
    private boolean executeQuerys () throws GcqsQuerySystemException
    {
        try
        {
	        Vector vResultSetAux = new Vector(1);
	        Vector vQueryArgument = null;
	        Vector vResultSetQuery = null;

    		vQueryArgument = (Vector)vArguments.get(0);
    		// Exactly one value is required; otherwise the call fails with code 1, and ps stays
    		// prepared until the next close.
    		if (vQueryArgument.size() != 1)
    		{ 
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
    		}
    		else
    		{
                for (int nIndex = 0; nIndex < 1; nIndex++)
                {
                	// The same alarm id feeds both halves of the UNION. Parsing through Double
                	// truncates, so "15.9" binds 15, and non-numeric text or a non-String element
                	// ends as code -2.
                	ps.setLong (1, (new Double(((String)vQueryArgument.get(nIndex)))).longValue());
                	ps.setLong (2, (new Double(((String)vQueryArgument.get(nIndex)))).longValue());
                }
            }

    		vResultSetQuery = new Vector(2);
    		vResultSetQuery.add(0, "CENOPE_QRY_ALAR_GET_INDISP_ASOC");
    		// Runs the query; the pair of name and ResultSet becomes the only entry of the
    		// results.
    		vResultSetQuery.add(1, ps.executeQuery());
    	    vResultSetAux.add(0, vResultSetQuery);
	        vResultSet = vResultSetAux;
	        
    	    return true;
    	}
    	catch(SQLException sqlex)
    	{
    		throw new GcqsQuerySystemException(-1L, sqlex.toString());
    	}
        catch(GcqsQuerySystemException ex)
        {
            // Rethrown as is so that code 1 is not rewrapped as -2.
            throw ex;
        }
    	catch(Exception ex)
    	{
    		throw new GcqsQuerySystemException(-2L, ex.toString());		
    	}
	}

}
