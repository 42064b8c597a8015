/*
 * Runs one fixed read-only SQL query for a single permit id and exposes its ResultSet through the
 * IExecutorMethod contract. The caller supplies arguments through init or the execute overloads
 * that take a method name and arguments. It then runs execute and reads the result with
 * getResultSet("CENOPE_QRY_PTCC_CHECK_STATUS_CHANGE") or getResults. Each execute closes the
 * previous statement, releases the pooled connection, opens a connection, prepares the query,
 * binds the id and stores the ResultSet. The connection comes from the shared Pool under
 * "dbcenope" unless setConnection handed one in; this object never frees a connection passed in
 * that way.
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

public class CENOPE_MET_PTCC_CHECK_STATUS_CHANGE implements IExecutorMethod {
	// Private variables definition ----------------------------------------
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Argument blocks: this must hold exactly one inner Vector, and that Vector must hold exactly
	 * one String permit id.
	 */
	private Vector vArguments = null;
	/**
	 * After a successful run, holds one entry: a two-element Vector of the query name and its
	 * ResultSet. It is null before the first run.
	 */
	private Vector vResultSet = null;
	/**
	 * Once set, openConnections and closeConnections leave the connection alone, and nothing
	 * clears the flag again.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement preparedStatement = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	// Ctor definition -----------------------------------------------------
	public CENOPE_MET_PTCC_CHECK_STATUS_CHANGE () {
	return;
	}


	// Public methods definition -------------------------------------------
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
	  // Only the method name and argument blocks are kept; the user, profile and locale values are
	  // not read here.
	  strMethodName = strMethod;
	  vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Runs while the flag is still false, so any connection already taken from the pool
			// goes back before the caller's connection replaces it.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		// Zero matches setMaxRows(0) in prepare, which JDBC treats as no row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Needs a successful execute first, because vResultSet is null until then. Any other query
	 * name fails with code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_PTCC_CHECK_STATUS_CHANGE"))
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
		// Closing the old statement also closes any ResultSet handed out by an earlier run, so
		// that ResultSet must be fully read before executing again.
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
        // Cleanup runs before the new method name and arguments are stored, so a failing close
        // keeps the previous arguments.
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
	 * Tries both the statement close and the connection release before reporting, so a failed
	 * close still returns the pooled connection. The exception message joins both error texts.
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
		// Cleared even when close failed, so a later call never retries the same statement.
		preparedStatement = null;

		// closeConnections resets strError, so the statement's error text is saved here and put
		// back in front.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new java.sql.SQLException(strError);
	}


	// Private methods definition -------------------------------------------
	private void prepare(int nBrowseMode)	throws java.sql.SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is required because one query is run; anything else gives
		// code 6.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new java.sql.SQLException(strError);

		// Both UNION branches select only the given id, and UNION removes duplicates, so the
		// result is either no rows or one row. The first branch matches when the permit exists and
		// an isolation-action row belongs to its highest non-test LAA version, or has a null
		// version and the permit's id, and that row meets the flag, text and REL_TAR condition.
		// The second branch matches when the permit appears in CENOPE_PTCC_REL_PERMISOS.
		preparedStatement = conndbcenope .prepareStatement("(SELECT PT.ID_PERM_TRABAJO    " +
															"FROM CENOPE_PTCC_PERM_TRABAJO PT,    " +
															"CENOPE_PTCC_ACC_AISLAMIENTO AC    " +
															"WHERE PT.ID_PERM_TRABAJO = ?    " +
															"AND (AC.ID_VERSION_LAA = +(SELECT MAX(ID_VERSION_LAA) FROM cenope_ptcc_versiones_laa    " +
															"WHERE id_perm_trabajo=? AND pruebas = 0 ) OR (AC.ID_VERSION_LAA IS NULL AND AC.id_perm_trabajo=? ))    " +
															"AND (( AC.SEC_EJEC_VALV_AB = 1 OR AC.SEC_EJEC_VALV_BL = 1    " +
															"OR AC.SEC_EJEC_VALV_CE = 1 OR AC.SEC_EJEC_INT_AB = 1    " +
															"OR AC.SEC_EJEC_INT_EX = 1 OR AC.SEC_EJEC_INT_PT = 1    " +
															"OR AC.SEC_EJEC_INT_BL = 1 OR AC.OTROS_EJEC IS NOT NULL    " +
															"OR AC.SEC_LEV_VALV_AB = 1 OR AC.SEC_LEV_VALV_BL = 1    " +
															"OR AC.SEC_LEV_VALV_CE = 1 OR AC.SEC_LEV_INT_AB = 1    " +
															"OR AC.SEC_LEV_INT_EX = 1 OR AC.SEC_LEV_INT_PT = 1    " +
															"OR AC.SEC_LEV_INT_BL = 1 OR AC.OTROS_LEV IS NOT NULL    " +
															"OR AC.OBSERVACIONES IS NOT NULL    " +
															"AND AC.REL_TAR IS NULL ) OR AC.REL_TAR IS NOT NULL))    " +
															"UNION   (SELECT REL.ID_PERM_TRABAJO    " +
															"FROM CENOPE_PTCC_REL_PERMISOS REL    " +
															"WHERE REL.ID_PERM_TRABAJO = ? )", nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		 preparedStatement.setMaxRows(0);
	}

	/**
	 * Takes a pooled connection only when none is held and none was supplied. A pool failure
	 * returns false and leaves its message in strError.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope == null)
					conndbcenope= refPool .getConnection("dbcenope", "CENOPE_MET_PTCC_CHECK_STATUS_CHANGE" );

			}
			catch (Exception excp) {
					strError += "Msg=" + excp.getMessage() + "\r\n";
					bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * Returns the pooled connection and clears the field. A caller-supplied connection is left
	 * open and in place.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope != null) refPool .freeConnection("dbcenope", "CENOPE_MET_PTCC_CHECK_STATUS_CHANGE", conndbcenope);
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeing failed, so the next openConnections asks the pool again.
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

			// The same permit id is bound to all four placeholders
			preparedStatement.setString (1, (String) vQueryArgument.get(0));
			preparedStatement.setString (2, (String) vQueryArgument.get(0));
			preparedStatement.setString (3, (String) vQueryArgument.get(0));
			preparedStatement.setString (4, (String) vQueryArgument.get(0));


			// getResultSet reads index 1 of this pair, so the name must stay at 0 and the
			// ResultSet at 1.
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PTCC_CHECK_STATUS_CHANGE" );
			vResultSetQuery.add(1, preparedStatement.executeQuery(  ));
			vResultSetAux.add(0, vResultSetQuery);

			// Assigned only after the query has run, so a failed run leaves the previous Vector
			// here.
			vResultSet = vResultSetAux;
			return true;
		}
		catch (java.sql.SQLException sqlex) {throw new GcqsQuerySystemException(-1L,sqlex.toString());}
		catch (GcqsQuerySystemException ex) {throw ex;}
		catch (Exception ex) {throw new GcqsQuerySystemException(-2L,ex.toString());}
	}
}
