package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Query-system executor for CENOPE_QRY_PADI_MEDIDAS. Each instance keeps one statement, one
 * connection and one result in fields. A pooled connection stays checked out from the first
 * execute until closeStatements returns it.
 */
public class CENOPE_MET_PADI_MEDIDAS
	implements IExecutorMethod {
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private PreparedStatement ps = null;
	private Pool refPool = null;
	private Connection conndbcenope = null;

	public CENOPE_MET_PADI_MEDIDAS() {
		super();
		refPool = Pool.getInstance();
	}

	/** This method initializes the executor of user methods. It is called only once
	*   when the object is first used in the query system.
	*   <br><br>
	*   <b>method</b> =
	*   </b>CENOPE_MET_PADI_MEDIDAS</b> <br> <br>
	*   <b>arguments</b> =  <br>
	*   		cod_utilizacion
	*   	<br>
	*   		?
	*   	<br>
	*   		cod_ubicacion
	*   	<br>
	*   		cod_periodo
	*   <br> <br>
	*   <b>transactions_list</b> =
	*   </b> CENOPE_MET_PADI_MEDIDAS_0000</b> <br> <br>
	*   <i>CENOPE_MET_PADI_MEDIDAS_0000</i> = CENOPE_QRY_PADI_MEDIDAS
	*
	*	@param	strMethod	User method to be called from the query system.
	*	@param	vArgumentValues		Vector with the arguments block defined in queries.def.
	*								Only one block is allowed for embedded SQL statements.
	*	@param	lUserId		User identifier of the 5-tuple query.def contains c.profile and c.user.
	*	@param	strUserName	User identifier in the infrastructure.
	*	@param	lProfileId	Profile identifier in the infrastructure.
	*	@param	strLanguage	User language.
	*	@param	strCountry	User country.
	*/
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	} // init method

	/** This method allows using an already opened connection to the database.
	* 	Its main utility is when this method is invoked from another query system method.
	*	@param	conn	Connection to be set.
	*/
	public void setConnection(Connection conn) {
		// A null connection is ignored. Any pooled connection is returned first. From then on the
		// caller owns the connection, and this object never frees it or fetches another from the
		// pool.
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		} // if (connection != null)
	} // setConnection method

	/**
	*	Return a vector containing the allowed value for the maximum number of
	*	records requested to be returned for each defined query.
	*
	*	@return Vector with one element of the Integer type.
	*/
	public Vector getMaxNumberOfRecords() {
		// There is one entry because there is a single query. The 0 matches setMaxRows(0) in
		// prepare, which in JDBC means no row limit.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0 ));
		return vMaxNumberOfRecords;
	} // getMaxNumberOfRecords method

	/** Permit to obtain an specific result set from the execution of an user method.
	*	The name of each result set corresponds with the name of each query.
	*	<br><br>
	*	<b>queries_list</b> =   </b> CENOPE_QRY_PADI_MEDIDAS</b>
	*
	*	@param	strQueryName	Query name of the desired result set.
	*	@return		The result set after the execution of the user method.
	*	@exception		NameNotFoundException	when the name of the query is not defined.
	*/
	public ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException {
		// The name must match exactly, including case. vResultSet holds one [query name,
		// ResultSet] pair and stays null until an execute succeeds, so calling this earlier throws
		// NullPointerException.
		if (strQueryName.equals("CENOPE_QRY_PADI_MEDIDAS"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
	} // getResultSet method

	/** This method permit execute an user method call defined in the init method. */
	public boolean execute()
		throws GcqsQuerySystemException {
		// Runs with the arguments given to init.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	} // execute method

	/** This method permit retrieve the data from the user methods invocation.
	*
	* 	The order of the result vector's values follows the way the queries defined in queries.def
	* 	are enlisted in the transactions_list section.
	*
	*	@param	nBrowseMode		Integer with the value of the result set browse mode.
	*	@return		true when the query was executed.
	*	@exception		GcqsQuerySystemException
	*						when the arguments are invalid or the query fails.
	*/
	public boolean execute(int nBrowseMode)
		throws GcqsQuerySystemException {
		boolean bSuccess;
		try {
			closeStatements();
			// The statement is prepared afresh on every call. SQL errors surface as
			// GcqsQuerySystemException with code -1.
			prepare(nBrowseMode);
			bSuccess = executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
		return bSuccess;
	} // execute method

	/** This method permit execute an user method call.
	*
	*	@param	strMethod		Name of the 5-tuple method.
	*	@param	vArgumentsParam	Vector with the new values for the user method's arguments.
	*	@return		true when the query was executed.
	*	@exception	GcqsQuerySystemException
	*					when the arguments are invalid or the query fails.
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	} // execute method

	/** This method permit execute an user method call.
	*
	*	@param	strMethod		Name of the 5-tuple method.
	*	@param	vArgumentsParam	Vector with the new values for the user method's arguments.
	*	@param	nBrowseMode		Integer with the value of the result set browse mode.
	*	@return		true when the query was executed.
	*	@exception	GcqsQuerySystemException
	*					when the arguments are invalid or the query fails.
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
		throws GcqsQuerySystemException {

			boolean success;
			try {
				// Closing the statement also closes any ResultSet taken from it. The pooled
				// connection is returned here, so prepare fetches a new one.
				closeStatements();

				strMethodName = strMethod;
				vArguments = vArgumentsParam;
				prepare(nBrowseMode);

				success = executeQuerys();
			} catch (GcqsQuerySystemException ex) {
				throw ex;
			} catch (SQLException ex) {
				throw new GcqsQuerySystemException(-1L, ex.toString());
			}
			return success;
		} // execute method

	/** This method returns the value of result set variable */
	public Vector getResults() {
		return vResultSet;
	} // getResults method

	/** Close all HW resources assiciates to the executor of user methods.
	*	If the connection was set through setConnection then the connection is not closed.
	*/
	public void closeStatements()
		throws SQLException {
		strError = "";
		boolean bError = false;
		try {
			if (ps != null)
				ps.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code="
							 + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		} // catch
		ps = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || bConnOk == false)
			throw new SQLException(strError);
	} // closeStatements method

	/** This method is where the prepared statements are initialized.
	*/
	private void prepare(int nBrowseMode)
		throws SQLException, GcqsQuerySystemException {
		// Exactly one argument block is accepted because the method runs a single query. Any other
		// count is error 6.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		// Open connection if necessary
		if (openConnections() == false)
			throw new SQLException(strError);

		// Placeholders in order are 1 cod_utilizacion, 2 reference timestamp, 3 cod_ubicacion and
		// 4 cod_periodo, and executeQuerys binds them by these positions. nBrowseMode becomes the
		// result set type. The subquery picks the greatest COD_UTILIZACION among rows LIKE 'SYS_%'
		// whose value, read as YYYY/MM/DD, is strictly before the timestamp. MAX compares the
		// text, which agrees with date order only because that format is zero-padded with the year
		// first. In LIKE, '_' matches any single character.
		ps = conndbcenope.prepareStatement(
		"SELECT "+
		"\"CENBDM_V_MEDIDAS\".\"COD_MEDIDA\" AS COD_MEDIDA ,  "+
		"  \"CENOPE_PADI_CONFIG_MEDIDAS_A\".\"DES_MEDIDA_OPE\" AS DES_MEDIDA_OPE ,  "+
		"  \"CENOPE_PADI_CONFIG_MEDIDAS_B\".\"DES_MEDIDA_OPE\" AS ORIGEN_SYSTEM ,  "+
		"  \"CENBDM_V_MEDIDAS\".\"COD_UNIDAD\" AS COD_UNIDAD ,  "+
		"  \"CENBDM_V_MEDIDAS\".\"COD_MAGNITUD\" AS COD_MAGNITUD  "+
		"  FROM \"CENBDM_V_MEDIDAS\" ,  "+
		"  \"CENBDT_REF_COD_PARAM\" \"CENBDT_REF_COD_PARAM_A\" ,  "+
		"  \"CENOPE_PADI_CONFIG_MEDIDAS\" \"CENOPE_PADI_CONFIG_MEDIDAS_A\" ,  "+
		"  \"CENBDT_REF_COD_PARAM\" \"CENBDT_REF_COD_PARAM_B\" ,  "+
		"  \"CENOPE_PADI_CONFIG_MEDIDAS\" \"CENOPE_PADI_CONFIG_MEDIDAS_B\" ,  "+
		"  \"CENBDT_REF_COD_PARAM\" \"CENBDT_REF_COD_PARAM_C\"  "+
		"  WHERE ( \"CENOPE_PADI_CONFIG_MEDIDAS_A\".\"COD_PARAM\" = \"CENBDT_REF_COD_PARAM_A\".\"COD_CLAVE\" ) AND  "+
		"  ( TO_CHAR ( \"CENBDT_REF_COD_PARAM_A\".\"CODIGO\" ) = TO_CHAR ( \"CENBDM_V_MEDIDAS\".\"COD_PARAM\" ) ) AND  "+
		"  ( \"CENOPE_PADI_CONFIG_MEDIDAS_B\".\"COD_PARAM\" = \"CENBDT_REF_COD_PARAM_B\".\"COD_CLAVE\" ) AND  "+
		"  ( \"CENBDT_REF_COD_PARAM_B\".\"CODIGO\" = TO_CHAR ( \"CENBDM_V_MEDIDAS\".\"COD_TIPO_MEDIDA\" ) ) AND  "+
		"  ( \"CENBDT_REF_COD_PARAM_C\".\"COD_CLAVE\" = 6 ) AND  "+
		"  ( \"CENBDT_REF_COD_PARAM_C\".\"CODIGO\" = TO_CHAR ( \"CENBDM_V_MEDIDAS\".\"COD_TIPO_UBICACION\" ) ) AND  "+
		"  ( \"CENOPE_PADI_CONFIG_MEDIDAS_A\".\"COD_UTILIZACION\" = "+ "?"+ " ) AND  "+
		"  ( \"CENOPE_PADI_CONFIG_MEDIDAS_B\".\"COD_UTILIZACION\" ) = ( SELECT MAX ( \"CENOPE_PADI_CONFIG_MEDIDAS\".\"COD_UTILIZACION\" )  "+
		"  FROM \"CENOPE_PADI_CONFIG_MEDIDAS\"  "+
		"  WHERE \"CENOPE_PADI_CONFIG_MEDIDAS\".\"DES_MEDIDA_OPE\" LIKE 'SYS_%' AND  "+
		"  TO_DATE ( \"CENOPE_PADI_CONFIG_MEDIDAS\".\"COD_UTILIZACION\" , 'YYYY/MM/DD' ) < "+ "?"+ " ) AND  "+
		"  ( \"CENOPE_PADI_CONFIG_MEDIDAS_B\".\"DES_MEDIDA_OPE\" LIKE 'SYS_%' ) AND  "+
		"  ( \"CENBDM_V_MEDIDAS\".\"COD_UBICACION\" = "+ "?"+ " ) AND  "+
		"  ( \"CENBDM_V_MEDIDAS\".\"COD_PERIODO\" = "+ "?"+ " )",
		 nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// No limit on the number of returned rows
		ps.setMaxRows(0);
	} // prepare method

	/**	This method gets a connection from the pool unless one was set
	*	through setConnection.
	*
	*	@return		true when the connection could be retrieved otherwise false.
	*/
	private boolean openConnections() {
		boolean bOk = true;
		strError = "";
		// A caller-supplied connection is used as it is. A pooled connection already held is
		// reused rather than fetched again.
		if (bSetConnection == false) {
			try {
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection ("dbcenope", "CENOPE_MET_PADI_MEDIDAS");
				} // if (conndbcenope == null)
			} // try
			catch (Exception excp) {
				// Failure is reported through strError and a false return, which prepare turns
				// into an SQLException.
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			} // catch connection
		} // if (bSetConnection == false)
		return bOk;
	} // openConnection method

	/**	This method returns the connection to the pool unless it was set
	*	through setConnection. Errors are recorded in strError.
	*
	*	@return		true when the connection was freed otherwise false.
	*/
	private boolean closeConnections() {
		boolean bOk = true;
		strError = "";
		// Only pooled connections are returned. The field is cleared even if freeing fails, so the
		// next open asks the pool again. The pool and owner names must match those in
		// openConnections.
		if (bSetConnection == false) {
			try {
				if (conndbcenope != null) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_MEDIDAS", conndbcenope);
				} // if (conndbcenope != null)
			} // try
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			} // catch freeing the connection

			conndbcenope = null;
		} // if (bSetConnection == false)
		return bOk;
	} // closeConnection method

	/** Binds the arguments, runs the query and stores its result set. */
	private boolean executeQuerys()
		throws GcqsQuerySystemException {
		boolean success = false;
		try {
			Vector vResultSetAux = new Vector(1);
			// Arguments's vector
			Vector vQueryArgument = null;
			// Query name and result set pair
			Vector vResultSetQuery;

			vQueryArgument = (Vector)vArguments.get(0);
			// The block order is cod_utilizacion, date string, cod_ubicacion, cod_periodo. Exactly
			// four elements are required, otherwise error 1.
			if (vQueryArgument.size() != 4)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			// A non-String element or an unparsable date falls to the generic catch and becomes
			// code -2.
			ps.setString(1, (String) vQueryArgument.get(0));
			ps.setTimestamp(2, new Timestamp(
							DateConverse.stringLargerToDate((String) vQueryArgument.get(1)).getTime()));
			ps.setString(3, (String) vQueryArgument.get(2));
			ps.setString(4, (String) vQueryArgument.get(3));


			// vResultSet is replaced only after executeQuery succeeds, so a failed run leaves the
			// previous result in place.
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PADI_MEDIDAS");
			vResultSetQuery.add(1, ps.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);
			success = true;
			vResultSet = vResultSetAux;
		} // try
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} // catch
		catch (GcqsQuerySystemException ex) {
			throw ex;
		} // catch
		catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		} // catch
		// Always true here, because every failure path throws instead.
		return success;
	} // executeQuerys method
} // CENOPE_MET_PADI_MEDIDAS class
