package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Classe que implementa a executo de uma QS
 */

public class CENSAP_S6_MODEL_LIST_DUPLICATE implements IExecutorMethod
{

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();

	private Connection conndbcensap = null;


	/**
	 *@param <Method Name>
	 *@param <Array of Array of arguments>
	 *@param <User Id as a Long>
	 *@param <User Name>
	 *@param <Profile Id as a Long>
	 *@param <User preferred language as string>
	 *@param <User selected country as string>
	 *@see isf.domain.gcqs.IExecutorMethod#init(strMethod, vArguments, lUserId, strUserName, lProfileId, strLanguage, strCountry)
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 *@param <Connection Reference>
	 *@see isf.domain.gcqs.IExecutorMethod#setConnection(conn)
	 */
	public void setConnection(Connection conn)
	{
		// A null connection is ignored. The pooled connection is released before bSetConnection is
		// set, because once it is true, the pool is no longer used.
		if (conn != null) {
			closeConnections();
			conndbcensap = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Determina o número máximo de registros de cada overview
	 * @see isf.domain.gcqs.IExecutorMethod#getMaxNumberOfRecords()
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}


	/**
	 *@param <Query Name>
	 *@return <Resultset instance>
	 *@throws NameNotFoundException
	 *@see: isf.domain.gcqs.IExecutorMethod#getResultSet(queryName)
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Before a successful execute, vResultSet is null and this throws.
		if (strQueryName.equals("CENSAP_S6_MODEL_LIST_DUPLICATE" )) {
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		} else {
			throw new NameNotFoundException(13, strQueryName);
		}
	}

	/**
	 *@return <Message>
	 *@see isf.domain.gcqs.IExecutorMethod#execute()
	 */
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 *@param <ResultSet Mode : TYPE_SCROLL_INSENSITIVE or TYPE_FORWARD_ONLY>
	 *@return <Message>
	 *@see isf.domain.gcqs.IExecutorMethod#execute()
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{

		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}


	/**
	 *@param <Method Name>
	 *@param <Array of Array of arguments>
	 *@return <Message>
	 *@see isf.domain.gcqs.IExecutorMethod#execute()
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 *@param <Method Name>
	 *@param <Array of Array of arguments>
	 *@param <ResultSet Mode : TYPE_SCROLL_INSENSITIVE or TYPE_FORWARD_ONLY>
	 *@return <Message>
	 *@see isf.domain.gcqs.IExecutorMethod#execute()
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try {
			// Releases the old statement and any pooled connection so prepare starts from a fresh
			// one.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			prepare(nBrowseMode);

			return executeQuerys();
		} catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	/**
	 * Retorna o conteudo da coleo de dados
	 * @return Recordset com overviews
	 * @see isf.domain.gcqs.IExecutorMethod#getResults()
	 */
	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	 *@throws SQLException
	 *@see isf.domain.gcqs.IExecutorMethod#closeStatements()
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;

		//Close all statements
		try {
			if (ps0 != null) ps0.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage()
			         +  ", Error code=" + sqlex.getErrorCode()
			         +  ", State=" + sqlex.getSQLState()
			         +  "\r\n";
			bError = true;
		}
		// Cleared even if close failed, so a later prepare never reuses it.
		ps0 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (! bError && bConnOk )
			return;

		//Raise exception
		throw new SQLException(strError);
	}

	/**
	 *@param <ResultSet Mode : TYPE_SCROLL_INSENSITIVE or TYPE_FORWARD_ONLY>
	 *@throws SQLException
	 *@throws GcqsQuerySystemException
	 */
	private void prepare(int nBrowseMode)
			throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block, since this executor runs a single query.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		if (! openConnections())
			throw new SQLException(strError);

		// CREATE_DATE is tested for equality with the bound date, and ORIGIN is compared as a
		// string.
		ps0 = conndbcensap.prepareStatement("SELECT *   FROM CENSAP_MODEL_S6 MOD   WHERE MOD.CREATE_DATE = ?   \t AND MOD.ORIGIN = ?   \t AND MOD.ID_CONF = ?",
			nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit in JDBC.
		ps0.setMaxRows(0);
	}

	/**
	 *Obteno de conexes com Data Base
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		//Get connections with Data Bases
		if (! bSetConnection) {
			try {
				if (conndbcensap == null) {	conndbcensap = refPool.getConnection("dbcensap", "CENSAP_S6_MODEL_LIST_DUPLICATE"); }
			} catch (Exception excp) {
				strError +=	"Msg=" + excp.getMessage() + "\r\n"; bOk = false;
			}
		}
		return bOk;
	}

	/**
	 *Fechamento de conexes com Data Base
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();

		//Close connections to Data Bases
		if (! bSetConnection) {
			try {
				if (conndbcensap != null) {	refPool.freeConnection("dbcensap",	"CENSAP_S6_MODEL_LIST_DUPLICATE",	conndbcensap); }
			} catch (Exception excp) {
				strError +=	"Msg=" + excp.getMessage() + "\r\n"; bOk = false;
			}
			// Dropped even when freeing failed, so the next open takes a new one.
			conndbcensap = null;
		}

		return bOk;
	}


	/**
	 *Consultas com DataBases e armazenagem dos resultados em resultsets
	 *@throws GcqsQuerySystemException
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try {
			Vector vResultSetAux = new Vector(1);
			// Argument mapping: 0 creation date, 1 origin, 2 configuration id.
			Vector vQueryArgument = (Vector)vArguments.get(0);
			//Check number of arguments
			if ( vQueryArgument.size() != 3)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			//Set arguments
			ps0.setDate(1, new Date(DateConverse.stringToDate((String) vQueryArgument.get(0)).getTime()));
			ps0.setString(2, (String) vQueryArgument.get(1));
			// The value goes through Double and then long, so "7.0" and "7.9" both bind 7; a
			// non-numeric string surfaces as error code -2.
			ps0.setLong(3, new Double((String) vQueryArgument.get(2)).longValue());

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSAP_S6_MODEL_LIST_DUPLICATE" );
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// vResultSet is replaced only after the query succeeds; it holds one block of [query
			// name, ResultSet].
			vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
