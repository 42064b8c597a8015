/*
 * Loads one row of CENOPE_DEGE_DESCARGOS by its id through the query framework's executor
 * interface. Callers call init, may hand in a connection with setConnection, and then call
 * execute. Each execute closes the previous statement, prepares the SQL on the injected or pooled
 * connection, binds the single id argument and stores the open ResultSet in a nested Vector, which
 * getResults and getResultSet read. closeStatements closes the statement and returns a pooled
 * connection; an injected connection is left open.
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

public class CENOPE_MET_DEGE_INF_TIMER implements IExecutorMethod
{
	private String strError = null;

	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Once this is true, openConnections and closeConnections never touch the pool or clear
	 * conndbcenope.
	 */
	private boolean bSetConnection = false;

	private String strLanguageUser = null;

	 // Query's declaration.
	private PreparedStatement ps0 = null;

	// Connections declaration and initialization
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public CENOPE_MET_DEGE_INF_TIMER()
	{

	}

	public void init(String strMethod, Vector vArgumentValues, long lUserId,
			String strUserName, long lProfileId, String strLanguage,
			String strCountry)
	{
		strMethodName = strMethod;
		// strLanguage must not be null here, because toUpperCase is called on it directly.
		strLanguageUser = strLanguage.toUpperCase();

		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// This runs before the flag is set, so a connection taken from the pool earlier is
			// freed first. A null conn is ignored and keeps the current mode.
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
		if (strQueryName.equals("CENOPE_QRY_DEGE_INF_TIMER"))
		{
			// Element 1 of the first inner Vector built by executeQuerys holds the ResultSet.
			// Before a successful execute, vResultSet is null and this throws
			// NullPointerException.
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}
		throw new NameNotFoundException(
				13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing first keeps a repeated execute from leaving the old statement open. It also
			// frees a pooled connection, which prepare then opens again.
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
			GcqsQuerySystemException gcqsException = new GcqsQuerySystemException(
											  -1L,
											  ex.toString());
			throw gcqsException;
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException
	{
		return execute(strMethod,vArgumentsParam,
					   ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam,
						   int nBrowseMode)
		throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			// Change method's definition arguments.
			strMethodName = strMethod;
			vArguments    = vArgumentsParam;
			prepare(nBrowseMode);

			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L,
										  ex.toString());
		}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	 * Close the prepared statement and free the pooled connection.
	 *
	 * @throws java.sql.SQLException
	 */
	public void closeStatements() throws SQLException
	{
		// Errors from closing the statement collect here first. Because closeConnections resets
		// strError, it is saved and joined again afterwards.
		strError = new String();
		boolean bError = false;

		try
		{
    	if(ps0 != null)
    		ps0.close();
    }
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code="
					+ sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()
					+ "\r\n";
			bError = true;
		}
    // The statement is cleared even if close failed, so the next call does not try to close it
    // again.
    ps0 = null;

		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
		{
			throw new SQLException(strError);
		}
	}

	//-------------------------------------------------------------------------
	//
	// PRIVATE SECTION
	//
	//-------------------------------------------------------------------------

	private void prepare(int nBrowseMode) throws SQLException,
		GcqsQuerySystemException
	{
		// Check arguments value.
		if (vArguments.size() != 1)
				throw new GcqsQuerySystemException(6L,
									  "Arguments blocks and number queries do not match");

		// Open connections to prepared statements.
		if (!openConnections())
		{
			throw new SQLException(strError);
		}

		// DECODE gives IND_AGRUP 0 when exactly one detail row exists and 1 for any other count.
		// For example, 3 rows give 1, and 0 rows also give 1.
		String sQueryToken0 = "SELECT DES.ID_DEGE_DESCARGO,"                                                                    +
							  "    DES.OPTIMIST_LOCK,"                                                                          +
							  "    DECODE((SELECT COUNT(*) FROM CENOPE_DEGE_DETALLE WHERE ID_DEGE_DESCARGO = DES.ID_DEGE_DESCARGO), 1, 0, 1) AS IND_AGRUP,"   +
							  "    DES.ID_DEGE_ESTADO,"                                                                            +
							  "    DES.COD_NODO_ASOCIADO" +
							  "   FROM CENOPE_DEGE_DESCARGOS DES" +
							  "   WHERE ID_DEGE_DESCARGO = ?";

		// Replace the language placeholder with the user's language
		sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);

		ps0 =
			conndbcenope.prepareStatement(sQueryToken0,
										  nBrowseMode,
										  ResultSet.CONCUR_READ_ONLY);
		// Under JDBC, a limit of 0 means the driver caps no rows.
		ps0.setMaxRows(0);
	}
	
	/**
	 * This replaces each non-overlapping match from left to right. For example, "x LAN_i18N y"
	 * with "ES" becomes "x ES y". An empty pattern returns the input as it is, because indexOf("")
	 * always matches and the loop would never end.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
      if (aOldPattern.equals(""))
      {
          return aInput;
      }
      StringBuffer result= new StringBuffer();
      int startIdx = 0;
      int idxOld = 0;
      while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
      {
          result.append(aInput.substring(startIdx, idxOld));
          result.append(aNewPattern);
          startIdx = idxOld + aOldPattern.length();
      }
      result.append (aInput.substring(startIdx));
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
				// An open pooled connection is reused. After closeStatements it is null, so a
				// fresh one is fetched.
				if (conndbcenope == null)
				{
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_INF_TIMER");
				}
			}
			catch (Exception excp)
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
				if (conndbcenope != null)
				{
					refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_INF_TIMER", conndbcenope);
				}
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// The reference is dropped even if freeConnection failed.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys()
		 throws GcqsQuerySystemException
	{
		try
		{
			// Create and initialize output parameter.
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery;
			Vector vQueryArgument;

			// Get query's arguments.
			vQueryArgument = (Vector) vArguments.get(0);
			// vArguments must hold exactly one Vector, and that Vector must hold exactly one
			// String.
			if (vQueryArgument.size() != 1 )
				throw new GcqsQuerySystemException(1L,
									  "Invalid number of arguments");
			// The value is parsed as a Double and then truncated, so "42.9" binds 42. A
			// non-numeric or non-String value falls through to the generic handler and becomes
			// code -2.
			ps0.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());

			// Set array list to return query's result.
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_DEGE_INF_TIMER");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// The field is replaced only after executeQuery succeeds; on failure it keeps its
			// earlier value.
			vResultSet    = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException(
									  -1L,
									  sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(
                            -2L,
                            ex.toString());
		}
	}

}
