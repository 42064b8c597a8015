package com.cydenex.ocen.util.qs;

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
 * Query method: returns EVENT_TYPE_ID and TIME_OFFSET of the time event requirements on
 * transitions leaving a given state, either for the given context or with no context.
 */
public class GET_CTX_REQUIRED_TIME_EVENTS_FOR_STATE implements IExecutorMethod
{
	/**
	 * strError is reset at the start of every open, release and close step, so it only holds the
	 * latest message; closeStatements keeps its statement messages ahead of the release's.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Once true, this instance never borrows or frees pool connections again, and the caller owns
	 * conndb.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement preparedStatement = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndb = null;

	/**Costruttore vuoto*/
	public GET_CTX_REQUIRED_TIME_EVENTS_FOR_STATE() {}

	// Metodi di IExecutorMethod
	/**
	 * Metodo di inserimento di parametri
	 * @param strMethod nome del metodo
	 * @param vArgumentValues Vector di parametri
	 * @param lUserId long Id dell'utente
	 * @param strUserName String Nome utente
	 * @param lProfileId long Id del profilo
	 * @param strLanguage String lingua
	 * @param strCountry String nazione
	 * @see IExecutorMethod#init(String, Vector, long, String, long, String, String)
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Metodo che permette di specificare una connessione
	 * @param conn Connection
	 * @see IExecutorMethod#setConnection(Connection)
	 */
	public void setConnection(Connection conn)
	{
		// A null connection is ignored and the pooled mode stays as it was.
		if (conn != null)
		{
			// bSetConnection is still false here, so a pooled connection still held is returned
			// before the caller's one replaces it.
			closeConnections();
			conndb = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Restituisce il numero massimo di record recuperabili dagli executor
	 * Mapper o DaoFactory (dipende da indicazioni di progettazione)
	 * @see IExecutorMethod#getMaxNumberOfRecords()
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords;

		vMaxNumberOfRecords = new Vector(1);
		// A single zero; prepare also calls setMaxRows(0), which JDBC reads as no row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Metodo per la restituzione dei risultati in forma di ResultSet
	 * @param strQueryName String nome dell'interrogazione
	 * @return ResultSet
	 * @throws NameNotFoundException se nome interrogazione non trovato
	 * @see IExecutorMethod#getResultSet(String)
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Valid only after a successful execute; the ResultSet is at index 1 of the first block.
		if (strQueryName.equals("GET_CTX_REQUIRED_TIME_EVENTS_FOR_STATE"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
	}

	/**
	 * Metodo execute principale che al suo interno chiama execute(nBrowseMode)
	 * @return boolean true se l'esecuzione ha successo
	 * @throws GcqsQuerySystemException se qualcosa è andato male
	 * @see #execute(int)
	 */
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Metodo di esecuzione preparatoria
	 * @param nBrowseMode modalità di scorrimento e gestione del result set recuperato
	 * @return boolean indicazione di riuscita o meno
	 * @throws GcqsQuerySystemException se non sono presenti tutti i parametri di input
	 * @see #prepare(int)
	 * @see #executeQuerys()
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			// Prepara gli oggetti per eseguire le query.
			prepare(nBrowseMode);

			// Esegue l' interrogazione.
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
	 * Metodo per l'esecuzione.s
	 * @param strMethod String nome del metodo
	 * @param vArgumentsParam Vector di parametri
	 * @return boolean che indica il successo o meno dell'esecuzione
	 * @throws GcqsQuerySystemException  se non ci sono i parametri o non sono sufficienti
	 * @see #execute(String, Vector, int)
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Metodo di esecuzione
	 * @param strMethod String metodo, nome del metodo da eseguire
	 * @param vArgumentsParam vector di parametri di input per l'interrogazione
	 * @param nBrowseMode modalità di scorrimento e gestione del result set recuperato
	 * @return boolean che indica il successo o meno dell'esecuzione
	 * @throws GcqsQuerySystemException  se non ci sono i parametri o non sono sufficienti
	 * @see #closeStatements()
	 * @see #prepare(int)
	 * @see #executeQuerys()
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing the previous statement also closes its ResultSet under JDBC, so earlier
			// results stop being usable. In pooled mode the connection is returned here and
			// borrowed again in prepare.
			closeStatements();

			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			// Prepara gli oggetti per eseguire le query.
			prepare(nBrowseMode);

			// Esegue l' interrogazione.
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
	 * Metodo che restituisce i risultati dell'interrogazione
	 * @return Vector che rappresenta il ResultSet
	 * @see IExecutorMethod#getResults()
	 */
	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	 * Metodo di chiusura dei PreparedStatement
	 * @throws SQLException se qualcosa va male
	 * @see #closeConnections()
	 */
	public void closeStatements() throws SQLException
	{
		boolean bError = false;

		strError = new String();
		try
		{
			if (preparedStatement != null) {
				preparedStatement.close();
			}
		}
		catch (SQLException sqlex)
		{
			// Kept for the exception below, ahead of any closeConnections message.
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Cleared even when close failed, so the same statement is not closed twice.
		preparedStatement = null;

		// The connection is released even when the statement failed to close.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError)
		{
			if (!bConnOk)
				bError = true;
		}

		if (bError)
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{

		// Exactly one argument block is required; any other count fails with code 6 before a
		// connection is taken.
		String strQuerySQL;

		// Legge il vettore con le query da preparare.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		// The connection must be open before preparing. A pool failure surfaces as an SQLException
		// that the callers wrap with code -1.
		if (!openConnections())
			throw new SQLException(strError);

		// First ? is FROM_STATE_ID and second is CONTEXT_ID. Transitions with a null CONTEXT_ID
		// match every context. There is no ORDER BY, so row order is not fixed.
		strQuerySQL = "SELECT TER.EVENT_TYPE_ID, TER.TIME_OFFSET " + "FROM (SELECT TRANSITION_ID " + "FROM GCSM_TRANSITION " + "WHERE FROM_STATE_ID = ? AND ( CONTEXT_ID IS NULL OR CONTEXT_ID = ? )) TRAN, " + "\t GCSM_TIME_EVENT_REQUIREMENT TER " + "WHERE TER.TRANSITION_ID =  TRAN.TRANSITION_ID";

		preparedStatement = conndb.prepareStatement(strQuerySQL, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		preparedStatement.setMaxRows(0);
	}

	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String();
		if (!bSetConnection)
		{
			try
			{
				// A connection already held is reused instead of borrowing a second one.
				if (conndb == null) {
					conndb = refPool.getConnection("db", "GET_CTX_REQUIRED_TIME_EVENTS_FOR_STATE");
				}
			}
			catch (Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;

		strError = new String();
		if (!bSetConnection)
		{
			try
			{
				if (conndb != null) {
					refPool.freeConnection("db", "GET_CTX_REQUIRED_TIME_EVENTS_FOR_STATE", conndb);
				}
			}
			catch (Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeing failed, so this instance does not try to free it again.
			conndb = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		Vector vResultSetAux;
		Vector vResultSetQuery;
		Vector vQueryArgument;

		try
		{
			int iCount;

			vResultSetAux = new Vector(1);

			// iCount goes from -1 to 0, the index of the only block.
			iCount = -1;

			vQueryArgument = (Vector) vArguments.get(0);
			++iCount;

			// The block must hold exactly two values, state id then context id; otherwise code 1.
			if (vQueryArgument.size() != 2)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			// Each value must be a numeric String, parsed as a double and truncated: "3.0" binds
			// 3. A non-String, null or non-numeric value ends in code -2.
			preparedStatement.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
			preparedStatement.setLong(2, new Double((String) vQueryArgument.get(1)).longValue());

			// Result layout: one block per query, each [query name, ResultSet].
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "GET_CTX_REQUIRED_TIME_EVENTS_FOR_STATE");
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			vResultSetAux.add(iCount, vResultSetQuery);

			// Assigned only after the query ran, so a failed run keeps the previous results.
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex)
		{
			// SQL errors map to code -1, argument errors keep their own code, and anything else
			// maps to -2.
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
	// FINE METODI PRIVATI
}
