/*
 * Runs one fixed query with no parameters that lists rows of cenope_ptcc_usuarios_ext with reten =
 * 1 and borrado = 0 as CODIGO and DESCRIPCION pairs. Arguments come from init or from
 * execute(String, Vector). Each execute closes the previous statement and any pooled connection,
 * acquires a connection again, prepares and runs the query, and stores the ResultSet for
 * getResultSet or getResults. A connection passed to setConnection is used instead of the dbcenope
 * pool, and this class never frees it.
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

public class CENOPE_MET_RELA_USUARIOS_RETEN implements IExecutorMethod
{
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Stays true once setConnection has run, so from then on the pool is never used for this
     * instance.
     */
    private boolean bSetConnection = false;
	private String strLanguageUser = null;
	
    /**
     * Closing this statement under JDBC also closes its ResultSet, so each new execute ends the
     * previous results.
     */
    private PreparedStatement ps0 = null;

    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_RELA_USUARIOS_RETEN()
    {
    }

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn)
    {
		if (conn != null) {
			// Gives back any pooled connection before adopting the caller's; the returned flag is
			// not checked.
			closeConnections();

			conndbcenope = conn;
			bSetConnection = true;
		}//else do nothing
    }

    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
		// Call only after a successful execute, because vResultSet stays null until then; an
		// unknown name raises code 13.
		if (strQueryName.equals("CENOPE_QRY_RELA_USUARIOS_RETEN"))
		//Return result set of the query with name to search given
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else //Query name does not found
			throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException
    {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
		try {
			// Clears the previous statement and pooled connection before prepare opens a
			// connection again.
			closeStatements();
			//Do SQL statement preparation
			prepare(nBrowseMode);

			//Execute SQL query
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex){
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
		try {
			//Close open SQL statements
			closeStatements();

			//Set input parameters
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			//Do SQL statement preparation
			prepare(nBrowseMode);

			//Execute SQL query
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex){
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
    }

    public Vector getResults()
    {
		return vResultSet;
    }

	public void closeStatements() throws SQLException
	{
		boolean bError = false;

		strError = new String();

		try
		{
			if ( ps0 != null)
				ps0.close();

		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +"\r\n";
			bError = true;
		}
		ps0 = null;

		// strError is saved because closeConnections resets it; both messages end up in the thrown
		// SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
		String sQueryToken0;

		// Exactly one argument block is required, matching the single query.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);

		// DESCRIPCION is nombre alone when telefono_ext is null; otherwise, for example, nombre
		// "X" and telefono_ext "123" give "X - 123".
		sQueryToken0 = 
			" select " +
			"      id_user_ext as CODIGO, " +
			"     DECODE(telefono_ext, null, nombre, nombre || ' - ' || telefono_ext) as DESCRIPCION " +
			" from " +
			"      cenope_ptcc_usuarios_ext " +
			" where " +
			"     reten = 1 and borrado = 0";

		// Substitutes the upper-cased language for every occurrence of the token in the SQL text.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
    }

    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
	{
	    if (aOldPattern.equals(""))
			return aInput;

		StringBuffer result = new StringBuffer();

		int startIdx = 0;
		int idxOld = 0;

		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
		{
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			startIdx = idxOld + aOldPattern.length();
		}

		result.append(aInput.substring(startIdx));

		return result.toString();
    }

    private boolean openConnections()
    {
		boolean bOk = true;

		strError = new String();

		// A pooled connection is requested only when no external one was set and none is held yet.
		if (!bSetConnection) {
			try
			{
				//Get a free connection to dbcenope
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_USUARIOS_RETEN");
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}//else connection has been already setted

		return bOk;
    }

	private boolean closeConnections()
	{
		boolean bOk = true;

		strError = new String();

		if (!bSetConnection) {
			try
			{
				//Free dbcenope connection
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_USUARIOS_RETEN", conndbcenope);
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Dropped even if freeing failed, so that a later open starts from a new pooled
			// connection.
			conndbcenope = null;
		}//else connection will be treated externally

		return bOk;
	}

    private boolean executeQuerys() throws GcqsQuerySystemException
    {
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery, vQueryArgument;

			vQueryArgument = (Vector)vArguments.get(0);
			// The query has no placeholders, so the single block must be an empty Vector.
			if (vQueryArgument.size() != 0)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_RELA_USUARIOS_RETEN");
			// Stored as [query name, ResultSet] inside a one-entry vector, the layout that
			// getResultSet reads.
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			// Any other exception, such as a ClassCastException when the block is not a Vector,
			// becomes code -2.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
    }
}
