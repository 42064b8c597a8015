/*
 * Reads every row of CENOPE_DEIN_ESTADOS ordered by ID_DEIN_ESTADO, returning each id with its
 * DES_ESTADO passed through CENBDT_TRASLATE_TEXT together with the user's language. The call order
 * is init, then execute. execute closes any earlier statement and connection, prepare opens a
 * connection and binds the language, and executeQuerys checks that the argument block is empty and
 * runs the query. The single named ResultSet stays open until the next closeStatements or execute,
 * and no row limit is set. A connection passed to setConnection replaces pool use for the life of
 * the object.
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

public class CENOPE_MET_LIST_DEIN_ESTADOS implements IExecutorMethod
{
	private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    private boolean bSetConnection = false;
    /**
     * Upper-cased language from init and the only bound parameter; a null language in init would
     * fail at toUpperCase.
     */
    private String strLanguageUser = null;
    private PreparedStatement statement = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

		public CENOPE_MET_LIST_DEIN_ESTADOS()
	    {
		}

	    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	    {
	        strMethodName = strMethod;
			strLanguageUser = strLanguage.toUpperCase();
	        vArguments = vArgumentValues;
	    }

	    public void setConnection(Connection conn)
	    {
	        // A held pooled connection is released before the supplied one is adopted; null is
	        // ignored.
	        if(conn != null)
	        {
	            closeConnections();
	            conndbcenope = conn;
	            bSetConnection = true;
	        }
	    }

	    public Vector getMaxNumberOfRecords()
	    {
	        // 0 matches setMaxRows(0) in prepare, so every state row is returned.
	        Vector vMaxNumberOfRecords = new Vector(1);
	        vMaxNumberOfRecords.add(0, new Integer(0));
	        return vMaxNumberOfRecords;
	    }

	    public ResultSet getResultSet(String strQueryName)
	        throws NameNotFoundException
	    {
	    	// Answers only for CENOPE_QRY_DEIN_LISTESTADOS and needs a prior successful execute;
	    	// other names give code 13.
	    	if(strQueryName.equals("CENOPE_QRY_DEIN_LISTESTADOS"))
	            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
	        else
	            throw new NameNotFoundException(13L, strQueryName);
	    }

	    public boolean execute()
	        throws GcqsQuerySystemException
	    {
	        return execute(ResultSet.TYPE_FORWARD_ONLY);
	    }

	    public boolean execute(int nBrowseMode)
	        throws GcqsQuerySystemException
	    {

	        try
	        {
	            // Closing comes first so that the previous statement and pooled connection are
	            // released before a new pair is opened; SQLExceptions become code -1.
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
	            // Swaps in the given method name and arguments, then proceeds as execute(int).
	            closeStatements();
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

	    public Vector getResults()
	    {
	        return vResultSet;
	    }

	    public void closeStatements()
	        throws SQLException
	    {
	        // Needed after the results are read, because execute leaves the statement and pooled
	        // connection open; both close failures are joined into one SQLException.
	        strError = new String();
	        boolean bError = false;

	        try
	        {
	            if(statement != null)
	                statement.close();
	        }
	        catch(SQLException sqlex)
	        {
	            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
	            bError = true;
	        }
	        statement = null;

	        // Kept aside because closeConnections resets strError.
	        String strStmtError = strError;
	        boolean bConnOk = closeConnections();
	        strError = strStmtError + strError;
	        if(bError || !bConnOk)
	            throw new SQLException(strError);
	        else
	            return;
	    }

	    private void prepare(int nBrowseMode)
	        throws SQLException, GcqsQuerySystemException
	    {
	        // Only the block count is checked here. The block must also be empty, which
	        // executeQuerys verifies after the statement is built.
	        if(vArguments.size() != 1)
	            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
	        if(!openConnections())
	            throw new SQLException(strError);
	        // Query definition
	        String query = "SELECT ID_DEIN_ESTADO, CENBDT_TRASLATE_TEXT(DES_ESTADO , ?) DES_ESTADO FROM CENOPE_DEIN_ESTADOS            ORDER BY ID_DEIN_ESTADO"; 
	        // Bind the user's language to the query
	        statement = conndbcenope.prepareStatement(query, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	        // The language is the only parameter, and the ORDER BY keeps states in id order.
	        statement.setString(1, strLanguageUser);
	        statement.setMaxRows(0);
	    }
	    
	    /**
	     * Matching resumes after each replaced occurrence, so replaceLanguage("aaa", "aa", "b")
	     * matches at 0, moves startIdx to 2, finds nothing more and returns "ba".
	     */
	    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
		    // An empty pattern would match at every index without advancing, so the input is
		    // returned unchanged.
		    if ( aOldPattern.equals("") ) {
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
		      // add aNewPattern to take place of aOldPattern
		      result.append( aNewPattern );
		      
		      //reset the startIdx to just after the current match, to see 
		      //if there are any further matches
		      startIdx = idxOld + aOldPattern.length();
		    }
		    //the final chunk will go to the end of aInput
		    result.append( aInput.substring(startIdx) );
		    return result.toString();
		}

	    /**
	     * Does nothing for a supplied connection; otherwise it takes a pooled one only if none is
	     * held, returning false with the message in strError on failure.
	     */
	    private boolean openConnections()
	    {
	        boolean bOk = true;
	        strError = new String();
	        if(!bSetConnection)
	        try
	        {
	            if(conndbcenope == null)
	                conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_LIST_DEIN_ESTADOS");
	        }
	        catch(Exception excp)
	        {
	            strError = strError + "Msg=" + excp.getMessage() + "\r\n";
	            bOk = false;
	        }
	        return bOk;
	    }

	    /**
	     * The pooled reference is cleared even when freeConnection fails, so a later
	     * openConnections fetches a fresh one.
	     */
	    private boolean closeConnections()
	    {
	        boolean bOk = true;
	        strError = new String();
	        if(!bSetConnection)
	        {
	            try
	            {
	                if(conndbcenope != null)
	                    refPool.freeConnection("dbcenope", "CENOPE_MET_LIST_DEIN_ESTADOS", conndbcenope);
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

	    private boolean executeQuerys()
	        throws GcqsQuerySystemException
	    {
	        try
	        {
	            Vector vResultSetAux = new Vector(1);
	            Vector vQueryArgument = (Vector)vArguments.get(0);
	            // The single argument block must be empty; any value in it gives code 1.
	            if(vQueryArgument.size() != 0)
	                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
	            Vector vResultSetQuery = new Vector(2);
	            vResultSetQuery.add(0, "CENOPE_QRY_DEIN_LISTESTADOS");
	            vResultSetQuery.add(1, statement.executeQuery());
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
	            throw ex;
	        }
	        catch(Exception ex)
	        {
	            throw new GcqsQuerySystemException(-2L, ex.toString());
	        }
	    }
}
