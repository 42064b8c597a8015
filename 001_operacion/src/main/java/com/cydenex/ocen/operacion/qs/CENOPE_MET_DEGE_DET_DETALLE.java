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
 * Runs the single query CENOPE_QRY_DEGE_DET_DETALLE, which returns one row per detail of a given
 * descargo. The result is stored as [[query name, open ResultSet]].
 */
public class CENOPE_MET_DEGE_DET_DETALLE implements IExecutorMethod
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
	public CENOPE_MET_DEGE_DET_DETALLE ()
	{
	}

	public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		this.strMethodName = strMethod;
		// Upper-cased for LAN_i18N replacement. A null language fails here with
		// NullPointerException.
		this.strLanguageUser = strLanguage.toUpperCase ();
		this.vArguments = vArgumentValues;
	}

	public void setConnection (Connection conn)
	{
		// Null is ignored. A non-null connection first releases any pooled one, then stays
		// caller-owned: open and close skip the pool from then on.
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
		// The single zero agrees with setMaxRows (0): no limit on returned rows.
		vMaxNumberOfRecords.add (0, new Integer (0));
		return vMaxNumberOfRecords;
	}

	public java.sql.ResultSet getResultSet (String strQueryName) throws isf.domain.gcqs.NameNotFoundException
	{
		// Check for the query's extended name
		if (strQueryName.equals ("CENOPE_QRY_DEGE_DET_DETALLE"))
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
			// Like the overload taking a method name, this calls closeStatements first.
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
			// Frees the old statement and any pooled connection before a new statement is
			// prepared.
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
		// Nulled whatever the close outcome, so a later call will not retry closing it.
		ps = null;
		// On a statement close failure the connection is still released and that error is thrown.
		// A pool failure is thrown with the message closeConnections wrote, after any statement
		// error.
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
		// One argument block must exist for the one query.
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
		// Query CENOPE_QRY_DEGE_DET_DETALLE
		sQuery = "SELECT A.ID_DEGE_DESCARGO AS ID_DEGE_DESCARGO,    B.ID_DEGE_DETALLE AS ID_DEGE_DETALLE,    B.COD_DEGE_DESCARGOS_USU AS COD_DEGE_DESCARGOS_USU,    A.FEC_HOR_INI_TS AS FEC_HOR_INI,    A.FEC_HOR_FIN_TS AS FEC_HOR_FIN,    A.FEC_HOR_INI_INT_TS AS FEC_HOR_INI_INT,    A.FEC_HOR_FIN_INT_TS AS FEC_HOR_FIN_INT,    A.FEC_HOR_INI_REPOS_TS AS FEC_HOR_INI_REPOS,    A.FEC_HOR_FIN_REPOS_TS AS FEC_HOR_FIN_REPOS,    A.FEC_HOR_INI_REV_TS AS FEC_HOR_INI_REV,    A.FEC_HOR_FIN_REV_TS AS FEC_HOR_FIN_REV,    A.COD_REPOS AS COD_REPOS,    A.NUM_MIN_REP_EMERG AS NUM_MIN_REP_EMERG,    A.ID_INGE_REL_MOTIVO_TIPOGR AS COD_MOTIVO,    TRUNC (B.POT_DISPONIBLE, 1) AS POT_DISPONIBLE,    B.COD_NODO_ASOCIADO AS COD_GRUPO,    B.COD_DEGE_DESCARGOS_USU AS COD_DEGE_DESCARGOS,    A.NEOMANTE,    A.COD_INTERNO,    A.COD_CLASIFICACION_XM   FROM CENOPE_DEGE_DESCARGOS A,    CENOPE_DEGE_DETALLE B   WHERE A.ID_DEGE_DESCARGO = ?    AND    A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO";
		// The query has no LAN_i18N token, so this returns it unchanged.
		sQuery = CENOPE_MET_DEGE_DET_DETALLE.replaceLanguage (sQuery, "LAN_i18N", this.strLanguageUser);
		ps = conndbcenope.prepareStatement (sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows (0);
	}

	public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern)
	{
		// Guards against an endless loop: indexOf with an empty pattern always matches at
		// startIdx.
		if (aOldPattern.equals (""))
		{
			return aInput;
		}
		StringBuffer result = new StringBuffer ();
		//startIdx and idxOld delimit various chunks of aInput; these
		//chunks always end where aOldPattern begins
		int startIdx = 0;
		int idxOld = 0;
		// Each match is copied past once and never rescanned. ("x P y", "P", "EN") gives "x EN y".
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
				// A connection already taken from the pool is reused rather than requested twice.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection ("dbcenope", "CENOPE_MET_DEGE_DET_DETALLE");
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
					refPool.freeConnection ("dbcenope", "CENOPE_MET_DEGE_DET_DETALLE", conndbcenope);
				}
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage () + "\r\n";
				bOk = false;
			}
			// Set to null even when freeing throws, so a broken reference is not reused.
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
			vResultSetQuery.add (0, "CENOPE_QRY_DEGE_DET_DETALLE");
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
