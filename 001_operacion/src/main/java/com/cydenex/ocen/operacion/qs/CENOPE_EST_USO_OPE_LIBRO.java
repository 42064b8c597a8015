package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Runs two count queries, each over three codes and a date range, and keeps their ResultSets in
 * vResultSet as [query name, ResultSet] pairs: index 0 for apuntes, index 1 for registros.
 */
public class CENOPE_EST_USO_OPE_LIBRO implements isf.domain.gcqs.IExecutorMethod {
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * True once the caller has supplied the connection; openConnections and closeConnections then
	 * leave it alone and never take it from or return it to the pool.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement psCountApuntes = null;
	private PreparedStatement psCountRegistros = null;
	private Pool refPool = Pool.getInstance();

	private java.sql.Connection conndbcenope = null;

	// Constructors

	/**
	  * Default constructor of this class.
	  *
	  */
	public CENOPE_EST_USO_OPE_LIBRO()
	{
	}

	/**
	  * init the instance of the object.
	  *
	  * @param   strMethod method name.
	  * @param   vArgumentValues array with arguments.
	  * @param   lUserId user identifier.
	  * @param   strUserName user name.
	  * @param   lProfileId user profile.
	  * @param   strLanguage user language.
	  * @param   strCountry user country.
	  */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName 	  															, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	  * Sets the connection from GCQuerySystem codeside.
	  *
	  * @param conn connection representing user connection.
	  */
	public void setConnection(java.sql.Connection conn) {
		if(conn != null) {
			// Returns any pooled connection before adopting the caller's; if a caller connection
			// was already set, it is simply replaced.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	  * Return the maximum amount of records allowed in queries.
	  *
	  * @return  Vector with integer values representing the amount for each strategy.
	  */
	public Vector getMaxNumberOfRecords() {
		// One entry per query, both 0.
		Vector vMaxNumberOfRecords = new Vector(2);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));

		return vMaxNumberOfRecords;
	}

