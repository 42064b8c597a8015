/*
 * Runs two read-only queries against the dbcenope database under the IExecutorMethod contract. The
 * first lists rows of CENOPE_PTCC_BUZONES for an ID_SECUENCIAL_ELEMENTOS value. The second joins
 * those rows to their assignments, work permits and translated state text. A call to execute
 * closes any earlier statements, prepare opens a connection and compiles both statements, and
 * executeQuerys binds one number per query and stores each ResultSet under its query name. Results
 * stay readable through getResultSet or getResults until the next execute or closeStatements call,
 * and the connection comes from the Pool unless setConnection supplied one.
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

public class CENOPE_MET_PTCC_BUZONES_MULTILLAVES
	implements
		IExecutorMethod
{

	/**
	 * Error text from the last open or close step; openConnections and closeConnections each start
	 * it afresh, and closeStatements joins their messages.
	 */
	private String 					strError = null;
	private String 					strMethodName = null;
	/**
	 * One Vector per query, in query order; each holds the String values for that query's
	 * placeholders.
	 */
	private Vector 					vArguments = null;
	/**
	 * Filled by executeQuerys: elements 0 and 1 are each a two-element Vector holding the query
	 * name, then the ResultSet.
	 */
	private Vector 					vResultSet = null;
	/**
	 * True once setConnection supplied a connection; from then on open and close leave the Pool
	 * alone and the caller owns the connection.
	 */
	private boolean					bSetConnection = false;

	private String 					strLanguageUser = null;
	private PreparedStatement 		ps0 = null;
	private PreparedStatement 		ps1 = null;
	private Pool 					refPool = Pool.getInstance();
	private Connection 				conndbcenope = null;

	public CENOPE_MET_PTCC_BUZONES_MULTILLAVES ()
	{
	}

	public void init
			(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
			 String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		// Upper-cased with each single quote doubled, because prepare splices it into a quoted SQL
		// literal: es becomes ES, and o'x would become O''X.
		strLanguageUser	= strLanguage.toUpperCase ().replace("'", "''");
		vArguments = vArgumentValues;
	}

	public void setConnection (Connection conn)
	{
		if (conn != null)
		{
			// bSetConnection is still false here, so a connection taken from the Pool by an
			// earlier run is handed back before it is replaced.
			closeConnections ();
			conndbcenope = conn;
			bSetConnection	= true;
		}
	}

	public Vector getMaxNumberOfRecords ()
	{
		Vector vMaxNumberOfRecords = new Vector (2);

		// One entry per query, in the same order as the result sets.
		vMaxNumberOfRecords.add (0, new Integer (0));
		vMaxNumberOfRecords.add (1, new Integer (0));

		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet (String strQueryName)
		throws NameNotFoundException
	{
		// Valid only after a successful execute, since vResultSet is null until then; unknown
		// names raise NameNotFoundException with code 13.
		if (strQueryName.equals("CENOPE_QRY_PTCC_GET_BUZONES"))
			return (ResultSet)((Vector) vResultSet.get(0)).get(1);
		else if (strQueryName.equals("CENOPE_QRY_PTCC_GET_BUZON_ASIG"))
			return (ResultSet)((Vector) vResultSet.get(1)).get(1);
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
			// Closing the previous run's statements also closes their ResultSets and returns a
			// pooled connection, before prepare takes one again.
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

			// Overwrites what init stored, so a later no-argument execute reuses these arguments.
			strMethodName = strMethod;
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
		// closeConnections resets strError, so statement errors are saved in strStmtError and
		// joined back in front of any connection error.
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
		// Cleared even when close failed, so prepare always builds fresh statements.
		ps0 = null;
		try
		{
			if(ps1 != null)
			{
				ps1.close();
			}
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + 
					sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps1 = null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections ();
		strError = strStmtError + strError;
		// Both statements and the connection are released before any failure is reported as one
		// SQLException holding every collected message.
		if (bError || !bConnOk)
			throw new SQLException (strError);
	}

	/*      Prepare method   */
	private void prepare(int nBrowseMode)
		throws SQLException, GcqsQuerySystemException
	{
		// Two argument blocks are required, one per query, even though both queries filter on the
		// same column.
		if(vArguments.size () != 2)
			throw new GcqsQuerySystemException (6, "Arguments blocks and number queries do not match");
		if (!openConnections ())
			throw new SQLException (strError);
		String sQueryToken0 = "SELECT   ID_BUZON,   COD_BUZON,   ID_SECUENCIAL_ELEMENTOS   FROM CENOPE_PTCC_BUZONES"
			  + "   WHERE ID_SECUENCIAL_ELEMENTOS = ?   ORDER BY ID_BUZON";
		// This text holds no LAN_i18N token, so the call leaves it unchanged.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// In JDBC, 0 means no row limit.
		ps0.setMaxRows(0);
		String sQueryToken1 = "SELECT   BU.ID_BUZON,   BA.ID_PERM_TRABAJO,   PT.COD_PERM_TRABAJO,   PT.ALCANCE"
			  + ",   CENBDT_TRASLATE_TEXT (ES.DES_ESTADO, 'LAN_i18N') AS DES_ESTADO   FROM CENOPE_PTCC_BUZONES BU"
			  + ", CENOPE_PTCC_BUZON_ASIG BA,   CENOPE_PTCC_PERM_TRABAJO PT, CENOPE_PTCC_ESTADOS ES   WHERE BU.ID"
			  + "_BUZON = BA.ID_BUZON   AND BA.ID_PERM_TRABAJO = PT.ID_PERM_TRABAJO   AND PT.ID_ESTADO = ES.I"
			  + "D_ESTADO   AND BU.ID_SECUENCIAL_ELEMENTOS = ?   ORDER BY ID_BUZON";
		// Turns 'LAN_i18N' into the user's language code, for example 'ES', so
		// CENBDT_TRASLATE_TEXT returns DES_ESTADO in that language.
		sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageUser);
		ps1 = conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps1.setMaxRows(0);
	}

	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
	{
		// An empty pattern would match at every index without moving startIdx forward, so the
		// input is returned as it is.
		if(aOldPattern.equals (""))
        	return aInput;
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		// Copies the text between matches and appends the replacement: input a-X-b with pattern X
		// and replacement Y matches at index 2, appends a- and Y, moves startIdx to 3, then
		// appends the tail -b to give a-Y-b.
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
		// An externally supplied connection is used as is; a pooled one is requested only if none
		// is held yet.
		if (!bSetConnection)
		{
			try
			{
				if(conndbcenope == null)
				{
					conndbcenope = refPool.getConnection ("dbcenope", "CENOPE_MET_PTCC_BUZONES_MULTILLAVES");
				}
			}
			catch (Exception excp)
			{
				// Reported as false with the message in strError; prepare turns that into an
				// SQLException.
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
					refPool.freeConnection ("dbcenope", "CENOPE_MET_PTCC_BUZONES_MULTILLAVES", conndbcenope);
				}
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage () + "\r\n";
				bOk = false;
			}
			// Dropped even when freeConnection failed, so the next openConnections asks the Pool
			// for a new connection.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys()
		throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(2);
			// Each value is parsed as a double and truncated toward zero, so "42" binds 42 and
			// "3.9" binds 3; non-numeric text or a non-String element ends as code -2.
			Vector vQueryArgument = (Vector) vArguments.get (0);
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException (1, "Invalid number of arguments");
			ps0.setLong (1, (new Double ((String)vQueryArgument.get (0))).longValue());
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add (0, "CENOPE_QRY_PTCC_GET_BUZONES");
			vResultSetQuery.add (1, ps0.executeQuery ());
			vResultSetAux.add (0, vResultSetQuery);
			Vector vQueryArgument1 = (Vector) vArguments.get (1);
			if (vQueryArgument1.size() != 1)
				throw new GcqsQuerySystemException (1, "Invalid number of arguments");
			ps1.setLong (1, (new Double ((String)vQueryArgument1.get (0))).longValue());
			Vector vResultSetQuery1 = new Vector(2);
			vResultSetQuery1.add (0, "CENOPE_QRY_PTCC_GET_BUZON_ASIG");
			vResultSetQuery1.add (1, ps1.executeQuery ());
			vResultSetAux.add (1, vResultSetQuery1);
			// vResultSet is replaced only once both queries have run.
			vResultSet = vResultSetAux;
			return true;
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException (-1, sqlex.toString ());
		}
		catch(GcqsQuerySystemException ex)
		{
			// Caught before the general Exception so code 1 for a wrong argument count reaches the
			// caller unchanged; SQL errors become -1 and anything else -2.
			throw ex;
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException (-2, ex.toString ());
		}
	}
}
