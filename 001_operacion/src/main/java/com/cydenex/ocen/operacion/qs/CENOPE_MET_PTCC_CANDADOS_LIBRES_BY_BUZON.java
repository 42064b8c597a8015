/*
 * Runs one read-only query against dbcenope that returns ID_LLAVE, COD_LLAVE and ID_BUZON from
 * CENOPE_PTCC_LLAVES for one ID_BUZON within one ID_SECUENCIAL_ELEMENTOS. Any key whose ID appears
 * in CENOPE_PTCC_LLAVE_ASIG is left out. A call to execute releases earlier statements and the
 * connection, prepare takes a connection and compiles the statement, and executeQuerys binds both
 * numbers and stores the ResultSet under the query name. The ResultSet stays open until the next
 * execute or closeStatements call, and a connection passed to setConnection replaces the Pool as
 * its source.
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

public class CENOPE_MET_PTCC_CANDADOS_LIBRES_BY_BUZON
	implements
		IExecutorMethod
{

	private String 					strError = null;
	private String 					strMethodName = null;
	/**
	 * Must hold exactly one block, and that block exactly two String values: the
	 * ID_SECUENCIAL_ELEMENTOS value first, then the ID_BUZON value.
	 */
	private Vector 					vArguments = null;
	private Vector 					vResultSet = null;
	/**
	 * Set by setConnection; while true, open and close neither take from nor return to the Pool.
	 */
	private boolean					bSetConnection = false;

	private String 					strLanguageUser = null;
	private PreparedStatement 		ps0 = null;
	private Pool 					refPool = Pool.getInstance();
	private Connection 				conndbcenope = null;

	public CENOPE_MET_PTCC_CANDADOS_LIBRES_BY_BUZON ()
	{
	}

	public void init
			(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
			 String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		// Upper-cased, so es becomes ES.
		strLanguageUser	= strLanguage.toUpperCase ();
		vArguments = vArgumentValues;
	}

	public void setConnection (Connection conn)
	{
		if (conn != null)
		{
			// Runs while bSetConnection is still false, so any pooled connection from an earlier
			// run is returned first.
			closeConnections ();
			conndbcenope = conn;
			bSetConnection	= true;
		}
	}

	public Vector getMaxNumberOfRecords ()
	{
		// A single 0, one entry for the one query.
		Vector vMaxNumberOfRecords = new Vector (1);

		vMaxNumberOfRecords.add (0, new Integer (0));

		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet (String strQueryName)
		throws NameNotFoundException
	{
		// Valid only after execute succeeded; any other name raises NameNotFoundException with
		// code 13.
		if (strQueryName.equals("CENOPE_QRY_PTCC_CANDADOS_LIBRES_BY_BUZON"))
			return (ResultSet)((Vector) vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13, strQueryName);
	}

	// execute methods

	public boolean execute ()
		throws GcqsQuerySystemException
	{
		return this.execute (ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute (int nBrowseMode)
		throws GcqsQuerySystemException
	{
		try
		{
			// Releasing first closes the previous statement together with its ResultSet and
			// returns a pooled connection, so each run starts from a newly taken connection.
			closeStatements ();
			prepare (nBrowseMode);

			return executeQuerys ();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException (-1, ex.toString ());
		}
	}

	public boolean execute (String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException
	{
		return this.execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode)
		throws GcqsQuerySystemException
	{
		try
		{
			closeStatements ();

			strMethodName = strMethod;
			// Kept in the fields, so a later execute without arguments reruns with these values.
			vArguments = vArgumentsParam;

			prepare (nBrowseMode);

			return executeQuerys ();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException (-1, ex.toString ());
		}
	}

	public Vector getResults ()
	{
		return vResultSet;
	}

	public void closeStatements ()
		throws SQLException
	{
		// Reset here and again inside closeConnections, which is why the statement error is saved
		// before that call.
		strError = new String ();
		boolean bError = false;
		
		try
		{
			if(ps0 != null)
			{
				ps0.close();
			}
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + 
					sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections ();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException (strError);
	}

	/*      Prepare method   */
	private void prepare(int nBrowseMode)
		throws SQLException, GcqsQuerySystemException
	{
		// One argument block, matching the single query.
		if(vArguments.size () != 1)
			throw new GcqsQuerySystemException (6, "Arguments blocks and number queries do not match");
		if (!openConnections ())
			throw new SQLException (strError);
		String sQueryToken0 = "SELECT    LLAVES.ID_LLAVE,    LLAVES.COD_LLAVE,    LLAVES.ID_BUZON"
			  + "   FROM CENOPE_PTCC_LLAVES LLAVES, CENOPE_PTCC_BUZONES BUZONES   WHERE  "
			  + "  BUZONES.ID_BUZON = LLAVES.ID_BUZON    AND BUZONES.ID_SECUENCIAL_ELEMENTOS = ?   "
			  + " AND NOT EXISTS (SELECT ASIG.ID_LLAVE FROM CENOPE_PTCC_LLAVE_ASIG ASIG WHERE LLAVES"
			  + ".ID_LLAVE = ASIG.ID_LLAVE)    AND LLAVES.ID_BUZON = ?   ORDER BY ID_BUZON ASC, ID_LLA"
			  + "VE ASC";
		// The query text holds no LAN_i18N token, so this returns it unchanged.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}

	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
	{
		// Without this guard, indexOf with an empty pattern keeps matching at startIdx and the
		// loop never ends.
		if(aOldPattern.equals (""))
        	return aInput;
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		// For input x LAN_i18N y and replacement ES the result is x ES y; each match is skipped by
		// the pattern's length, so text added by the replacement is never scanned again.
		while((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
		{
			result.append(aInput.substring(startIdx, idxOld));
			result.append (aNewPattern);
			startIdx = idxOld + aOldPattern.length ();
		}
		result.append(aInput.substring (startIdx));
		return result.toString();
	}

	/* open database connection */

	private boolean openConnections ()
	{
		boolean bOk = true;

		strError = new String ();
		if (!bSetConnection)
		{
			try
			{
				// A pooled connection kept from an earlier run is reused; a new one is requested
				// only when none is held.
				if(conndbcenope == null)
				{
					conndbcenope = refPool.getConnection ("dbcenope", "CENOPE_MET_PTCC_CANDADOS_LIBRES_BY_BUZON");
				}
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage () + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/* close database connection */

	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String ();
		if (!bSetConnection)
		{
			try
			{
				if(conndbcenope != null)
				{
					refPool.freeConnection ("dbcenope", "CENOPE_MET_PTCC_CANDADOS_LIBRES_BY_BUZON", conndbcenope);
				}
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage () + "\r\n";
				bOk = false;
			}
			// Cleared even on failure, so a freed connection is not used again.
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
			Vector vQueryArgument = (Vector) vArguments.get (0);
			// The two values fill the two placeholders in order; new Double truncates, so "7.8"
			// binds 7, and non-numeric text ends as code -2.
			if (vQueryArgument.size() != 2)
				throw new GcqsQuerySystemException (1, "Invalid number of arguments");
			ps0.setLong (1, (new Double ((String)vQueryArgument.get (0))).longValue());
			ps0.setLong (2, (new Double ((String)vQueryArgument.get (1))).longValue());
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add (0, "CENOPE_QRY_PTCC_CANDADOS_LIBRES_BY_BUZON");
			vResultSetQuery.add (1, ps0.executeQuery ());
			vResultSetAux.add (0, vResultSetQuery);
			// Set only after the query ran, so getResultSet never sees a half-built Vector.
			vResultSet = vResultSetAux;
			return true;
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException (-1, sqlex.toString ());
		}
		catch(GcqsQuerySystemException ex)
		{
			// Rethrown before the generic catch can rewrap it, keeping code 1 for a wrong argument
			// count.
			throw ex;
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException (-2, ex.toString ());
		}
	}
}
