/*
 * Runs one fixed read-only query that lists filter relation rows joined to the functional names of
 * their elements, for a framework that drives it through IExecutorMethod. A caller stores a method
 * name and an argument vector with init or with the four-argument execute. Each execute first
 * closes the previous statement and releases any pooled connection; prepare then opens a
 * connection and prepares the SQL, and executeQuerys binds the single argument and runs the query.
 * The result is kept as a one-entry vector that pairs the query name with its ResultSet, and
 * getResults or getResultSet read it back. A connection given through setConnection stays with the
 * caller and is never returned to the pool.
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

public class CENOPE_MET_ADM_FILTR_PLANTAS implements IExecutorMethod 
{
    /**
     * Error text written by the open, close and statement-closing steps; each step resets it
     * before appending, so it holds only the latest messages.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Holds one block of argument strings per query: a Vector whose single element is itself a
     * Vector. prepare checks the outer size and executeQuerys checks the inner one.
     */
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Becomes true once a caller-supplied connection is adopted; from then on openConnections and
     * closeConnections leave the connection alone.
     */
    private boolean bSetConnection = false;
    /**
     * Statement from the last execute. Under JDBC, closing it also closes the ResultSet it
     * produced, so results stay readable only until the next execute or closeStatements.
     */
    private PreparedStatement ps = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;
    
    // Metodo init ==================================================================
    public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
		// Only stores the values; nothing is prepared or run until execute. The user, profile and
		// locale arguments are not kept.
		strMethodName = strMethod;
		vArguments = vArgumentValues;
    }    
	
	// Metodo setConnection =========================================================
	public void setConnection (Connection conn)
	{
		if (conn != null)
		{
			// Any pooled connection is returned first, while the flag is still false, so adopting
			// the caller's connection does not strand one from the pool. A null argument leaves
			// everything unchanged.
			closeConnections();
			conndbcenope = conn; 
			bSetConnection = true;
	    }
	}
	
	// Metodo getMaxNumberOfRecords ================================================
    public Vector getMaxNumberOfRecords ()
    {
	    Vector vMaxNumberOfRecords = new Vector(1);
	    
	    // The zero matches setMaxRows(0) in prepare, which under JDBC means no row limit.
	    vMaxNumberOfRecords.add(0, new Integer(0));
	    return vMaxNumberOfRecords;        
    }
	
	// Metodo getResultSet ==========================================================
    public ResultSet getResultSet (String strQueryName) throws NameNotFoundException
    {
	    // The name must match exactly. The ResultSet sits at index 1 of the first entry built by
	    // executeQuerys; any other name gives code 13.
	    if (strQueryName.equals("CENOPE_QRY_ADM_FILTR_PLANTAS"))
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
	        // Closing first frees the previous statement and the pooled connection, so prepare
	        // starts with a fresh connection from the pool unless the caller supplied one.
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
	        // SQL failures, including a failure to close the old statement, surface as code -1
	        // carrying the driver message.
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
	        // The new name and arguments are stored only after the old statement has closed, so a
	        // close failure leaves the previous ones in place.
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
		// closeConnections resets strError, so the statement message saved just before is put back
		// in front of any pool message.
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

		// A pool failure leaves its message in strError; here it becomes the SQLException text,
		// and execute turns that into code -1.
		if (!openConnections())
			throw new SQLException(strError);

        // The trailing 1=? ties the rows to the bound argument: a value of 1 returns every joined
        // row, and any other value returns none.
        ps = conndbcenope.prepareStatement("SELECT A.NOM_FUNCIONAL DES_ELEMENTO, B.ID_SECUENCIAL_FILTR, B.ID_SECUENCIAL_ELEMENTOS," +
                                           "B.OPTIMIST_LOCK   FROM CENBDE_V_ELEMENTOS A, CENOPE_RELA_ME_FILTR_PLANTAS B   " + 
                                           "WHERE A.ID_SECUENCIAL_ELEMENTOS=B.ID_SECUENCIAL_ELEMENTOS   " +
                                           "AND 1=?", nBrowseMode, ResultSet.CONCUR_READ_ONLY );

	    // Establecer el numero maximo de registros a ser devueltos	   
		ps.setMaxRows(0); 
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
				// An existing connection is reused; the pool is asked for one under the name
				// dbcenope only when none is held.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_ADM_FILTR_PLANTAS");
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
				// Only a pooled connection is handed back. The reference is cleared even when
				// freeing fails, so the next openConnections asks the pool again.
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_ADM_FILTR_PLANTAS", conndbcenope);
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
    		// The single block must carry exactly one value; otherwise the call fails with code 1.
    		if (vQueryArgument.size() != 1)
    		{ 
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
    		}
    		else
    		{
                for (int nIndex = 0; nIndex < 1; nIndex++)
                {
                	// The string is parsed as a Double and truncated to a long, so "1" and "1.7"
                	// both bind 1 and return rows, while "2" returns none. Non-numeric text, a
                	// null value or a non-String element ends as code -2 in the generic catch.
                	ps.setLong (1, (new Double(((String)vQueryArgument.get(nIndex)))).longValue());
                }    
            }
    
    		vResultSetQuery = new Vector(2);
    		vResultSetQuery.add(0, "CENOPE_QRY_ADM_FILTR_PLANTAS");
    		vResultSetQuery.add(1, ps.executeQuery());
    	    vResultSetAux.add(0, vResultSetQuery);
	        // The field is replaced only after the query succeeds, so on failure it still points
	        // to the previous vector, whose ResultSet closeStatements has already closed.
	        vResultSet = vResultSetAux;
	        
    	    return true;
    	}
    	catch(SQLException sqlex)
    	{
    		throw new GcqsQuerySystemException(-1L, sqlex.toString());
    	}
        catch(GcqsQuerySystemException ex)
        {
            // Rethrown unchanged so that the argument-count code 1 is not rewrapped as -2.
            throw ex;
        }
    	catch(Exception ex)
    	{
    		throw new GcqsQuerySystemException(-2L, ex.toString());		
    	}
	}

}
