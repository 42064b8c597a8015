/*
 * For one permit id, runs a read-only query that counts the isolation-action, box-assignment and
 * key-assignment rows referencing that permit. Each execute closes the previous statement and
 * pooled connection. It then prepares the query on a connection from the "dbcenope" pool, or on
 * one passed to setConnection, binds the id and stores the ResultSet for
 * getResultSet("CENOPE_QRY_PTCC_CHECK_STATUS_CHANGE_BOX"). Before preparing, the query text passes
 * through replaceLanguage with the upper-cased language from init.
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

public class CENOPE_MET_PTCC_CHECK_STATUS_CHANGE_BOX implements IExecutorMethod {
	// Private variables definition ----------------------------------------
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Must hold exactly one block, which itself holds one String that parses as a number.
	 */
	private Vector vArguments = null;
	/**
	 * One entry after a run: a Vector of query name and ResultSet; null before any run.
	 */
	private Vector vResultSet = null;
	/**
	 * When true, the connection belongs to the caller and is never fetched from or returned to the
	 * pool here.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement preparedStatement = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	// Ctor definition -----------------------------------------------------
	public CENOPE_MET_PTCC_CHECK_STATUS_CHANGE_BOX () {
	return;
	}


	// Public methods definition -------------------------------------------
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
	  strMethodName = strMethod;
	  // init needs a non-null language because it is upper-cased here; for example "es" becomes
	  // "ES".
	  strLanguageUser = strLanguage.toUpperCase();
	  vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Called while the flag is still false, so a connection held from the pool is returned
			// before being replaced.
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
		// Only this one name is served, and only after a successful execute; other names give code
		// 13.
		if (strQueryName.equals("CENOPE_QRY_PTCC_CHECK_STATUS_CHANGE_BOX"))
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
		// Closing first also closes the ResultSet from the previous run.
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
		preparedStatement = null;

		// The saved text survives because closeConnections resets strError.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Both cleanup steps have run by now, so one failure does not keep the other from
		// happening.
		if (bError || !bConnOk)
			throw new java.sql.SQLException(strError);
	}


	// Private methods definition -------------------------------------------
	private void prepare(int nBrowseMode)	throws java.sql.SQLException, GcqsQuerySystemException
	{
		// Code 6 unless there is exactly one argument block for the single query.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new java.sql.SQLException(strError);

		// Each count is a correlated subquery on the outer permit row. A permit with no linked
		// rows gives 0, 0, 0, and an id with no permit row gives no rows at all.
		String sQuery = "SELECT (select COUNT(id_perm_trabajo) from CENOPE_PTCC_ACC_AISLAMIENTO where id_perm_trabajo = p.id_perm_trabajo) as num_acc,   (select COUNT(id_perm_trabajo) from CENOPE_PTCC_BUZON_ASIG where id_perm_trabajo = p.id_perm_trabajo ) as num_buzon,   (select COUNT(id_perm_trabajo) from CENOPE_PTCC_LLAVE_ASIG where id_perm_trabajo = p.id_perm_trabajo) as num_llaves   FROM cenope_ptcc_perm_trabajo p   WHERE p.id_perm_trabajo = ?";
		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
		preparedStatement = conndbcenope .prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		preparedStatement.setMaxRows(0);
		}

	// Replaces every occurrence of aOldPattern in aInput with aNewPattern
	public static  String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
     // indexOf with an empty pattern matches at every position and the loop would never end, so
     // the input is returned as is.
     if (aOldPattern.equals("")) 
        return aInput;
     StringBuffer result = new StringBuffer();
     int startIdx = 0;
     int idxOld = 0;
     // Matches are found left to right from just past the previous one. For ("a_X_b_X", "X",
     // "ES"): a match at 2 appends "a_ES", then a match at 6 appends "_b_ES", giving "a_ES_b_ES".
     while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) 
     {      
     	result.append(aInput.substring(startIdx, idxOld));            
        result.append(aNewPattern);      
        // Skipping the whole pattern means replaced text is never rescanned and matches never
        // overlap.
        startIdx = idxOld + aOldPattern.length();
     }
    // Appends the text after the last match, or the whole input when nothing matched.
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
				if (conndbcenope == null)
					conndbcenope= refPool .getConnection("dbcenope", "CENOPE_MET_PTCC_CHECK_STATUS_CHANGE_BOX" );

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

		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope != null) refPool .freeConnection("dbcenope", "CENOPE_MET_PTCC_CHECK_STATUS_CHANGE_BOX", conndbcenope);
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeing failed, so the next run asks the pool for a new connection.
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
			// Code 1 unless exactly one value is given.
			if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

			// The id is parsed as a double and truncated, so "42" and "42.7" both bind 42. A
			// non-numeric or non-String value is reported as code -2.
			preparedStatement.setLong (1, (new Double((String)vQueryArgument.get(0))).longValue());


			Vector vResultSetQuery = new Vector(2);
			// getResultSet relies on the name at index 0 and the ResultSet at index 1.
			vResultSetQuery.add(0, "CENOPE_QRY_PTCC_CHECK_STATUS_CHANGE_BOX" );
			vResultSetQuery.add(1, preparedStatement.executeQuery(  ));
			vResultSetAux.add(0, vResultSetQuery);

			vResultSet = vResultSetAux;
			return true;
		}
		catch (java.sql.SQLException sqlex) {throw new GcqsQuerySystemException(-1L,sqlex.toString());}
		catch (GcqsQuerySystemException ex) {throw ex;}
		catch (Exception ex) {throw new GcqsQuerySystemException(-2L,ex.toString());}
	}
}
