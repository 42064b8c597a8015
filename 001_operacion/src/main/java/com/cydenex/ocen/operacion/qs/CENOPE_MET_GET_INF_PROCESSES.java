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
 * &lt;p&gt;
 * CENOPE_MET_GET_INF_PROCESSES  Metodo : CENOPE_MET_GET_INF_PROCESSES<br>
 * &lt;p&gt;
 * Obtenida la ultima fecha de ejecucion del proceso.
 * <br>
 *
 *
 * &lt;pre&gt;
 * Argumentos :
 *   Formato de la fecha devuelta
 *   Descripcion del proceso
 *   Descripcion alternativa del proceso
 * &lt;/pre&gt;
 */

public class CENOPE_MET_GET_INF_PROCESSES implements IExecutorMethod
{
	/** Variable that stores the errors */
	private String strError = null;

	/** Variable that stores the name of the method */
	private String strMethodName = null;

	/** Vector that stores the arguments to the method */
	private Vector vArguments = null;

	/** Vector that stores the results */
	private Vector vResultSet = null;

	/** Flag to inform when a connection is added using setConnection method in order to avoid open/close it */
	private boolean bSetConnection = false;

	/** Statement */
	private PreparedStatement ps0 = null;

	/** Reference to Pool */
	private Pool refPool = Pool.getInstance();

	/** Connection for database dbcenope. */
	private Connection conndbcenope = null;


