/*
 * Runs one fixed read-only query that counts distinct COD_INDISP values in CENOPE_INGE_INDISP
 * linked through CENOPE_INGE_TRAMOS to one ID_INGE_INCIDENCIA. It returns a single flag column,
 * borrable, as an open cursor to the query system. init stores the caller's language in upper
 * case, and prepare substitutes it for the LAN_i18N token in the SQL text through replaceLanguage
 * before preparing. The cursor is kept in vResultSet under the query name for getResultSet. The
 * connection comes from the pool as dbcenope unless setConnection supplied one, which this class
 * then never opens or frees.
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

public class CENOPE_QRY_INGE_INDISP_ASSOCIATED_ALL implements IExecutorMethod 
{

	private String 			strError 		= null;
	private String 			strMethodName 	= null;  
	private Vector 			vArguments 		= null;
	private Vector 			vResultSet 		= null;
	private boolean 		bSetConnection 	= false;
	/**
	 * Upper-cased language from init, substituted for LAN_i18N in the SQL text by prepare.
	 */
	private String          strLanguageUser   = null;

	private PreparedStatement ps0 		= null;
	private Pool 			refPool = Pool.getInstance();
	private Connection		conndbcenope 	= null;


	// CONSTRUCTOR OF CLASS ----------------------------------------------------------------------------
	public CENOPE_QRY_INGE_INDISP_ASSOCIATED_ALL()	
	{
	}

	// METHOD CALLED TO INIT DISCREET LOGIC QUERY SYSTEM
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, 
	                        long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName 			= strMethod;
		// init needs a non-null language, since toUpperCase is called on it; "es" becomes "ES".
		strLanguageUser         = strLanguage.toUpperCase();
		vArguments 				= vArgumentValues;
	}

	// METHOD CALLED TO RECEIVE EXTERNAL CONNECTION -------------------------------------------------------
	public void setConnection(Connection conn)		
	{
		if (conn != null)
		{
			// Frees any pooled connection before the external one takes its place; a null argument
			// changes nothing.
			closeConnections();
			conndbcenope 	= conn;
			bSetConnection 	= true;
		}
	}


	// METHOD TO RECEIVE MAXIMUM NUMBER OF RECORDS TO RETURN ---------------------------------------------
	public Vector getMaxNumberOfRecords()
	{

	    Vector vMaxNumberOfRecords = new Vector(1);

	    vMaxNumberOfRecords.add(0, new Integer(0));

    	return vMaxNumberOfRecords;
	}


	// METHOD TO RECEIVE CURSOR ---------------------------------------------------------------------
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{

		// Any other name gives NameNotFoundException code 13, and a lookup before a successful
		// execute fails on the null vResultSet.
		if (strQueryName.equals("CENOPE_QRY_INGE_INDISP_ASSOCIATED_ALL"))
		{
		  // Get ResultSet
		  return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
		}
		else
		{
		  throw new NameNotFoundException(13L, strQueryName);
		}
	}


	// METHOD CALLED TO EXECUTE QUERYS CONFIGURED IN QUERY SYSTEM ------------------------------------------
	public boolean execute() throws GcqsQuerySystemException
	{
	    return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	// METHOD CALLED TO EXECUTE QUERYS CONFIGURED IN QUERY SYSTEM ------------------------------------------
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// This path calls prepare without closeStatements, so the previous statement is closed
			// inside prepare and any pooled connection already held is reused.
			prepare(nBrowseMode);
		  return executeQuerys();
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

	// OTHER METHOD CALLED TO EXECUTE QUERYS CONFIGURED IN QUERY SYSTEM ---------------------------------------
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
	    return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

	// OTHER METHOD CALLED TO EXECUTE QUERYS CONFIGURED IN QUERY SYSTEM ---------------------------------------
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Releases the previous statement, its cursor and the pooled connection before the new
			// arguments are checked.
			closeStatements();
			strMethodName 	= strMethod;
			vArguments 		= vArgumentsParam;
			prepare(nBrowseMode);
		  
      return executeQuerys();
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

	// METHOD TO RECEIVE EXECUTION RESULTS ----------------------------------------------------------------------
	public Vector getResults()
	{
		return vResultSet;
	}

	// METHOD TO CLOSE STATEMENTS ----------------------------------------------------------------------------
	public void closeStatements() throws SQLException
	{
		strError  = new String();
		boolean   bError    = false;

	    
		try    {	if (ps0 != null) ps0.close();	}
		catch (SQLException sqlex)	{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + 
													", State=" + sqlex.getSQLState() + "\r\n";
			bError   = true;
		}
		ps0 = null;

		// closeConnections resets strError, so the statement message is saved first and put in
		// front of any pool message.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if  (bError || !bConnOk ) throw new SQLException(strError);	

	}

	// METHOD TO PREPARE STATEMENT -------------------------------------------------------------------------------
	private void prepare(int nBrowseMode)  throws SQLException, GcqsQuerySystemException
	{
		// Check size of arguments Vector and number of querys
		if (vArguments.size() != 1)
		{
			throw new GcqsQuerySystemException(6L,
								"Arguments blocks and number queries do not match");
		}

		if (!openConnections() )		throw new SQLException(strError);

		// decode turns the count into a flag: borrable is 1 when no COD_INDISP is linked to the
		// incidence's sections and 0 otherwise, so a count of 3 gives 0. The query returns one
		// row, because COUNT without GROUP BY always yields one row.
		String sQueryToken0 = 

"select decode (cont1,0,1,0) as borrable   " +   
" from   " +    
" (select count (distinct COD_INDISP) as cont1   " +    
" from CENOPE_INGE_INDISP where ID_INGE_TRAMOS in   " +   
" (SELECT ID_INGE_TRAMOS FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_INCIDENCIA =? ))aux";

		// Every LAN_i18N occurrence in the text is replaced by the upper-cased language before the
		// statement is prepared.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		// Releases a statement left from an earlier call on this object before ps0 is overwritten.
		if (ps0 != null) { ps0.close(); ps0 = null; }
		ps0 =  conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);

	}

    /**
     * Returns aInput with every non-overlapping occurrence of aOldPattern replaced by aNewPattern,
     * scanning left to right. For example, "A_X_B_X" with pattern "X" and new text "ES" gives
     * "A_ES_B_ES". An empty pattern returns the input unchanged, which also keeps indexOf from
     * matching at the same position forever.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
     if (aOldPattern.equals("")) 
     {
      return aInput;
     }
     StringBuffer result = new StringBuffer();
     int startIdx = 0;
     int idxOld = 0;
     while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) 
     {
      result.append(aInput.substring(startIdx, idxOld));
      result.append(aNewPattern);
      // The search resumes in aInput past the matched pattern, so matches never overlap and
      // inserted text is never rescanned.
      startIdx = idxOld + aOldPattern.length();
     }
     // Appends the tail after the last match, or the whole input when there was no match.
     result.append(aInput.substring(startIdx));
     return result.toString();
    }


  // ROUTINES TO OPEN AND CLOSE CONNECTIONS-----------------------------------------------------------------------

	// Open connections
	private boolean openConnections()
	{
		boolean		bOk = true;
		
		strError  = new String();

		if (!bSetConnection) 
		{
		  try
		  {
		      // Open connection CENOPE
		      if (conndbcenope == null)
		      {
		          // A connection is borrowed only when none is held, so one kept from an earlier
		          // call is reused.
		          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_QRY_INGE_INDISP_ASSOCIATED_ALL");
		      }
		  }
		  catch (Exception excp) 
		  {
	        strError += "Msg=" + excp.getMessage()  + "\r\n";
            bOk       = false;
		  }
		}

		return bOk;
	}

	// Close connections
	private boolean closeConnections()
	{	
		boolean		bOk = true;
		
		strError  = new String();

		if (!bSetConnection) 
		{
		  try
		  {
	        if (conndbcenope != null) {   refPool.freeConnection("dbcenope", "CENOPE_QRY_INGE_INDISP_ASSOCIATED_ALL", conndbcenope);   }
		  }
		  catch (Exception excp) 
		  {
	        strError += "Msg=" + excp.getMessage()  + "\r\n";
            bOk       = false;
		  }

		  // The reference is dropped whether or not the pool accepted it back.
		  conndbcenope = null;
		}

		return bOk;
	}

    // EXECUTE QUERY ----------------------------------------------------------------------
	private boolean executeQuerys()throws GcqsQuerySystemException
	{
		try
		{
		    // The single argument, the incidence id, is parsed as a Double and truncated to a
		    // long, so "40.0" binds 40. A non-numeric value becomes code -2, and a block with
		    // other than one argument gives code 1.
		    Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument; 

	        // Vector with method arguments 
            vQueryArgument = (Vector) vArguments.get(0);
            // Check number of arguments
	        if (vQueryArgument.size() != 1)	throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
             // Control variable assignation
            ps0.setLong(1, (new Double((String)(vQueryArgument.get(0)))).longValue());
            // Query execution
            {
                // Query execution and include query name and cursor
                Vector vResultSetQuery = new Vector(2);
                vResultSetQuery.add(0, "CENOPE_QRY_INGE_INDISP_ASSOCIATED_ALL");
                vResultSetQuery.add(1, ps0.executeQuery());
                vResultSetAux.add(0, vResultSetQuery);
            }
            // Replaced only after the query ran, so a failed call leaves the earlier results in
            // place.
            vResultSet = vResultSetAux;
		}
		catch (SQLException sqlex)
		{  
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)
		{  
			throw ex;
		}
		catch (Exception ex)
		{
			// Other runtime failures, such as an unparsable id or a non-String argument, become
			// code -2.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
		return true;
	}

}
