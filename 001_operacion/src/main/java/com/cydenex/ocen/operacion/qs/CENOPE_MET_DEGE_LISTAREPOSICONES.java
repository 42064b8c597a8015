/*
 * Runs one fixed read-only query that lists codes and short descriptions from CENBDT_TABLA for a
 * single table id, keeping rows in the user's language or with no language. init stores the
 * language and the argument blocks. Each execute closes the previous statement and pooled
 * connection, prepare checks the block count, opens a connection, inserts the language and
 * prepares the statement, and executeQuerys runs it. The result is kept in vResultSet as a
 * query-name and ResultSet pair, which getResultSet and getResults hand out. Connections come from
 * the pool unless setConnection supplied one, which this class then never fetches or frees.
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

public class CENOPE_MET_DEGE_LISTAREPOSICONES implements IExecutorMethod{

	/**
	 * Holds error text from the last close or open; openConnections and closeConnections reset it,
	 * so closeStatements saves the statement part before calling closeConnections.
	 */
	private String strError = null;
	private String strMethodName = null;
   
	/**
	 * Argument blocks, one Vector per query; this class runs one query, so there must be exactly
	 * one block, and that block must be empty.
	 */
	private Vector vArguments = null;
	/**
	 * Null until a query succeeds, then a one-element Vector whose entry is a two-element Vector:
	 * the query name at index 0 and the open ResultSet at index 1.
	 */
	private Vector vResultSet = null;
	/**
	 * Once true, openConnections and closeConnections skip their pool work, so a caller-supplied
	 * connection is neither replaced nor returned.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement ps0 = null;
    private Pool refPool = Pool.getInstance();
    
   	      private Connection conndbcenope = null;

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
    	strMethodName = strMethod;
        // Upper-cases the language and doubles each single quote so the value stays inside the
        // quoted SQL literal it is pasted into, e.g. es becomes ES.
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn)
    {
    	if (conn == null) {
        	return;
    	}
    	// Returns any pooled connection held so far before adopting the caller's; if a caller
    	// connection was already set this does nothing and the old one is simply replaced.
    	closeConnections();
    	conndbcenope = conn;
        bSetConnection = true;
    }

    public Vector getMaxNumberOfRecords()
    {
    	Vector vMaxNumberOfRecords = new Vector(1);
    	// A single entry of 0, matching setMaxRows(0) in prepare, where zero means no row limit.
    	vMaxNumberOfRecords.add(0,new Integer(0));

    	return vMaxNumberOfRecords;
   	}

    public ResultSet getResultSet(String strQueryName)
      throws NameNotFoundException
      {
          if (strQueryName.equals("CENOPE_QRY_DEGE_LISTAREPOSICIONES"))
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
            // Closing first releases the statement and connection of any earlier run, which also
            // closes that run's ResultSet; a close failure becomes code -1 and nothing runs.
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
            // Assigned only after the close succeeds, so a failed close leaves the previous method
            // name and arguments in place.
            strMethodName = strMethod;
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
	   // closeConnections resets strError, so the statement error is kept here and placed in front
	   // of the connection error.
	   String strStmtError = strError;
	   boolean bConnOk = closeConnections();
	   strError = strStmtError + strError;
	   // Both the statement and the connection are released before the combined failure is thrown.
	   if(bError || !bConnOk)
	   		throw new SQLException(strError);
	}

    private void prepare(int nBrowseMode)
		    throws SQLException,GcqsQuerySystemException
    {
        	// Checked before any connection is opened, so a wrong block count fails with code 6
        	// without touching the pool.
        	if (vArguments.size() != 1)
           		throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

	        if (!openConnections())
		        throw new SQLException(strError);

String sQuery = "SELECT COD AS COD_REPOSICIONES, DES AS DES_CORT_REPOSICIONES  FROM CENBDT_TABLA WHERE "+
" IDTAB = 'O00' AND (COD_IDIOMA = 'LAN_i18N' OR COD_IDIOMA IS NULL) ORDER BY COD";

				// Each LAN_i18N placeholder becomes the user language, turning the filter into
				// COD_IDIOMA = 'ES' OR COD_IDIOMA IS NULL for a user with es.
				sQuery =  CENOPE_MET_DEGE_LISTAREPOSICONES.replaceLanguage(sQuery,  "LAN_i18N", strLanguageUser);

		    		ps0 = conndbcenope.prepareStatement(sQuery,nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				ps0.setMaxRows(0);
    }
	
	// Replaces every occurrence of aOldPattern in aInput with aNewPattern
	public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern){
	  // An empty pattern would match at every index without advancing startIdx, so the input is
	  // returned unchanged.
	  if ( aOldPattern.equals("") ) {
		  return aInput;
	  }
	  StringBuffer result = new StringBuffer();
	  int startIdx = 0;
	  int idxOld = 0;
	  // Each match appends the text before it plus the replacement and resumes after the match;
	  // for A=LAN_i18N with ES, idxOld is 2, startIdx becomes 10, and the empty tail is appended
	  // after the loop.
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

	         // Reuses a held connection; the pool is asked only when none is open.
	         if (conndbcenope == null) {
	            conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_LISTAREPOSICONES");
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
	            refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_LISTAREPOSICONES", conndbcenope);
			}

		 }
		 catch (Exception excp) {
			strError = strError + "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		 }

		 // Cleared even when freeing failed, so the next open asks the pool again.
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

        	// The query has no placeholders, so any value in the block fails with code 1.
        	if (vQueryArgument.size() != 0)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");


	
     		vResultSetQuery = new Vector(2);
	     	vResultSetQuery.add(0, "CENOPE_QRY_DEGE_LISTAREPOSICIONES");
	     	vResultSetQuery.add(1, ps0.executeQuery());
     			vResultSetAux.add(0, vResultSetQuery);

	     	// Set only after the query runs, so a failed run leaves the reference from the
	     	// previous run.
	     	vResultSet = vResultSetAux;

           	return true;
        }
     	catch (SQLException sqlex) {
			// SQL errors map to code -1, GcqsQuerySystemException passes through, and any other
			// failure, such as a block that is not a Vector, maps to -2.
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
