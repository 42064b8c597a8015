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
 * Runs one query returning the distinct, non-null MODELO values for the elements in a virtual-tree
 * branch. The branch starts at the given tree id and element id.
 */
public class CENOPE_MET_GET_MODEL_BY_VIRTUAL_TREE implements IExecutorMethod
{
	/**
	 * Error message String.
	 */
	private String strError = null;
	/**
	 * Name associated with the method.
	 */
	private String strMethodName = null;
	/**
	 * Arguments assigned by service block.
	 */
	private Vector vArguments = null;
	/**
	 * ResultSets assigned by this method.
	 */
	private Vector vResultSet = null;
	/**
	 * True when client sets the connections.
	 */
	private boolean bSetConnection = false;
	/**
	 * Locale language of user.
	 */
	private String strLanguageUser = null;
	/**
	 * Prepared Statement Interface used for define and executed the query.
	 */
	private PreparedStatement preparedStatement = null;
	/**
	 * System connection pool.
	 */
	private Pool refPool = Pool.getInstance();
	/**
	 * Database connection assigned by method.
	 */
	private Connection conndbcenope = null;

	/**
	 * Initialization of the executor
	 *
	 * @param strMethod Method name
	 * @param vArgumentValues Arguments of the method call.
	 * @param lUserId User Id
	 * @param strUserName User Name
	 * @param lProfileId Application profile Id.
	 * @param strLanguage Locale language of user
	 * @param strCountry Locale country of user
	 */
	public void init (
			String strMethod,
			Vector vArgumentValues,
			long lUserId,
			String strUserName,
			long lProfileId,
			String strLanguage,
			String strCountry
			)
	{
		this.strMethodName = strMethod;
		// A null language throws NullPointerException here.
		this.strLanguageUser = strLanguage.toUpperCase();
		this.vArguments = vArgumentValues;
	}

