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

/**
   Query system method returning the criteria related to an event type.
**/
public class CENOPE_MET_RELA_TIPO_EVE_CRIT implements IExecutorMethod
{

	/**
	 * Error text of the last open or close step. Each of them resets it first, so only the latest
	 * failure is reported.
	 */
	private String strError = null;
	//-------------------------------------------------------------------------
	//  Method fields
	//-------------------------------------------------------------------------

	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set once a caller supplies a connection. From then on this instance never takes from or
	 * returns to the pool, and closing that connection is left to the caller.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;

	private PreparedStatement ps = null;
	
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;


	/**
	 * An empty constructor
	 */
	
	public CENOPE_MET_RELA_TIPO_EVE_CRIT()
		{
		}


	/**
	* Initialize the method: store information about caller
	* @param strMethod java.lang.String, method name
	* @param vArgumentValues Vector, arguments passed to the method
	* @param lUserId long, user identifier
	* @param strUserName java.lang.String, user name
	* @param lProfileId long, user profile identifier
	* @param strLanguage java.lang.String, user language
	* @param strCountry java.lang.String, user country
	**/
	public void init (String strMethod,
		Vector vArgumentValues,
		long lUserId,
		String strUserName,
		long lProfileId,
		String strLanguage,
		String strCountry)
	{
		strMethodName = strMethod;
		// A null language throws NullPointerException here. The upper-cased value replaces each
		// LAN_i18N token in the SQL built by prepare.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	/**
	   Sets a connection for the method to use.
	   @param conn java.sql.Connection
	*/
	public void setConnection(Connection conn)
	{
		// A null connection is ignored. Any pooled connection held so far is returned first, while
		// bSetConnection is still false, so it goes back to the pool.
		if (conn != null)
		{
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	* Retrieved the maximums number of records allowed for all querys.
	* @return Vector, first item: java.lang.Integer, maximum number of records allowed
	**/
	public Vector getMaxNumberOfRecords()
	{
		// Zero matches the setMaxRows(0) in prepare, which JDBC reads as no row limit.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	* Return the required java.sql.ResultSet asociated to the name of the query passed
	* by parameter.
	* @param strQueryName java.lang.String, query name
	* @return java.sql.ResultSet, Resultset associated to the query name
	* @throws NameNotFoundException, throws if the query name is unknown
	**/
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Only this query name is known. vResultSet is null until an execute succeeds, so calling
		// this earlier throws NullPointerException.
		if (strQueryName.equals("CENOPE_QRY_RELA_TIPO_EVE_CRIT"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13, strQueryName);
	}

	/**
	* Execute the method into SQL/J data execution of querys containing inside
	* @return boolean
	* @throws GcqsQuerySystemException
	**/
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	* Execute the method specifying scroll and read only mode for the ResultSet
	* associated after the statement part of the method is executed
	* @param nBrowseMode int, browse mode (TYPE_SCROLL_INSENSITIVE, READ_ONLY, ...)
	* @return boolean, true if successful
	* @throws GcqsQuerySystemException
	**/
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			// Uses the arguments stored by init. Without a prior init, vArguments is null and
			// prepare throws a NullPointerException that is not wrapped.
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			// Rethrown as is so its own code survives. Only SQL errors are mapped to code -1.
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}


	/**
	* Execute the method supplying name of the method and arguments
	* @param strMethod java.lang.String, method name
	* @param vArgumentsParam Vector, arguments passed to the method
	* @return boolean
	* @throws GcqsQuerySystemException
	**/
	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}


	/**
	* Execute the method specifying scroll and read only mode for the ResultSet
	* associated after the statement part of the method is executed
	* @param strMethod java.lang.String, method name
	* @param vArgumentsParam Vector, arguments passed to the method
	* @param nBrowseMode int, browse mode (TYPE_SCROLL_INSENSITIVE, READ_ONLY, ...)
	* @return boolean
	* @throws GcqsQuerySystemException
	**/
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
		throws GcqsQuerySystemException
	{
		try
		{
			// Closes the previous statement and, for a pooled connection, returns it so prepare
			// takes a fresh one. A failure here aborts the call with code -1.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			// prepare checks the block count of the new arguments, stored above.
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	/**
	* Return the resulset vector containing the data manipulated by the statement in the
	* method.
	* @return Vector, for every entry contains a vector with the query name (String)
	* and the ResultSet asociated
	**/
	public Vector getResults()
	{
		// Null before the first successful execute. The ResultSet inside stays open until the
		// statement is closed.
		return vResultSet;
	}

	/**
	   Closes the prepared statements used by the query system.
	   @exception SQLException
	*/
	public void closeStatements() throws SQLException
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
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
			            ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		// Cleared even when close failed, so the same statement is never closed twice.
		ps = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ((bError) || (bConnOk==false))
			throw new SQLException(strError);
	}


	//-------------------------------------------------------------------------
	//  Private helper methods
	//-------------------------------------------------------------------------

	/**
	* Prepare the method with the scroll mode and other details of prepared statements.
	* @param nBrowseMode int, browse mode (TYPE_SCROLL_INSENSITIVE, READ_ONLY, ...)
	* @throws GcqsQuerySystemException
	* @throws SQLException
	**/
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		//Check sequence or queries count
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		//Connects to the following logical bases
		if (openConnections() == false)
			throw new SQLException(strError);

		// One placeholder, bound as a String from the single argument in executeQuerys.
		String sQuery = "SELECT DES_CRITERIO, " + 
						  "   VISIBLE, " + 
						  "   DES_CRITERIO_VISIBLE AS NOM_CRITERIO " + 
						  "  FROM CENOPE_RELA_TIPO_EVE_CRIT " + 
						  "  WHERE COD_TIPO_EV_ACT = ?";
		
		
		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
		// nBrowseMode becomes the ResultSet type. Concurrency is always read-only.
		ps = conndbcenope.prepareStatement (sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows(0);
	}

	/**
	   Replaces a sub-String with another String in given String
	   @param aInput A String containing target String
	   @param aOldPattern The String to be replaced
	   @param aNewPattern The String to replace
	   @return A String with old pattern replaced with the new pattern
	   @exception NullPointerException
	**/
	public static String replaceLanguage( String aInput, // -- starting input String
	                           String aOldPattern, // -- pattern to be replaced
	                           String aNewPattern ) { // -- replacement

	    // An empty pattern would match at every index without advancing startIdx and loop forever,
	    // so the input is returned unchanged. Null arguments throw NullPointerException.
	    if (aOldPattern.equals("")) {
	      return aInput;
	    }
	    // -- a buffer for results
	    StringBuffer result = new StringBuffer();
	    // -- startIdx and idxOld delimit various chunks of aInput; these
	    // -- chunks always end where aOldPattern begins
	    int startIdx = 0;
	    int idxOld = 0;
	    // Matches are replaced left to right without overlap, and inserted text is not rescanned.
	    // For example, "aaa" with "aa" replaced by "b" gives "ba".
	    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
	      result.append( aInput.substring( startIdx, idxOld ) );
	      result.append( aNewPattern );
	      // -- we processed an old-pattern; jump to the end of pattern
	      startIdx = idxOld + aOldPattern.length();
	    }
	    // -- append the processed String chunk to the input String to final results
	    result.append( aInput.substring( startIdx ) );
	    return result.toString();
	}


	/**
	   Open SQL/J connection and database link connection to connect to the logical bases.
	   @return boolean, true if successful
	*/
		
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
			
		if (bSetConnection == false)
		{
			try
			{
				// A pooled connection is taken once and reused by later executes until
				// closeStatements returns it.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_TIPO_EVE_CRIT");
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
			
	 	return bOk;
	}

	/**
	   Close the SQL/J connection and database link connections.
	   @return boolean, true if successful
	*/
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
			
		if (bSetConnection == false)
		{
			try
			{
				// Releases only pooled connections, under the same pool name and class name used
				// to take them.
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_TIPO_EVE_CRIT", conndbcenope);
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Cleared even when freeing failed, so a later close never frees it twice.
			conndbcenope = null;
		}
	 
	 	return bOk;
	}

	/**
	   Executes the query and stores its resultset.
	   @return boolean, true if successful; on failure a database exception is thrown
	   @exception GcqsQuerySystemException
	*/
	private boolean executeQuerys()
			throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = null;

			// Block 0 must be a Vector holding exactly one String. A wrong type raises
			// ClassCastException, mapped to code -2.
			vQueryArgument = (Vector)vArguments.get(0);
			//Arguments check
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
	
			//Set query parameters got from args
			ps.setString(1, (String)vQueryArgument.get(0));
			//Fetch
			Vector vResultSetQuery = new Vector(2);

			vResultSetQuery.add(0, "CENOPE_QRY_RELA_TIPO_EVE_CRIT");
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Replaced only after executeQuery succeeds, so a failed run leaves the previous
			// results in place.
			vResultSet = vResultSetAux;
			return true;
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(Exception ex)
		{
			// Any other runtime failure, such as a null argument block, is mapped to code -2.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}







}
