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
 * Runs the single query CENOPE_QRY_DEGE_DET_CAMB_TRAMO and keeps its result set open. The results
 * vector holds one entry: a vector with the query name at index 0 and the ResultSet at index 1.
 */
public class CENOPE_MET_DEGE_DET_CAMB_TRAMO implements IExecutorMethod
{
	// PROPERTIES
	/** Error string. */
	private String strError = null;
	/** Method name. */
	private String strMethodName = null;
	/** Vector of arguments. */
	private Vector vArguments = null;
	/** Vector of results. */
	private Vector vResultSet = null;
	/** Set connection indicator. */
	private boolean bSetConnection = false;
	/** Additional information: user language. */
	private String strLanguageUser = null;
	// Methods properties
	/** Prepared statement for each query. */
	private PreparedStatement ps = null;
	// Datasources
	/** Pool's reference. */
	private Pool refPool = Pool.getInstance();
	/**Database connection reference. */
	private Connection conndbcenope = null;

	// METHODS
	/**Constructor by default. */
	public CENOPE_MET_DEGE_DET_CAMB_TRAMO ()
	{
	}

	public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		this.strMethodName = strMethod;
		// The language is upper-cased before it goes into the SQL, so "es" becomes 'ES'. A null
		// language throws NullPointerException here.
		this.strLanguageUser = strLanguage.toUpperCase ().replace("'", "''");
		this.vArguments = vArgumentValues;
	}

	public void setConnection (Connection conn)
	{
		// A null connection is ignored. Otherwise any pooled connection is returned first. From
		// then on the pool is never used, so the caller owns the connection.
		if (conn != null)
		{
			//Close connections if any already
			closeConnections ();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}
	
	public Vector getMaxNumberOfRecords ()
	{
		Vector vMaxNumberOfRecords = new Vector (1);
		// Zero matches setMaxRows (0) in prepare, which means no row limit.
		vMaxNumberOfRecords.add (0, new Integer (0));
		return vMaxNumberOfRecords;
	}

	public java.sql.ResultSet getResultSet (String strQueryName) throws isf.domain.gcqs.NameNotFoundException
	{
		// Check for the query's extended name
		if (strQueryName.equals ("CENOPE_QRY_DEGE_DET_CAMB_TRAMO"))
			return (java.sql.ResultSet) ((Vector) vResultSet.get (0)).get (1);
		else
			throw new NameNotFoundException (13, strQueryName);
	}

	public boolean execute () throws isf.util.GcqsQuerySystemException
	{
		return (execute (ResultSet.TYPE_FORWARD_ONLY));
	}

	public boolean execute (int nBrowseMode) throws isf.util.GcqsQuerySystemException
	{
		try
		{
			// Like the overload that takes a method name, this one closes the previous statement
			// first.
			this.closeStatements ();
			this.prepare (nBrowseMode);
			return (executeQuerys ());
		}
		catch (isf.util.GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException (-1, ex.toString ());
		}
	}

	public boolean execute (String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException
	{
		return (execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
	}

	public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException
	{
		try
		{
			// Closes the previous statement and returns any pooled connection, so prepare starts
			// with a fresh one.
			this.closeStatements ();
			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;
			this.prepare (nBrowseMode);
			return (executeQuerys ());
		}
		catch (isf.util.GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException (-1, ex.toString ());
		}
	}

	public java.util.Vector getResults ()
	{
		return (this.vResultSet);
	}

	public void closeStatements () throws SQLException
	{
		strError = new String ();
		boolean bError = false;
		// Close all prepared statements
		try
		{
				if (ps != null)
				{
					ps.close ();
				}
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage () + ", Error code=" + sqlex.getErrorCode () + ", State=" + sqlex.getSQLState () + "\r\n";
			bError = true;
		}
		// Cleared even when close failed, so the same statement is never closed twice.
		ps = null;
		// The connection is released even if the statement failed to close. The thrown message
		// holds the statement error followed by any closeConnections error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections ();
		strError = strStmtError + strError;
		if (!bError)
		{
			if (bConnOk)
				return;
		}
		throw (new SQLException (strError));
	}

	private void prepare (int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException
	{
		// Exactly one argument block is expected, one per query.
		if (vArguments.size () != 1)
		{
			throw (new GcqsQuerySystemException (6, "Arguments blocks and number queries do not match"));
		}
		// Data sources connection must be opened
		if (!openConnections ())
		{
			throw (new SQLException (strError));
		}
		// Create query
		String sQuery;
		// Query CENOPE_QRY_DEGE_DET_CAMB_TRAMO
		sQuery = "select    TRA.COD_USU_ACT,    TRA.ID_DEGE_DETALLE,    TRA.FEC_HOR_FIN_TS,    TRA.FEC_HOR_INI_TS,    TRA.POT_NOMINAL,    TRA.POT_DISPONIBLE,    TRA.POT_INDISPONIBLE,    TRA.ENE_INDISPONIBLE,    TRA.NUM_ORDEN,    TRA.ID_DEGE_TRAMOS,    TRA.ID_TERNA,    TRA.TIPO_IND_GIS,    TRA.STATUS_IND_GIS,   CENBDT_TRASLATE_TEXT (TRA.TIPO_FERMATA_TEMPO, 'LAN_i18N') AS TIPO_FERMATA_TEMPO,    TRA.ID_DEGE_TRAMOS_REPOS   from    CENOPE_DEGE_DESCARGOS DES,    CENOPE_DEGE_DETALLE DET,    CENOPE_DEGE_TRAMOS TRA   where    DET.ID_DEGE_DETALLE=?    and DES.ID_DEGE_DESCARGO = DET.ID_DEGE_DESCARGO    and DET.ID_DEGE_DETALLE = TRA.ID_DEGE_DETALLE";
		// Every LAN_i18N is replaced. For language "es" this gives CENBDT_TRASLATE_TEXT
		// (TRA.TIPO_FERMATA_TEMPO, 'ES').
		sQuery = CENOPE_MET_DEGE_DET_CAMB_TRAMO.replaceLanguage (sQuery, "LAN_i18N", this.strLanguageUser);
		ps = conndbcenope.prepareStatement (sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows (0);
	}

	public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern)
	{
		// An empty pattern would match at every index without advancing startIdx and loop forever,
		// so the input is returned unchanged.
		if (aOldPattern.equals (""))
		{
			return aInput;
		}
		StringBuffer result = new StringBuffer ();
		//startIdx and idxOld delimit various chunks of aInput; these
		//chunks always end where aOldPattern begins
		int startIdx = 0;
		int idxOld = 0;
		// Matching is literal, non-overlapping and left to right, and inserted text is not
		// rescanned. ("a LAN b LAN", "LAN", "ES") gives "a ES b ES".
		while ((idxOld = aInput.indexOf (aOldPattern, startIdx)) >= 0)
		{
			//grab a part of aInput which does not include aOldPattern
			result.append (aInput.substring (startIdx, idxOld));
			//add aNewPattern to take place of aOldPattern
			result.append (aNewPattern);
			//reset the startIdx to just after the current match, to see
			//if there are any further matches
			startIdx = idxOld + aOldPattern.length ();
		}
		//the final chunk will go to the end of aInput
		result.append (aInput.substring (startIdx));
		return result.toString ();
	}

	private boolean openConnections ()
	{
		boolean bOk = true;
		strError = new String ();
		if (!this.bSetConnection)
		{
			//Open database connection dbcenope
			try
			{
				// Reuses a pooled connection still held from an earlier prepare.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection ("dbcenope", "CENOPE_MET_DEGE_DET_CAMB_TRAMO");
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage () + "\r\n";
				bOk = false;
			}
		} //of if(!bSetConnection)
		return (bOk);
	}

	private boolean closeConnections ()
	{
		boolean bOk = true;
		strError = new String ();
		if (!this.bSetConnection)
		{
			//Free database connection dbcenope
			try
			{
				if (conndbcenope != null)
				{
					refPool.freeConnection ("dbcenope", "CENOPE_MET_DEGE_DET_CAMB_TRAMO", conndbcenope);
				}
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage () + "\r\n";
				bOk = false;
			}
			// Cleared even when freeing failed, so the next open asks the pool again.
			conndbcenope = null;
		} //of if(!bSetConnection)
		return (bOk);
	}

	private boolean executeQuerys () throws isf.util.GcqsQuerySystemException
	{
		try
		{
			//Auxiliary vector
			Vector vResultSetAux = new Vector (1);
			Vector vQueryArgument = null;
			// Query block
			vQueryArgument = (Vector) vArguments.get (0);
			if (vQueryArgument.size () != 1)
			{
				throw (new GcqsQuerySystemException (1, "Invalid number of arguments"));
			}
			// Set arguments
			// Set argument P1
			ps.setLong (1, (new Double ((String) vQueryArgument.get (0)).longValue ()));
			// Vector that holds the result set and the query name
			Vector vResultSetQuery = new Vector (2);
			// Query's name
			vResultSetQuery.add (0, "CENOPE_QRY_DEGE_DET_CAMB_TRAMO");
			// Result set
			vResultSetQuery.add (1, ps.executeQuery ());
			// Add the query's result set to the auxiliary vector
			vResultSetAux.add (0, vResultSetQuery);
			//Assign auxiliary vector to result vector
			vResultSet = vResultSetAux;
			//Successful
			return (true);
		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException (-1, sqlex.toString ());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new GcqsQuerySystemException (-2, ex.toString ());
		}
	}
}
