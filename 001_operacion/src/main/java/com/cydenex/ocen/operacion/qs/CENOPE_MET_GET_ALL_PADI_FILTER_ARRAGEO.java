/*
 * Looks up the CENOPE_PADI_ENEL_CONF_ARRA_GEO rows that belong to one ID_SECUENCIAL, with the
 * CENBDM_MEDIDAS description of PRODUCCION and the CENBDE_ELEMENTOS functional name added by
 * subqueries. Callers run init, may hand in a connection through setConnection, and then run an
 * execute overload. Every execute first closes the previous statement and any pooled connection,
 * then prepares the SQL, binds the one argument and keeps the open ResultSet in vResultSet.
 * getResultSet and getResults return what the last successful execute kept. A connection given
 * through setConnection is used in place of the "dbcenope" pool and is never freed here.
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

/**
 * This class implements the IExecutorMethod interface
 */
public class CENOPE_MET_GET_ALL_PADI_FILTER_ARRAGEO implements IExecutorMethod
{

	/**
	 * Error text buffer; openConnections, closeConnections and closeStatements each start it
	 * empty.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set by setConnection; while true the pool is neither asked for nor given back a connection.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public void init(
		String strMethod,
		Vector vArgumentValues,
		long lUserId,
		String strUserName,
		long lProfileId,
		String strLanguage,
		String strCountry)
	{
		strMethodName = strMethod;
		// The upper-cased language would replace the LAN_i18N token in prepare.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}
	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Gives a pooled connection back before conn is adopted; after bSetConnection turns
			// true, closeConnections would skip the release. A null conn changes nothing.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0)); //0:No limit
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException
	{
		// Only the GEO query name resolves; anything else fails with code 13.
		if (strQueryName.equals("CENOPE_QRY_GET_ALL_PADI_FILTER_GEO"))
		{
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}
		throw new NameNotFoundException(
			13L,
			strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Frees the previous statement, and with it under JDBC its ResultSet, plus any pooled
			// connection before a new one is prepared; a close failure is wrapped with code -1.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(
				-1L,
				ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(
		String strMethod,
		Vector vArgumentsParam,
		int nBrowseMode)
		throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			// Reached only when the close succeeded, so a failed close keeps the prior method name
			// and arguments.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(
				-1L,
				ex.toString());
		}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements() throws SQLException
	{
		// Because closeConnections empties strError as well, the statement message is held in
		// strStmtError and placed before the connection message.
		strError = new String();
		boolean bError = false;
		try
		{
			if (ps0 != null)
				ps0.close();
		}
		catch (SQLException sqlex)
		{
			strError
				+= "Msg="
					+ sqlex.getMessage()
					+ ", Error code="
					+ sqlex.getErrorCode()
					+ ", State="
					+ sqlex.getSQLState()
					+ "\r\n";
			bError = true;
		}
		// Reset whether or not close succeeded, so a stale statement is never reused.
		ps0 = null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode)
		throws SQLException, GcqsQuerySystemException
	{
		// One argument block is needed for the single query; another count fails with code 6.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(
				6L,
				"Arguments blocks and number queries do not match");
		if (!openConnections())
			throw new SQLException(strError);
		// No LAN_i18N token occurs in this SQL, so the replacement has no effect; the placeholder
		// takes ID_SECUENCIAL.
		String sQueryToken0 =
			"SELECT   \t CENOPE_PADI_ENEL_CONF_ARRA_GEO.ID_CONF_ARRAN_GEO,   \t (SELECT CENBDM_MEDIDAS.DES_MEDIDA FROM CENBDM_MEDIDAS WHERE CENBDM_MEDIDAS.COD_MEDIDA=CENOPE_PADI_ENEL_CONF_ARRA_GEO.PRODUCCION) AS PRODUCCION,   \t CENOPE_PADI_ENEL_CONF_ARRA_GEO.PRODUCCION AS PROD,   \t (SELECT CENBDE_ELEMENTOS.NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS=CENOPE_PADI_ENEL_CONF_ARRA_GEO.ID_SECUENCIAL) AS NOM_FUNCIONAL,   \t CENOPE_PADI_ENEL_CONF_ARRA_GEO.ID_SECUENCIAL AS COD_FUNCIONAL,   \t CENOPE_PADI_ENEL_CONF_ARRA_GEO.OPTIMIST_LOCK   FROM   \t CENOPE_PADI_ENEL_CONF_ARRA_GEO   WHERE     CENOPE_PADI_ENEL_CONF_ARRA_GEO.ID_SECUENCIAL = ?";
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		ps0 = conndbcenope.prepareStatement(
			sQueryToken0,
			nBrowseMode,
			ResultSet.CONCUR_READ_ONLY);
		// Zero sets no row limit, in line with getMaxNumberOfRecords.
		ps0.setMaxRows(0);
	} //End prepare
	/**
	 **Performs a character string replace on aInput
	 **Replaces occurrences of aOldPattern with aNewPattern.
	 **@param aInput String on which replacement is to be performed
	 **@param aOldPattern String to be replaced
	 **@param aNewPattern String to put in place of aOldPattern
	 **@return aInput with each occurrence of aOldPattern replaced by aNewPattern 
	 */
	public static String replaceLanguage(
		String aInput,
		String aOldPattern,
		String aNewPattern)
	{
		// An empty pattern would match everywhere without startIdx moving forward, so the input
		// comes back unchanged.
		if (aOldPattern.equals(""))
		{
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		//startIdx and idxOld delimit various chunks of aInput; these
		//chunks always end where aOldPattern begins
		int startIdx = 0;
		int idxOld = 0;
		// Each pass copies the text before the match, adds aNewPattern and skips past the match;
		// for example "xLAN_i18N" with "EN" gives "xEN".
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
		{
			//grab a part of aInput which does not include aOldPattern
			result.append(aInput.substring(startIdx, idxOld));
			//add aNewPattern to take place of aOldPattern
			result.append(aNewPattern);

			//reset the startIdx to just after the current match, to see
			//if there are any further matches
			startIdx = idxOld + aOldPattern.length();
		}
		//the final chunk will go to the end of aInput
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		// No pool request is made for a caller-supplied connection, and a pooled one still held is
		// reused.
		if (!bSetConnection)
			try
			{

				if (conndbcenope == null)
					conndbcenope =
						refPool.getConnection(
							"dbcenope",
							"CENOPE_MET_GET_ALL_PADI_FILTER_ARRAGEO");
			}
			catch (Exception excp)
			{
				// Returned as false; prepare raises it as an SQLException with this message.
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

		return bOk;
	} // End openConnections

	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope != null)
					refPool.freeConnection(
						"dbcenope",
						"CENOPE_MET_GET_ALL_PADI_FILTER_ARRAGEO",
						conndbcenope);
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even after a failed release, so the next openConnections takes a fresh
			// connection.
			conndbcenope = null;
		}
		return bOk;
	} // End closeConnections

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1); // Number of Queries
			Vector vQueryArgument = null;
			////////////////////////////////////////////////
			//CENOPE_QRY_GET_ALL_PADI_FILTER_GEO
			////////////////////////////////////////////////
			vQueryArgument = (Vector) vArguments.get(0);
			// The block must contain exactly one value, the ID_SECUENCIAL text.
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(
					1L,
					"Invalid number of arguments");
			// Going through Double lets "7.0" through and truncates "7.8" to 7; non-numeric text
			// throws NumberFormatException, which is wrapped with code -2.
			ps0.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(
				0,
				"CENOPE_QRY_GET_ALL_PADI_FILTER_GEO"); //Query name
			// This ResultSet remains open on ps0 until closeStatements runs again.
			vResultSetQuery.add(1, ps0.executeQuery()); //ResultSet
			vResultSetAux.add(0, vResultSetQuery);

			// Assigned only on success, so an error leaves the former result readable.
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException(
				-1L,
				sqlex.toString());

		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new GcqsQuerySystemException(
				-2L,
				ex.toString());
		}
	} // End executeQuerys

} // End class CENOPE_MET_GET_ALL_PADI_FILTER_ARRAGEO
