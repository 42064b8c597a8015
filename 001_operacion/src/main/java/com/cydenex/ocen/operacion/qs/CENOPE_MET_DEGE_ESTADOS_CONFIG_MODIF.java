package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Runs CENOPE_QRY_DEGE_ESTADOS_CONFIG_MODIF for one profile. The SQL is completed by
 * PatternTemplateSQL in prepare, so executeQuerys binds nothing.
 */
public class CENOPE_MET_DEGE_ESTADOS_CONFIG_MODIF implements IExecutorMethod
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
	public CENOPE_MET_DEGE_ESTADOS_CONFIG_MODIF ()
	{
	}

	public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		// The language is not stored; this query has no language token.
		this.strMethodName = strMethod;
		this.vArguments = vArgumentValues;
	}

	public void setConnection (Connection conn)
	{
		// Null is ignored. A non-null connection releases any pooled one and is never returned to
		// the pool by this object.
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
		// Zero matches setMaxRows (0): rows are not limited.
		vMaxNumberOfRecords.add (0, new Integer (0));
		return vMaxNumberOfRecords;
	}

	public java.sql.ResultSet getResultSet (String strQueryName) throws isf.domain.gcqs.NameNotFoundException
	{
		// Check for the query's extended name
		if (strQueryName.equals ("CENOPE_QRY_DEGE_ESTADOS_CONFIG_MODIF"))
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
			// The existing statement is closed first, like in the overload with a method name.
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
			// Closes the earlier statement and frees a pooled connection before preparing again.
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
		// Nulled regardless, so a failed close is not attempted again.
		ps = null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections ();
		strError = strStmtError + strError;
		if (!bError)
		{
			// The connection has been freed even if the statement failed to close. Then the
			// statement's close error is thrown.
			if (bConnOk)
				return;
		}
		throw (new SQLException (strError));
	}

	private void prepare (int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException
	{
		// Exactly one argument block, for the one query.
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
		// Query CENOPE_QRY_DEGE_ESTADOS_CONFIG_MODIF
		// States with the profile's modification settings; states without
		// settings for the profile are returned with zeros.
		sQuery = "SELECT REL.ID_DEGE_ESTADO AS ID_ESTADO,    REL.DES_ESTADO AS DES_ESTADO,    NVL (PERFIL.CAMPO_BASICO, 0) AS CAMPOS_BASICOS,    NVL (PERFIL.CAMPO_ESTRUCTURAL, 0) AS CAMPOS_ESTRUCTURALES,    NVL (PERFIL.CAMPO_AUX_PROPIO, 0) AS CAMPOS_AUX_PROP,    NVL (PERFIL.ENTIDAD_EXT, 0) AS ENTIDADES_EXT,    PERFIL.OPTIMIST_LOCK AS OPTIMIST_LOCK    FROM CENOPE_DEGE_ESTADOS_GEN REL, CENOPE_DEGE_CONFIG_MODIF_PERF PERFIL    WHERE PERFIL.ID_PERFIL = ?    AND PERFIL.ID_DEGE_ESTADO = REL.ID_DEGE_ESTADO   UNION   SELECT EST.ID_DEGE_ESTADO AS ID_ESTADO,   EST.DES_ESTADO AS DES_ESTADO,    0 AS CAMPOS_BASICOS,    0 AS CAMPOS_ESTRUCTURALES,    0 AS CAMPOS_AUX_PROP,    0 AS ENTIDADES_EXT,    0 AS OPTIMIST_LOCK   FROM CENOPE_DEGE_ESTADOS_GEN EST   where id_dege_estado not in (select id_dege_estado from CENOPE_DEGE_CONFIG_MODIF_PERF where ID_PERFIL = ? )";
		// Prepared statement beginning
		// Query block
		Vector vQueryArgument = (Vector) vArguments.get (0);
		// Argument count is checked here, not in executeQuerys, because the values go into the SQL
		// text at this point.
		if (vQueryArgument.size () != 1)
		{
			throw (new GcqsQuerySystemException (1, "Invalid number of arguments"));
		}
		// Build template S.Q.L.
		PatternTemplateSQL ptSQL;
		// Must an array be expected?
		boolean bArrayExpected = false;
		try
		{
			ptSQL = new PatternTemplateSQL (sQuery);
			// Set arguments
			// Set argument P1
			bArrayExpected = false;
			// The one profile id fills both placeholders, the join and the NOT IN subquery, so the
			// two UNION branches always refer to the same profile.
			ptSQL.setArgument (0, (String) vQueryArgument.get (0), 1);
			// Set argument P2
			bArrayExpected = false;
			ptSQL.setArgument (1, (String) vQueryArgument.get (0), 1);
			// End prepared statement sentence
			try
			{
				// This statement gets nBrowseMode as its type and is read-only.
				ps = conndbcenope.prepareStatement (ptSQL.getCompleteForm (), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				ps.setMaxRows (0);
			}
			catch (NotEnoughArgumentsException neaex)
			{
				// Rethrown as SQLException, which execute reports as code -1.
				throw new SQLException (neaex.toString ());
			}
		}
		catch (ClassCastException ex)
		{
			// bArrayExpected is always false here, so a non-String argument always gives code 12.
			throw new GcqsQuerySystemException (bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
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
				// A still-held pooled connection is reused.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection ("dbcenope", "CENOPE_MET_DEGE_ESTADOS_CONFIG_MODIF");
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
					refPool.freeConnection ("dbcenope", "CENOPE_MET_DEGE_ESTADOS_CONFIG_MODIF", conndbcenope);
				}
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage () + "\r\n";
				bOk = false;
			}
			// Cleared even if freeing failed, so the next open asks the pool again.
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

			// Vector that holds the result set and the query name
			Vector vResultSetQuery = new Vector (2);
			// Query's name
			vResultSetQuery.add (0, "CENOPE_QRY_DEGE_ESTADOS_CONFIG_MODIF");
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
		catch (Exception ex)
		{
			// Any other failure, including a null ps, is reported as code -2.
			throw new GcqsQuerySystemException (-2, ex.toString ());
		}
	}
}
