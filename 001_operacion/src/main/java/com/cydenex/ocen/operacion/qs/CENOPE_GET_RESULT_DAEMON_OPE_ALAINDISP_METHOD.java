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
 * Runs one query, CENOPE_GET_RESULT_DAEMON_OPE_ALAINDISP_QUERY, against CENOPE_COMUN_PROCESOS. It
 * reports whether the latest 'ALAINDISP' launch is more than half a day older than a given date.
 */
public class CENOPE_GET_RESULT_DAEMON_OPE_ALAINDISP_METHOD implements IExecutorMethod {

  private String strError = null;
	private String strMethodName = null;
  private Vector  vArguments = null;
  private Vector vResultSet = null;
	private boolean bSetConnection = false;

	//Statements
	private PreparedStatement	ps0 = null;

	//Connections
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

  //Constructor
  public CENOPE_GET_RESULT_DAEMON_OPE_ALAINDISP_METHOD(){}

	/**
	  * Initializes the contained specific variables for this object.
	  *
	  * @param strMethod method Name
	  * @param vArgumentValues block query arguments
	  * @param lUserId User Id
	  * @param strUserName User Name
	  * @param lProfileId Profile Id
	  * @param strLanguage Language
	  * @param strCountry Country
	  *
	  * @return void
	  * */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){

			// Language and user data are ignored because this query has no translated text.
			this.strMethodName = strMethod;
			this.vArguments = vArgumentValues;

	}

	/**
	  * Sets a database connection in this object
	  *
	  * @param conn database connection
	  *
	  * @return void
	  */
	public void setConnection(Connection conn){

		// A null connection is ignored. Any pooled connection is returned first, since
		// closeConnections stops freeing once bSetConnection is true.
		if (conn != null){
			closeConnections();

			conndbcenope = conn;
			bSetConnection = true;
		}

	}



	/**
	  * Retrieves a Vector object with information about the maximum number of records.
	  * Each Vector member represents a query.
	  * The returned object is not very consistent but returns a Vector with
	  * 0 records by default.
	  *
	  * @return Vector object with information about the maximum number of records
	  */
	public Vector getMaxNumberOfRecords(){
		Vector vMaxNumberOfRecords = new Vector(1);

		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}



	/**
	  * Retrieves the resultset for the specified query
	  *
	  * @param strQueryName query name
	  * @return ResultSet object. Retrieves a ResultSet with the results of the
	  * specified query.
	  * @exception NameNotFoundException when the query does not exist in this object.
	  */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {


				// Only valid after a successful execute, since vResultSet is null before that. The
				// match is exact and case-sensitive.
				if (strQueryName.equals("CENOPE_GET_RESULT_DAEMON_OPE_ALAINDISP_QUERY")){
					return (ResultSet)((Vector)vResultSet.get(0)).get(1);
				}

				throw new NameNotFoundException(13L, strQueryName);

}



	/**
	  * Executes the query declared in this object with the default browse mode (FORWARD_ONLY).
	  * The results are available through getResults().
	  *
	  * @return <b>true</b> when the query has been executed
	  *
	  * @exception GcqsQuerySystemException when the query cannot be prepared or executed.
	  */
	public boolean execute() throws GcqsQuerySystemException {

		return execute(ResultSet.TYPE_FORWARD_ONLY);

	}


	/**
	  * Executes the query declared in this object.
	  * The results are available through getResults().
	  *
	  * @param nBrowseMode type of JDBC query
	  * <br> TYPE_FORWARD_ONLY - 1003 ResultSet object is not scrollable (e.g. default jdbc)
	  * <br> TYPE_SCROLL_INSENSITIVE - 1004 ResultSet object is scrollable but not sensitive to updates
	  * <br> TYPE_SCROLL_SENSITIVE - 1005 ResultSet object is scrollable and is sensitive to updates
	  *
	  * @return <b>true</b> when the query has been executed
	  *
	  * @exception GcqsQuerySystemException when the query cannot be prepared or executed.
	  */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

		//Prepare queries.
		try{

			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();

		} catch (GcqsQuerySystemException ex){
			throw ex;
		} catch (SQLException ex){
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}

	}




	/**
	  * Executes the query declared in this object with the default browse mode (FORWARD_ONLY).
	  * This method frees the existing connections and prepared statements.
	  *
	  * @param strMethod method Name
	  * @param vArgumentsParam block query arguments
	  *
	  * @return <b>true</b> when the query has been executed
	  *
	  * @exception GcqsQuerySystemException when the query cannot be prepared or executed.
	  */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {

		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);

	}


	/**
	  * Executes the query declared in this object.
	  * This method frees the existing connections and prepared statements.
	  *
	  * @param strMethod method Name
	  * @param vArgumentsParam block query arguments
	  * @param nBrowseMode type of JDBC query
	  * <br> TYPE_FORWARD_ONLY - 1003 ResultSet object is not scrollable (e.g. default jdbc)
	  * <br> TYPE_SCROLL_INSENSITIVE - 1004 ResultSet object is scrollable but not sensitive to updates
	  * <br> TYPE_SCROLL_SENSITIVE - 1005 ResultSet object is scrollable and is sensitive to updates
	  *
	  * @return <b>true</b> when the query has been executed
	  *
	  * @exception GcqsQuerySystemException when the query cannot be prepared or executed.
	  */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

		try{

			//close existing connection
			closeStatements();

			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;
			// closeStatements returns a pooled connection first and prepare fetches a new one,
			// while a caller-supplied connection is kept.
			prepare(nBrowseMode);
			return executeQuerys();

		} catch (GcqsQuerySystemException ex){
			throw ex;
		} catch (SQLException ex){
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}

	}


	/**
	  * Retrieves a vector object with the results returned by this object's queries
	  * when the execute() method was invoked.
	  *
	  * @return Vector object with the results returned by this object's queries
	  *
	  */
	public Vector getResults(){

		return vResultSet;

	}



	/**
	  * Closes the statements and frees all opened DB Connection
	  *
	  * @return void
	  * @exception SQLException when staments cannot be closed.
	  */
	public void closeStatements() throws java.sql.SQLException{

		strError = new String();
		boolean bError = false;

		//Close Statements
		try { if(ps0!=null) ps0.close(); } catch(java.sql.SQLException sqlex) { strError = strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n"; bError = true; }
		// Cleared even when close failed, so it is never closed twice.
		ps0 = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(!bError&&bConnOk) return ;

		throw new SQLException(strError);

	}




	/**
	  * Initializes the resources requeried to execute the query.
	  * @exception <SQLException> when a database access error occurs during connection.
	  */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		//Checking for query arguments correct number
		if(vArguments.size()!=1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		//Opening used database connections
		if(!openConnections()) throw new SQLException(strError);


		// The query aggregates without GROUP BY, so exactly one row comes back. Both placeholders
		// take the same date, and in Oracle subtracting 0.5 moves it back 12 hours. VALOR is 1
		// with the 'PARADO' text when that moment is later than the latest launch; otherwise it is
		// 0 with the 'OK' text, equal times included. Example: a launch 13 h before the date gives
		// 1, one 1 h before gives 0. With no 'ALAINDISP' rows, MAX is null and DECODE falls to its
		// default, so VALOR is 0, the text is 'OK' and FECHA is null.
		ps0 = conndbcenope.prepareStatement("SELECT DECODE (SIGN ((? - 0.5) - MAX (FEC_HOR_LANZAMIENTO_TS)), 1, 1,0) AS VALOR, "+
		   " DECODE (SIGN ( (? - 0.5) - MAX (FEC_HOR_LANZAMIENTO_TS)), 1, "+
		   " 'DEMONIO OPE ALARMAS_INDISP PARADO', "+
		   " 'DEMONIO OPE ALARMAS_INDISP OK')AS DESCRIPCION, "+
		   " MAX (FEC_HOR_LANZAMIENTO_TS) AS FECHA "+
		   " FROM CENOPE_COMUN_PROCESOS "+
		   " WHERE DES_PROCESO = 'ALAINDISP'", nBrowseMode,  ResultSet.CONCUR_READ_ONLY);
		// JDBC treats 0 as no row limit.
		ps0.setMaxRows(0);

	}




	/**
	  * Opens used database connections
	  * @return <b>true</b> when connections are opened, but <b>false</b> otherwise.
	  */
	private boolean openConnections(){

		boolean bOk = true;

		strError = new String();

		if(!bSetConnection){

			//Open DB connections
			try{ if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_GET_RESULT_DAEMON_OPE_ALAINDISP_METHOD"); }
			catch(Exception excp){ strError += "Msg="+excp.getMessage()+"\r\n"; bOk = false; }

		}

	  return bOk;

	}




	/**
	  * Closes all opened DB Connection
	  * @return <b>true</b> when connections are closed, but <b>false</b> otherwise.
	  */
	private boolean closeConnections(){

		boolean bOk = true;

		strError = new String();

		if(!bSetConnection){

			//Close DB connections
			try{ if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_GET_RESULT_DAEMON_OPE_ALAINDISP_METHOD", conndbcenope); }
			catch(Exception excp){ strError += "Msg="+excp.getMessage()+"\r\n"; bOk = false; }
			// Dropped even when freeing failed, so the next open takes a fresh connection.
			conndbcenope = null;

		}

	  return bOk;

	}



	/**
	  * Executes the query declared in this object.
	  * The single query argument is a date String, bound to both parameters.
	  *
	  * @return <b>true</b> when the query has been executed.
	  */
	private boolean executeQuerys() throws GcqsQuerySystemException {

		try{

			Vector vQueryArgument;
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = null;

			//Query 0
			vQueryArgument = (Vector)vArguments.get(0);
			// The block must hold exactly one value, otherwise code 1 is raised before binding.
			if(vQueryArgument.size()!=1) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			// The String goes through isf.util.DateConverse.stringToDate and is bound to both
			// placeholders. Any non-SQL exception from the conversion ends as code -2.
			ps0.setDate(1, new java.sql.Date(isf.util.DateConverse.stringToDate((String)vQueryArgument.get(0)).getTime()));
			ps0.setDate(2, new java.sql.Date(isf.util.DateConverse.stringToDate((String)vQueryArgument.get(0)).getTime()));
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_GET_RESULT_DAEMON_OPE_ALAINDISP_QUERY");
			// The ResultSet stays open until ps0 is closed, so read it before the next
			// execute(String, Vector) or closeStatements.
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Published only on success, so a failed run leaves the previous results in place.
			vResultSet = vResultSetAux;

			return true;

		} catch (java.sql.SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException ex){
			throw ex;
		} catch (Exception ex){
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}


 }



}