	/**
	 * Sets the connections to database to use.
	 *
	 * @param conn Database connection.
	 */
	public void setConnection (
			Connection conn
			)
	{
		if (conn != null)
		{
			// Returns any pooled connection still held before the flag is set. Afterwards, the
			// caller owns the connection.
			closeConnections();
			this.conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Gets the upper limit of records requested for the queries assigned by this method.
	 *
	 * @return Vector with the upper limit of records for each query.
	 */
	public Vector getMaxNumberOfRecords ()
	{
		Vector vMaxNumberOfRecords = new Vector(1);

		vMaxNumberOfRecords.add(0, new Integer(0) );

		return(vMaxNumberOfRecords);
	}

	/**
	 * Gets the resultset assigned for the query name.
	 *
	 * @param strQueryName Query name
	 *
	 * @return ResultSet
	 *
	 * @throws NameNotFoundException IF the query name is not found
	 */
	public ResultSet getResultSet (
			String strQueryName
			)
		throws NameNotFoundException
	{
		if ( strQueryName.equals("CENOPE_QRY_GET_MODEL_BY_VIRTUAL_TREE") )
		{
			// Pair [query name, ResultSet]. Calling this before a successful execute throws
			// NullPointerException.
			return( (ResultSet)((Vector)vResultSet.get(0)).get(1) );
		}
		else
		{
			throw new NameNotFoundException(13L, strQueryName);
		}
	}

	/**
	 * Main executor function.
	 *
	 * @return true if the execution has been successful
	 *
	 * @throws GcqsQuerySystemException if execution has been unsuccessful
	 */
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute( ResultSet.TYPE_FORWARD_ONLY );
	}

	/**
	 * Main executor function.
	 *
	 * @param nBrowseMode Type of PreparedStatement QueryType
	 *
	 * @return true if the execution has been successful
	 *
	 * @throws GcqsQuerySystemException if execution has been unsuccessful
	 */
	public boolean execute(int nBrowseMode)
		throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare (nBrowseMode);

			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	/**
	 * Main executor function.
	 *
	 * @param strMethod Method name
	 * @param vArgumentsParam Vector with arguments to substitute.
	 *
	 * @return true if the execution has been successful
	 *
	 * @throws GcqsQuerySystemException if execution has been unsuccessful
	 */
	public boolean execute(
			String strMethod,
			Vector vArgumentsParam
			) throws GcqsQuerySystemException
	{
		return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
	}

	/**
	 * Main executor function.
	 *
	 * @param strMethod Method name.
	 * @param vArgumentsParam Vector with arguments to substitute.
	 * @param nBrowseMode Type of PreparedStatement QueryType
	 *
	 * @return true if the execution has been successful.
	 *
	 * @throws GcqsQuerySystemException if execution has been unsuccessful
	 */
	public boolean execute(
			String strMethod,
			Vector vArgumentsParam,
			int nBrowseMode
			)
	throws GcqsQuerySystemException
	{
		try
		{
			// Closes the previous statement and returns the pooled connection; prepare then opens
			// a connection again.
			closeStatements();

			this.strMethodName = strMethod;

			this.vArguments = vArgumentsParam;

			prepare (nBrowseMode);

			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	/**
	 * Gets the results of the executed queries.
	 *
	 * @return Vector with the query name and ResultSet of each query.
	 */
	public Vector getResults ()
	{
		return vResultSet;
	}

	/**
	 * Closes all query objects assigned by this method.
	 *
	 * @throws SQLException If an error occurs.
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String("");
		boolean bError = false;

		try
		{
		    if (preparedStatement != null) { preparedStatement.close(); }
		}
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		preparedStatement = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk)
			return;
		else
			throw new SQLException(strError);
	}

	/**
	 * Prepare the statement of the query.
	 *
	 * @param nBrowseMode Type of PreparedStatement QueryType.
	 *
	 * @throws SQLException when database connection error occurs.
	 */
	private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block, one per query.
		if ( this.vArguments.size() != 1 )
		{
			throw new GcqsQuerySystemException (
						6L,
						"Arguments blocks and number queries do not match"
						);
		}

		if (!openConnections())
			throw new SQLException(strError);

		// Two bind markers: tree id, then the starting element id. Both are bound in
		// executeQuerys, not here.
		String sQuery ="SELECT TABLA.MODELO"
    		+ "   FROM"
    		+ "   (SELECT DISTINCT"
    		+ "    (SELECT MODELO FROM CENBDE_INVENTARIO INV"
    		+ "    WHERE INV.ID_SECUENCIAL_INVENTARIO ="
    		+ " (SELECT ELEM.ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS ELEM"
    		+ "    WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = VIRTUAL.ID_ELEMENTO)) AS MODELO"
    		+ "   FROM CENBDT_ARBOL_VIRTUAL_ELEM VIRTUAL"
    		+ "   START WITH VIRTUAL.ID_ARBOL = ?"
    		+ "   AND VIRTUAL.ID_ELEMENTO = ?"
    		+ "   CONNECT BY PRIOR VIRTUAL.ID_ELEM_ARBOL = VIRTUAL.ID_ELEM_ARBOL_PADRE) TABLA"
    		+ "   WHERE TABLA.MODELO IS NOT NULL";

		// The query has no 'LAN_i18N' marker, so the text is returned unchanged.
		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);

		// Unlike the other executor, nBrowseMode sets the result set type here; the result set is
		// always read-only.
		this.preparedStatement = this.conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		this.preparedStatement.setMaxRows(0);
	}

	/**
	 * Replace the language text for languages parameters of query, NLS_LANGUAGE
	 * type parameters.
	 *
	 * @param aInput Input query statement
	 * @param aOldPattern Old String pattern
	 * @param aNewPattern New String pattern
	 *
	 * @return String with replaced pattern.
	 */
	public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern )
	{
	    if ( aOldPattern.equals("") )
		{
	      return aInput;
		}

	    StringBuffer result = new StringBuffer();
	    //startIdx and idxOld delimit various chunks of aInput; these
	    //chunks always end where aOldPattern begins
	    int startIdx = 0;
	    int idxOld = 0;
	    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
		{
	      //grab a part of aInput which does not include aOldPattern
	      result.append( aInput.substring(startIdx, idxOld) );
	      //add aNewPattern to take place of aOldPattern
	      result.append( aNewPattern );

	      //reset the startIdx to just after the current match, to see
	      //if there are any further matches
	      startIdx = idxOld + aOldPattern.length();
	    }

	    //the final chunk will go to the end of aInput
	    result.append( aInput.substring(startIdx) );

	    return result.toString();
	  }

	/**
	 * Open the correspondent database connection pool.
	 *
	 * @return true on successful operation.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String("");

		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_MODEL_BY_VIRTUAL_TREE");
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	/**
	 * Closes all the connections assigned by this method.
	 *
	 * @return true on successful operation.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;

		strError = new String("");

		// A caller-supplied connection is never returned to the pool or cleared.
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_GET_MODEL_BY_VIRTUAL_TREE", conndbcenope);
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeing failed, so the next open takes a fresh connection.
			conndbcenope = null;
		}

		return bOk;
	}

	/**
	 * Performs the execution of all queries assigned by a method.
	 *
	 * @return true on successful operation.
	 *
	 * @throws GcqsQuerySystemException if execution has been unsuccessful
	 */
	private boolean executeQuerys()
		throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);

			// The argument count is checked only here, after the statement has already been
			// prepared.
			Vector vQueryArgument = (Vector)this.vArguments.get(0);
			if ( vQueryArgument.size() != 2 )
			{
				throw new GcqsQuerySystemException(
					1L,
					"Invalid number of arguments"
				);
			}
			// Parsed through Double and truncated, so "12.0" and "12.9" both bind 12. Non-numeric
			// text or a non-String value ends up as code -2.
			this.preparedStatement.setLong(1, new Double( (String)vQueryArgument.get(0) ).longValue() );
			this.preparedStatement.setLong(2, new Double( (String)vQueryArgument.get(1) ).longValue() );

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_GET_MODEL_BY_VIRTUAL_TREE");
			vResultSetQuery.add(1, this.preparedStatement.executeQuery() );
			vResultSetAux.add(0, vResultSetQuery);

			this.vResultSet = vResultSetAux;

			return(true);
		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
