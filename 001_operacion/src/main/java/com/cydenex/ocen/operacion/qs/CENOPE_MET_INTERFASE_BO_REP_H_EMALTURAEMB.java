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
 *Class that implements the execution of a method that can invoke many queries.
 */
public class CENOPE_MET_INTERFASE_BO_REP_H_EMALTURAEMB implements IExecutorMethod{

	/*MEMBERS DECLARATION*/
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	/**
	 * Holds one entry per query, each a two-element vector of query name and open result set. It
	 * stays null until a query has run.
	 */
	private Vector vResultSet = null;
	/**
	 * True once the caller has supplied a connection. From then on the pool is never used, and the
	 * connection is neither fetched nor released here.
	 */
	private boolean bSetConnection = false;
	/*PREPAREDSTATEMENTS COLLECTION*/
	private PreparedStatement preparedStatement = null;
	/*CONNECTION DECLARATION*/
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	/*ROUTINES TO SEE EXCUTION HERE*/

	/**
	 * Initializes the executor of the method with the method name and the argument values.
	 *@param strMethod Name of the method.
	 *@param vArgumentValues Vector of argument vectors, one per query to execute.
	 *@param lUserId Server login identifier of the user. 
	 *@param strUserName Server login name of the user.
	 *@param lProfileId Server login profile identifier of the user.
	 *@param strLanguage Locale language.
	 *@param strCountry Locale country.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
		strMethodName = strMethod;
		vArguments = vArgumentValues; //1 block
	}

	/**
	 * Initializes the connection argument.
	 *@param conn connection to the datasource.
	 */
	public void setConnection(Connection conn){
		// A null connection is ignored, so the executor keeps using the pool.
		if (conn != null){
			// Runs while bSetConnection is still false, so any pool connection held so far is
			// returned before the caller's one replaces it.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Gets the maximum number of records block to be returned from each query.
	 *@return Vector A vector of integer objects.
	 */
	public Vector getMaxNumberOfRecords(){

		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	/**
	 * Gets the resultset from previous execution by the name of query.
	 *@param strQueryName Name of the database query to get the result set.
	 *@return ResultSet A result set.
	 */
	public ResultSet getResultSet(String strQueryName)throws NameNotFoundException{

		// Only this one query name is known. vResultSet is null until execute has succeeded, so
		// this must not be called earlier.
		if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_H_EMALTURAEMB"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13, strQueryName);
	}

	/**
	 * Executes the method set. It is equivalent to call execute(ResultSet.TYPE_FORWARD_ONLY).
	 *@return Boolean true if it has been executed; a GcqsQuerySystemException is thrown otherwise.
	 */
	public boolean execute()throws GcqsQuerySystemException{

		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Executes the method set.
	 *@param nBrowseMode Indication of the behavior to the result set of the server to this execution.
	 *@return Boolean true if it has been executed; a GcqsQuerySystemException is thrown otherwise.
	 */
	public boolean execute(int nBrowseMode)throws GcqsQuerySystemException{

		// A GcqsQuerySystemException passes through with its own code. Any SQLException, including
		// a failed connection open, becomes code -1.
		try{
			closeStatements();
			prepare(nBrowseMode);

			return executeQuerys();
		}
		catch(GcqsQuerySystemException exc){
			throw exc;
		}
		catch(SQLException sqlex){
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
	}

	/**
	 * Executes the method set after the methodname, necessary arguments to call the set of
	 *queries and other implicit method arguments pass to init. It is equivalent to call
	 *execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY).
	 *@param strMethod Name of the method.
	 *@param vArgumentsParam Vector of argument vectors, one per query to execute.
	 *@return Boolean true if it has been executed; a GcqsQuerySystemException is thrown otherwise.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam)throws GcqsQuerySystemException{

		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Executes the method set after the methodname, necessary arguments to call the set of
	 *queries and other implicit method arguments pass to init.
	 *@param strMethod Name of the method.
	 *@param vArgumentsParam Vector of argument vectors, one per query to execute.
	 *@param nBrowseMode Indication of the behavior to the result set of the server to this execution.
	 *@return Boolean true if it has been executed; a GcqsQuerySystemException is thrown otherwise.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)throws GcqsQuerySystemException{

		// The previous statement and pool connection are released first, so prepare then fetches a
		// fresh connection. A failure while releasing aborts the run.
		try{
		//Close previous connections
			closeStatements();

		//Prepare this method
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			//Prepare statements
			prepare(nBrowseMode);

			return executeQuerys();
		}
		catch(GcqsQuerySystemException exc){
			throw exc;
		}
		catch(SQLException sqlex){
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
	}

	/**
	 * Gets the results of the method execution in a vector of vector objects.
	 *@return Vector A vector of vector objects, one per query. Each vector contains
	 *<li>The name of the query
	 *<li>The result set of the query.
	 */
	public Vector getResults(){

		return vResultSet;
	}

	/**
	 * Closes the prepared statements and connections of the method previously opened.
	 */
	public void closeStatements()throws SQLException{

		strError = new String();

		boolean bError = false;

		try{
			if (preparedStatement != null)
				preparedStatement.close();
		}
		catch(SQLException sqlex){
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Cleared even when close fails, so a later call does not close it again.
		preparedStatement = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}


	/*AUXILIAR ROUTINES HERE and POSIBLE NESTED CLASSES*/

	/**
	 * Prepares the statement to execute.
	 *@param nBrowseMode Indication of the behavior to the result set of the server to this execution.
	 */
	private void prepare(int nBrowseMode)throws SQLException, GcqsQuerySystemException{

		// Exactly one argument block is required because this method runs one query (error code
		// 6).
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		//Open conections
		if (!openConnections())
			throw new SQLException(strError);

		PatternTemplateSQL patternSql = null;
		Vector vQueryArgument = null;
		boolean bArrayExpected = false;
	//CENOPE_QRY_INTERFASE_BO_REP_H_EMALTURAEMB

		vQueryArgument = (Vector) vArguments.get(0);

		// The query has no placeholders, so its block must be empty (error code 1).
		if (vQueryArgument.size() != 0)
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");
		try{

			// Each row is one tab-separated string: element id, measured value, and timestamp as
			// YYYYMMDDHH24:MI:SS, where CHR(58) is ':'. The value mask allows nine integer and six
			// decimal digits, with D as the session decimal separator. Trim drops the blank sign
			// position, so 12.5 becomes "12.500000" when the separator is '.'. Only measures
			// configured under code 3626 whose element has a parent element are returned.
			// FEC_HOR_ACT must lie between midnight today minus N days and midnight today, both
			// ends included, where N is the parameter with key 79. With N = 1 that is yesterday
			// 00:00 through today 00:00.
			patternSql = new PatternTemplateSQL("select melem.ID_SECUENCIAL_ELEMENTOS|| chr(9) || trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA, 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) as Registro from (select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config =3626 /* Param Indicadores. Altura Embalse [Actual] per Nodi Idrolici */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");
			try{
				// A NotEnoughArgumentsException from building the SQL text is rethrown as
				// SQLException, so execute reports it as code -1.
				preparedStatement = conndbcenope.prepareStatement(patternSql.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				// Zero means no row limit in JDBC.
				preparedStatement.setMaxRows(0);
			}
			catch(NotEnoughArgumentsException neaex){
				throw new SQLException(neaex.toString());
			}
		}
		catch(java.lang.ClassCastException classcastex){
			throw new GcqsQuerySystemException((bArrayExpected) ? 11 : 12,
				((bArrayExpected) ? "An array value" : "A primitive value") + " was expected");
		}
	}

	/**
	 * Opens the connections for each query to execute.
	 */
	private boolean openConnections(){

		boolean bOk = true;
		Exception excp;

		strError = new String();
		if (bSetConnection == false){
			try {
				// A held connection is reused, and the pool is asked only when none is held.
				// freeConnection must receive the same key and requester name.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_H_EMALTURAEMB");
			}
			catch (Exception exc) {
				excp = exc;
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	/**
	 * Closes the connections of the queries executed for this method.
	 */
	private boolean closeConnections(){

		boolean bOk = true;
		Exception excp;

		strError = new String();
		// Caller-supplied connections are left open for the caller to close.
		if (bSetConnection == false){
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_H_EMALTURAEMB", conndbcenope);
			}
			catch (Exception exc) {
				excp = exc;
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeing fails, so the next open asks the pool again.
			conndbcenope = null;
		}
			
		return bOk;
	}

	/**
	 * Executes the queries for this method without retrieve data yet.
	 */
	private boolean executeQuerys()throws GcqsQuerySystemException{


		try{
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = new Vector(2);
		//CENOPE_QRY_INTERFASE_BO_REP_H_EMALTURAEMB
			vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_REP_H_EMALTURAEMB");
			// The result set is left unread; the caller iterates it through getResults or
			// getResultSet.
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// Replaced only after executeQuery succeeds, so a failed run leaves the previous
			// vector in place.
			vResultSet = vResultSetAux;
		}
		catch(SQLException sqlex){
			// SQL errors map to code -1, anything else to -2.
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch(Exception e){
			throw new GcqsQuerySystemException(-2, e.toString());
		}

		return true;
	}
}
