/*
 * Runs one fixed read-only query that lists each distinct state id with its description passed
 * through CENBDT_TRASLATE_TEXT with the user's language, ordered by id. init upper-cases and
 * quote-escapes the language and stores the argument blocks. Each execute closes the earlier
 * statement and pooled connection, prepare checks for one block, opens a connection, writes the
 * language into the SQL and prepares it, and executeQuerys requires an empty block and runs it.
 * vResultSet then holds the name and ResultSet pair served by getResultSet and getResults. A
 * connection from setConnection disables pool fetch and release for this instance.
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

public class CENOPE_MET_DEGE_LISTESTADOS implements IExecutorMethod{

	/**
	 * Reset by openConnections and closeConnections, so closeStatements copies the statement error
	 * before the connection step overwrites it.
	 */
	private String strError = null;
	private String strMethodName = null;
   
	/**
	 * Exactly one argument block, which must be empty because the query has no placeholders.
	 */
	private Vector vArguments = null;
	/**
	 * One-element Vector of a two-element pair, query name then ResultSet; null until the first
	 * successful run.
	 */
	private Vector vResultSet = null;
	/**
	 * Set by setConnection; afterwards the pool logic in openConnections and closeConnections is
	 * skipped.
	 */
	private boolean bSetConnection = false;
	/**
	 * The language as written into the SQL literal: upper-cased, with each single quote doubled.
	 */
	private String strLanguageUser = null;
	private PreparedStatement ps0 = null;
    private Pool refPool = Pool.getInstance();
    
   	      private Connection conndbcenope = null;

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
    	strMethodName = strMethod;
        // Doubling quotes keeps a value like o'x from ending the literal early; it becomes O''X.
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn)
    {
    	if (conn == null) {
        	return;
    	}
    	// Returns a pooled connection if one is held; with a caller connection already set it does
    	// nothing and the reference is replaced.
    	closeConnections();
    	conndbcenope = conn;
        bSetConnection = true;
    }

    public Vector getMaxNumberOfRecords()
    {
    	Vector vMaxNumberOfRecords = new Vector(1);
    	// One entry of 0, the same value prepare passes to setMaxRows, meaning no limit.
    	vMaxNumberOfRecords.add(0,new Integer(0));

    	return vMaxNumberOfRecords;
   	}

    public ResultSet getResultSet(String strQueryName)
      throws NameNotFoundException
      {
          if (strQueryName.equals("CENOPE_QRY_DEGE_LISTESTADOS"))
	         return (ResultSet)((Vector) vResultSet.get(0)).get(1);

          throw new NameNotFoundException(13L, strQueryName);
      }

    public boolean execute()
      throws GcqsQuerySystemException {
          return execute(ResultSet.TYPE_FORWARD_ONLY);
      }

    public boolean execute(int nBrowseMode)
      throws GcqsQuerySystemException
    {
    	try {
            // Closing the previous statement also closes its ResultSet and frees the pooled
            // connection, so results from an earlier run become unusable.
            closeStatements();
            prepare(nBrowseMode);
    		return executeQuerys();
        }
    	catch (GcqsQuerySystemException ex) {
    		throw ex;
    	}
        catch (SQLException ex) {
        	throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam)
      throws GcqsQuerySystemException {
          return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
      }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
      throws GcqsQuerySystemException
    {
    	try {
    		closeStatements();
            strMethodName = strMethod;
            // Replaced only after a successful close; a close failure keeps the old arguments.
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
    		return executeQuerys();
        }
    	catch (GcqsQuerySystemException ex) {
    		throw ex;
    	}
        catch (SQLException ex) {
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
       strError = new String();
	   boolean bError = false;
	   try  {
	        if ( ps0 != null ) {
	            ps0.close();
	        }
	   }
	   catch (SQLException sqlex) {
	   		strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
	   		bError = true;
	   }
	   ps0 = null;
	   // Saved because closeConnections starts strError over.
	   String strStmtError = strError;
	   boolean bConnOk = closeConnections();
	   strError = strStmtError + strError;
	   // Raised only after both resources have been released, carrying both error texts.
	   if(bError || !bConnOk)
	   		throw new SQLException(strError);
	}

    private void prepare(int nBrowseMode)
		    throws SQLException,GcqsQuerySystemException
    {
        	// A block-count mismatch fails with code 6 before the pool is touched.
        	if (vArguments.size() != 1)
           		throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

	        if (!openConnections())
		        throw new SQLException(strError);

String sQuery = "SELECT DISTINCT (ID_DEGE_ESTADO), CENBDT_TRASLATE_TEXT(DES_ESTADO, 'LAN_i18N') AS DES_ESTADO  "+
"      FROM CENOPE_DEGE_ESTADOS_GEN        "+
"  ORDER BY ID_DEGE_ESTADO";

				// Rewrites the placeholder inside the CENBDT_TRASLATE_TEXT call, e.g. 'LAN_i18N'
				// becomes 'ES' for a user with es.
				sQuery =  CENOPE_MET_DEGE_LISTESTADOS.replaceLanguage(sQuery,  "LAN_i18N", strLanguageUser);

		    		ps0 = conndbcenope.prepareStatement(sQuery,nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				ps0.setMaxRows(0);
    }
	
	// Replaces every occurrence of aOldPattern in aInput with aNewPattern
	public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern){
	  // Without this guard an empty pattern would match at startIdx forever; the input comes back
	  // unchanged instead.
	  if ( aOldPattern.equals("") ) {
		  return aInput;
	  }
	  StringBuffer result = new StringBuffer();
	  int startIdx = 0;
	  int idxOld = 0;
	  // Copies the text up to each match, then the replacement, then skips the pattern's 8
	  // characters when the pattern is LAN_i18N; the tail after the last match is added after the
	  // loop.
	  while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) {
		  result.append(aInput.substring(startIdx, idxOld));
		  result.append(aNewPattern);
		  startIdx = idxOld + aOldPattern.length();
	  }
	  result.append(aInput.substring(startIdx));
	  return result.toString();
	}

	
    	 private boolean openConnections() 
	{
		boolean bOk = true;
        strError = new String();

		if (!bSetConnection) {
		 try {

	         // Asks the pool only when no connection is held yet.
	         if (conndbcenope == null) {
	            conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_LISTESTADOS");
			}

		 }
		 catch (Exception excp) {
			strError = strError + "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		 }
		}

		return bOk;
    	 }
    	 
   	 private boolean closeConnections() 
	{
		boolean bOk = true;
        strError = new String();

		if (!bSetConnection) {
		 try {

	         if (conndbcenope != null) {
	            refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_LISTESTADOS", conndbcenope);
			}

		 }
		 catch (Exception excp) {
			strError = strError + "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		 }

		 // Nulled even after a failed release, so the next open fetches a new connection.
		 conndbcenope = null;

		}

		return bOk;
    	 }


     private boolean executeQuerys()
     throws GcqsQuerySystemException
     {
    	try {
            Vector vResultSetAux = new Vector(1);
        	Vector vQueryArgument = null;
            Vector vResultSetQuery = null;

    	vQueryArgument = (Vector) vArguments.get(0);

        	// Any value in the block fails with code 1.
        	if (vQueryArgument.size() != 0)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");


	
     		vResultSetQuery = new Vector(2);
	     	vResultSetQuery.add(0, "CENOPE_QRY_DEGE_LISTESTADOS");
	     	// The ResultSet stays tied to ps0 and closes at the next closeStatements.
	     	vResultSetQuery.add(1, ps0.executeQuery());
     			vResultSetAux.add(0, vResultSetQuery);

	     	vResultSet = vResultSetAux;

           	return true;
        }
     	catch (SQLException sqlex) {
			// SQL errors map to -1, GcqsQuerySystemException passes through, and other failures
			// such as a bad cast map to -2.
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
     	}
     	catch (GcqsQuerySystemException ex) {
     		throw ex;
     	}
        catch (Exception ex) {
        	throw new GcqsQuerySystemException(-2L, ex.toString());
        }
      }
 }