	/**
	  * Returns the ResultSet object from the querie name.
	  *
	  * @param strQueryName String object containing querie name.
	  * @return  ResultSet class for the given method.
	  */
	public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Requires a successful execute first, since vResultSet stays null until then. Element 1
		// of each pair is the ResultSet.
		if(strQueryName.equals("CENOPE_EST_USO_OPE_APUNTES")) return (java.sql.ResultSet) ((Vector) vResultSet.get(0)).get(1);
		if(strQueryName.equals("CENOPE_EST_USO_OPE_COM_Y_TAREAS")) return (java.sql.ResultSet) ((Vector) vResultSet.get(1)).get(1);
		// Error code 13 marks a query name this method does not produce.
		throw new NameNotFoundException(13L
				, strQueryName);
	}

	/**
	  * Executes the specified queries for the method.
	  *
	  * @return  true if the method ends properly unless an exception is thrown.
	  */
	public boolean execute() throws GcqsQuerySystemException {
		// Defaults to a forward-only cursor.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	  * Executes the specified queries for the method.
	  *
	  * @param nBrowseMode indicates the resultset kind of cursor.
	  * @return  true if the method ends properly unless an exception is thrown.
	  */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);

			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex) {
			throw ex;
		}
		catch(SQLException ex) {
			// SQL failures reach the caller as code -1.
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	/**
	  * Executes the specified queries for the method with the arguments passed as parameters.
	  *
	  * @param strMethod String object with method name.
	  * @param vArgumentsParam Vector with the arguments.
	  * @return  true if the method ends properly unless an exception is thrown.
	  */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	  * Executes the specified queries for the method with the arguments passed as parameters.
	  *
	  * @param strMethod String object with method name.
	  * @param vArgumentsParam Vector with the arguments.
	  * @param nBrowseMode indicates the resultset kind of cursor.
	  * @return  true if the method ends properly unless an exception is thrown.
	  */
	public boolean execute(String strMethod, Vector vArgumentsParam
			, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Releases the previous statements and the pooled connection before prepare reopens
			// them.
			closeStatements();

			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			prepare(nBrowseMode);

			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex) {
			throw ex;
		}
		catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	/**
	  * Return all results of the querys ( ResultSet objects when a querie has returned a data ).
	  *
	  * @return  Vector object with all resultsets returned.
	  */
	public Vector getResults() {
		return vResultSet;
	}

	/**
	  * Closes all statements obtained when prepared.
	  *
	  */
	public void closeStatements() throws SQLException {
		// Both statements are attempted even if the first close fails, and the messages accumulate
		// in strError.
		strError = new String();
		boolean bError = false;

		try {
			if(psCountApuntes != null) {
				psCountApuntes.close();
			}
		}
		catch(SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()
					+ ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// The reference is cleared even when close fails, so no later call retries it.
		psCountApuntes = null;
		try {
			if(psCountRegistros != null) {
				psCountRegistros.close();
			}
		}
		catch(SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()
					+ ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psCountRegistros = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk) {
			throw new SQLException(strError);
		}
	}

	private void prepare(int nBrowseMode) throws SQLException
			, GcqsQuerySystemException {
		// One argument block per query, so exactly two blocks.
		if (vArguments.size() != 2) {
			throw new GcqsQuerySystemException(6L
					, "Arguments blocks and number queries do not match");
		}

		if(!openConnections()) {
			throw new SQLException(strError);
		}

		psCountApuntes = conndbcenope.prepareStatement(
					  "select count (*) as cuenta"
					+ "   from CENOPE_RELA_APUNTES"
					+ "   where (cod_instalacion=?"
					+ "   or cod_instalacion=?"
					+ "   or cod_instalacion=?"
					+ "   )"
					+ "   and fec_hor_apunte between ?"
					+ "   and ?"
					, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		// Zero means no row limit in JDBC, matching the zeros from getMaxNumberOfRecords.
		psCountApuntes.setMaxRows(0);

		psCountRegistros = conndbcenope.prepareStatement(
					  "select count (*) as cuenta"
					+ "  from CENOPE_COTA_REGISTROS"
					+ "  where (cod_nodo_asociado=?"
					+ "   or cod_nodo_asociado=?"
					+ "   or cod_nodo_asociado=?"
					+ " )"
					+ "  and fec_hor_act between ?"
					+ " and ?"
					, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		psCountRegistros.setMaxRows(0);
	}

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		if(!bSetConnection) {
			try {
				// An existing connection is reused; the pool is only asked when none is held.
				if(conndbcenope == null) {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_EST_USO_OPE_LIBRO");
				}
			}
			catch(Exception excp) {
				strError  += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();

		if(!bSetConnection) {
			try {
				if(conndbcenope != null) {
					refPool.freeConnection("dbcenope", "CENOPE_EST_USO_OPE_LIBRO", conndbcenope);
				}
			}
			catch(Exception excp) {
				strError  += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(2);
			Vector vResultSetQuery = null;

			// Execution of query1

			Vector vQueryArgument = (Vector) vArguments.get(0);
			// Each block needs exactly five values: three codes, then the start and end dates of
			// the between clause.
			if(vQueryArgument.size() != 5) {
				throw new GcqsQuerySystemException(1L
						, "Invalid number of arguments");
			}

			psCountApuntes.setString(1, (String) vQueryArgument.get(0));

			psCountApuntes.setString(2, (String) vQueryArgument.get(1));

			psCountApuntes.setString(3, (String) vQueryArgument.get(2));

			psCountApuntes.setDate(4, new java.sql.Date(DateConverse.stringToDate(
					(String) vQueryArgument.get(3)).getTime()));
			psCountApuntes.setDate(5, new java.sql.Date(DateConverse.stringToDate(
					(String) vQueryArgument.get(4)).getTime()));

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_EST_USO_OPE_APUNTES");
			vResultSetQuery.add(1, psCountApuntes.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Execution of query2

			Vector vQueryArgument1 = (Vector) vArguments.get(1);
			if(vQueryArgument1.size() != 5) {
				throw new GcqsQuerySystemException(1L
						, "Invalid number of arguments");
			}

			psCountRegistros.setString(1, (String) vQueryArgument1.get(0));

			psCountRegistros.setString(2, (String) vQueryArgument1.get(1));

			psCountRegistros.setString(3, (String) vQueryArgument1.get(2));

			psCountRegistros.setDate(4, new java.sql.Date(DateConverse.stringToDate(
					(String) vQueryArgument1.get(3)).getTime()));
			psCountRegistros.setDate(5, new java.sql.Date(DateConverse.stringToDate(
					(String) vQueryArgument1.get(4)).getTime()));

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_EST_USO_OPE_COM_Y_TAREAS");
			vResultSetQuery.add(1, psCountRegistros.executeQuery());
			vResultSetAux.add(1, vResultSetQuery);

			// Results are replaced only after both queries succeed; on any failure the previous
			// results stay.
			vResultSet = vResultSetAux;
			return true;
		} 
		catch(SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} 
		catch(GcqsQuerySystemException ex) {
			throw ex;
		}
		catch(Exception ex) {
			// Any other exception, such as a bad cast or a failed date parse, is reported with
			// code -2. SQL errors use -1.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}

}