	/** <p> Initializes the method with the received params.
	 *
	 * @param strMethod Contains a method name.
	 * @param vArgumentValues Contains the vector of arguments.
	 * @param lUserId Contains Id of ran user
	 * @param strUserName Contains the ran user name
	 * @param lProfileId Contains the user profile Id
	 * @param strLanguage Contains the iso2 language
	 * @param strCountry Contains the iso2 country
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	
	/** Method to set the Connection outside the class.
	 * IMPORTANT : If the connection is set, the connection is not closed by the class
	 * @param conn Contains the connection to be set.
	 */
	public void setConnection(Connection conn)
	{
		if(conn != null)
		{
			// Any pooled connection is returned to the pool first. The flag is set only afterwards
			// so that this call still frees it. Once the flag is set, openConnections and
			// closeConnections leave the caller's connection alone, and the caller must close it.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}
	

	/** Method to get the maximun number of records of each query.
	 * @return It is a Vector containing the numbers for each query.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		// There is one entry per query. The 0 matches setMaxRows(0), which JDBC treats as no row
		// limit.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}


	/** <p> Returns the ResultSet identified by strQueryName.
	 *
	 * @param strQueryName Contains the name of the query.
	 * @return It is the ResultSet.
	 * @exception NameNotFoundException In case of query not found.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if(strQueryName.equals("CENOPE_QRY_GET_ULM_EJEC")){
			// This is only valid after a successful execute. vResultSet holds one [query name,
			// ResultSet] pair, and index 1 is the ResultSet.
			return (ResultSet)(((Vector)(vResultSet.get(0))).get(1));
		}
		throw new NameNotFoundException(13L, strQueryName);
	}


	/** <p> After a method reception calls to this method in order to obtain the resultset.
	 *
	 * @return Returns telling the final state of the method execution.
	 *
	 * @exception GcqsQuerySystemException In case of error.
	 */
	public boolean execute() throws GcqsQuerySystemException{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}


	/** <p> After a method reception calls to this method in order to obtain the resultset.
	 *
	 * @param nBrowseMode Contains the result set type.
	 * @return Returns telling the final state of the method execution.
	 * @exception GcqsQuerySystemException In case of error.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{
		try
		{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex){
			// This exception is rethrown as is so its own code is kept; only SQLException is
			// wrapped, with code -1.
			throw ex;
		}
		catch(SQLException ex){
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}


	/** <p> After a method reception calls to this method in order to obtain the resultset.
	 *
	 * @param vArgumentsParam contains the arguments.
	 * @param strMethod Contains the method name.
	 * @return Returns a true if the execution went OK
	 * @exception GcqsQuerySystemException
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	
	/** <p> After a method reception calls to this method in order to obtain the resultset.
	 *
	 * @param vArgumentsParam contains the arguments.
	 * @param strMethod Contains the method name.
	 * @param nBrowseMode Contains the result set type.
	 * @return Returns a true if the execution went OK
	 * @exception GcqsQuerySystemException
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException{
		// closeStatements also returns the pooled connection, so prepare borrows a fresh one.
		// Closing the previous statement also closes the ResultSet it produced.
		try{
			// Implementation free the resource
			closeStatements();

			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex){
			throw ex;
		}
		catch(SQLException ex){
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}


	/** <p> Method used to obtain the resultset of the method.
	 * @return Returns Vector containing the resultset.
	 */
	public Vector getResults(){
		return vResultSet;
	}


	/** Method to close the statements
	 * @exception SQLException
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;

		try{
			if(ps0 != null)
				ps0.close();
		}
		catch(SQLException sqlex){
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// The field is cleared even when close failed, so a later call never closes the same
		// statement twice.
		ps0 = null;

		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || (bConnOk == false)){
			throw new SQLException(strError);
		}
	}

	 
	/** <p> The initial method to implement the functionality.
	 * <p>
	 *
	 * @param nBrowseMode Contains the result set type.
	 * @exception SQLException in case of error.
	 * @exception GcqsQuerySystemException in case of error
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
		// There is one argument block per query, and this method has a single query, so anything
		// other than one block is rejected with code 6.
		if(vArguments.size() != 1){
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}


		if(openConnections() == false)
		{
			throw new SQLException(strError);
		}

		// The aggregate has no GROUP BY, so the query always returns exactly one row, and the
		// value is NULL when no row matches either description. The three placeholders are bound
		// in executeQuerys in this order: format, description, alternative description.
		String sQueryToken0 = "SELECT TO_CHAR(MAX(CP.FEC_HOR_ACT), ? ) AS FECHA_ULTIMA_EJECUCION ";
		sQueryToken0 = sQueryToken0 + "  FROM CENOPE_COMUN_PROCESOS CP ";
		sQueryToken0 = sQueryToken0 + "  WHERE CP.DES_PROCESO = ? OR CP.DES_PROCESO = ?";

		// The caller's browse mode sets the result set type; the result set is always read-only.
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}

	/** Method to open the connection needed by the method
	 * @return Returns a true value if the connection was achieved OK.
	 */
	private boolean openConnections(){
		boolean bOk = true;
		strError = new String();

		if(bSetConnection == false){
			try{
				if(this.conndbcenope == null)
				{
					// A connection is borrowed only when none is held, so a second prepare reuses
					// it.
					this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_GET_INF_PROCESSES");
				}
			}
			catch(Exception excp){
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/** Method to close the connection needed by the method
	 * @return Returns a true value if the connection was freeded OK.
	 */
	private boolean closeConnections(){
		boolean bOk = true;
		strError = new String();

		if(bSetConnection == false){
			try{
				if(this.conndbcenope != null){
					this.refPool.freeConnection("dbcenope", "CENOPE_MET_GET_INF_PROCESSES", this.conndbcenope);
				}
			}
			catch(Exception excp){
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// The field is cleared even if freeConnection threw, so the same connection is never
			// handed back twice.
			this.conndbcenope = null;
		}

		return  bOk;
	}

	/** <p> Implementation of the method using querys.
	 * <p>
	 *
	 * @return Returns a true if the executions went OK
	 * @exception GcqsQuerySystemException in case of error.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument;

			vQueryArgument = (Vector)vArguments.get(0);

			// Exactly three values are required: date format, process description and alternative
			// description. A value that is not a String fails its cast below and is reported with
			// code -2.
			if(vQueryArgument.size() != 3)
			{
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}

			ps0.setString(1, (String)vQueryArgument.get(0));
			ps0.setString(2, (String)vQueryArgument.get(1));
			ps0.setString(3, (String)vQueryArgument.get(2));

			Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_GET_ULM_EJEC");
            // The ResultSet stays open and belongs to ps0. It is closed when closeStatements
            // closes ps0, so callers must read it before the next execute that takes a method name
            // and arguments.
            vResultSetQuery.add(1, ps0.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);

			vResultSet = vResultSetAux;

			return true;
		}
		catch(SQLException sqlex){
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
	
}
