/*
 * Given one permit id, finds the permits whose box assignments cover a box holding one of that
 * permit's assigned keys, and returns each one's id and state. It follows the same execute cycle:
 * close the previous statement and pooled connection, open a connection from the "dbcenope" pool
 * unless setConnection supplied one, prepare, bind the id and store the ResultSet. Callers then
 * read it through getResultSet("CENOPE_QRY_PTCC_CHECK_STATUS_CHANGE_KEYS") or getResults.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

public class CENOPE_MET_PTCC_CHECK_STATUS_CHANGE_KEYS implements IExecutorMethod {
	// Private variables definition ----------------------------------------
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Exactly one block holding one numeric String is accepted by prepare and executeQuerys.
	 */
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * After setConnection the connection is owned by the caller, and this flag stays true for the
	 * object's life.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement preparedStatement = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	// Ctor definition -----------------------------------------------------
	public CENOPE_MET_PTCC_CHECK_STATUS_CHANGE_KEYS () {
	return;
	}


	// Public methods definition -------------------------------------------
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
	  strMethodName = strMethod;
	  // Throws if the language is null; the upper-cased value feeds replaceLanguage in prepare.
	  strLanguageUser = strLanguage.toUpperCase();
	  vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Releases any pooled connection first, because the flag is still false at this point.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Reads index 1 of the first entry, so execute must have succeeded first; unknown names
		// give code 13.
		if (strQueryName.equals("CENOPE_QRY_PTCC_CHECK_STATUS_CHANGE_KEYS"))
			return (ResultSet) ((Vector) (vResultSet.get(0))).get(1);
		else
			throw new NameNotFoundException(13L,strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
	  try
	  {
		// The previous statement, and with it any ResultSet it produced, is closed before the new
		// query is prepared.
		closeStatements();
		prepare(nBrowseMode);
		return executeQuerys();
	  }
	  catch (GcqsQuerySystemException ex) {throw ex;}
	  catch (java.sql.SQLException ex)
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
        // If this cleanup throws, the new method name and arguments are not stored.
        closeStatements();
		strMethodName = strMethod;
		vArguments = vArgumentsParam;
		prepare(nBrowseMode);
		return executeQuerys();
	  }
	  catch (GcqsQuerySystemException ex) {throw ex;}
	  catch (java.sql.SQLException ex)
	  {
		throw new GcqsQuerySystemException(-1L,ex.toString());
	  }
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	 * Attempts both closes before throwing, and the message combines both failures.
	 */
	public void closeStatements() throws java.sql.SQLException
	{
		strError = new String();
		boolean bError = false;

		try
		{
			if (preparedStatement != null) preparedStatement.close();
		}
		catch (java.sql.SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", " + "Error code=" + sqlex.getErrorCode() + ", " +
									"State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Cleared even on a failed close, so the statement is never closed twice.
		preparedStatement = null;

		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new java.sql.SQLException(strError);
	}


	// Private methods definition -------------------------------------------
	private void prepare(int nBrowseMode)	throws java.sql.SQLException, GcqsQuerySystemException
	{
		// A mismatch between argument blocks and the single query gives code 6.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new java.sql.SQLException(strError);

		// Starts from the given permit's key assignments, follows each key to its box, then joins
		// every box assignment on that box to its permit. With no DISTINCT, a permit appears once
		// per matching combination; for example, two of the permit's keys in one box assigned to
		// permit 7 give two rows for 7.
		String sQuery = "SELECT    CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO,    CENOPE_PTCC_PERM_TRABAJO.ID_ESTADO   FROM    CENOPE_PTCC_LLAVE_ASIG,    CENOPE_PTCC_LLAVES,    CENOPE_PTCC_BUZON_ASIG,    CENOPE_PTCC_PERM_TRABAJO   WHERE    CENOPE_PTCC_LLAVE_ASIG.ID_PERM_TRABAJO = ?    AND CENOPE_PTCC_LLAVE_ASIG.ID_LLAVE = CENOPE_PTCC_LLAVES.ID_LLAVE    AND CENOPE_PTCC_LLAVES.ID_BUZON = CENOPE_PTCC_BUZON_ASIG.ID_BUZON    AND CENOPE_PTCC_BUZON_ASIG.ID_PERM_TRABAJO = CENOPE_PTCC_PERM_TRABAJO.ID_PERM_TRABAJO";
		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
		preparedStatement = conndbcenope .prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		preparedStatement.setMaxRows(0);
		}

	// Replaces every occurrence of aOldPattern in aInput with aNewPattern
	public static  String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
     // An empty pattern would make indexOf match at every index forever, so the input comes back
     // unchanged.
     if (aOldPattern.equals("")) 
        return aInput;
     StringBuffer result = new StringBuffer();
     int startIdx = 0;
     int idxOld = 0;
     // Each search starts after the previous match, so with pattern "XX", "XXX" is replaced once
     // and the last "X" is kept.
     while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) 
     {      
     	result.append(aInput.substring(startIdx, idxOld));            
        result.append(aNewPattern);      
        startIdx = idxOld + aOldPattern.length();
     }
    // Copies the rest after the final match, or the full input when there was no match.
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
				// Only fetches from the pool when no connection is held. A failure is returned as
				// false, with the message in strError.
				if (conndbcenope == null)
					conndbcenope= refPool .getConnection("dbcenope", "CENOPE_MET_PTCC_CHECK_STATUS_CHANGE_KEYS" );

			}
			catch (Exception excp) {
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

		// A caller-supplied connection skips this block and stays open.
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope != null) refPool .freeConnection("dbcenope", "CENOPE_MET_PTCC_CHECK_STATUS_CHANGE_KEYS", conndbcenope);
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Reset even when freeing fails, so the next open fetches a new connection.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys () throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);

			Vector vQueryArgument = (Vector)vArguments.get(0);
			// Code 1 unless the block holds exactly one value.
			if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

			// Parsed through Double and truncated to long, so "15.9" binds 15. A non-number gives
			// NumberFormatException, reported as code -2.
			preparedStatement.setLong (1, (new Double((String)vQueryArgument.get(0))).longValue());


			Vector vResultSetQuery = new Vector(2);
			// Index 0 holds the name and index 1 the ResultSet, the layout getResultSet expects.
			vResultSetQuery.add(0, "CENOPE_QRY_PTCC_CHECK_STATUS_CHANGE_KEYS" );
			vResultSetQuery.add(1, preparedStatement.executeQuery(  ));
			vResultSetAux.add(0, vResultSetQuery);

			// Replaced only on success, so a failed run keeps the earlier Vector.
			vResultSet = vResultSetAux;
			return true;
		}
		catch (java.sql.SQLException sqlex) {throw new GcqsQuerySystemException(-1L,sqlex.toString());}
		catch (GcqsQuerySystemException ex) {throw ex;}
		catch (Exception ex) {throw new GcqsQuerySystemException(-2L,ex.toString());}
	}
}
