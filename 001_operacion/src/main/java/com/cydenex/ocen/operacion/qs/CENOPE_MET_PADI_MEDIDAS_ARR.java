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
 * Executor for CENOPE_QRY_PADI_MEDIDAS_ARR. Its SQL text depends on how many codes the first
 * argument lists, so prepare builds the statement and binds every placeholder, and executeQuerys
 * only runs it.
 */
public class CENOPE_MET_PADI_MEDIDAS_ARR
	implements IExecutorMethod {
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private PreparedStatement ps = null;
	private Pool refPool = null;
	private Connection conndbcenope = null;

	public CENOPE_MET_PADI_MEDIDAS_ARR() {
		super();
		refPool = Pool.getInstance();
	}

	/** This method initializes the executor of user methods. It is called only once
	*   when the object is first used in the query system.
	*   <br><br>
	*   <b>method</b> =
	*   </b>CENOPE_MET_PADI_MEDIDAS_ARR</b> <br> <br>
	*   <b>arguments</b> =  <br>
	*   		cod_param
	*   	<br>
	*   		fecha
	*   	<br>
	*   		cod_ubicacion
	*   	<br>
	*   		cod_unidad
	*   	<br>
	*   		cod_periodo
	*   <br> <br>
	*   <b>transactions_list</b> =
	*   </b> CENOPE_MET_PADI_MEDIDAS_ARR_0000</b> <br> <br>
	*   <i>CENOPE_MET_PADI_MEDIDAS_ARR_0000</i> = CENOPE_QRY_PADI_MEDIDAS_ARR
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
		// A null connection is ignored. Any pooled connection is returned first, and from then on
		// the caller owns the connection.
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
		// There is one entry for the single query. The 0 matches setMaxRows(0), which in JDBC
		// means no row limit.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0 ));
		return vMaxNumberOfRecords;
	} // getMaxNumberOfRecords method

	/** Permit to obtain an specific result set from the execution of an user method.
	*	The name of each result set corresponds with the name of each query.
	*	<br><br>
	*	<b>queries_list</b> =   </b> CENOPE_QRY_PADI_MEDIDAS_ARR</b>
	*
	*	@param	strQueryName	Query name of the desired result set.
	*	@return		The result set after the execution of the user method.
	*	@exception		NameNotFoundException	when the name of the query is not defined.
	*/
	public ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException {
		// vResultSet stays null until an execute succeeds, so calling this earlier throws
		// NullPointerException.
		if (strQueryName.equals("CENOPE_QRY_PADI_MEDIDAS_ARR"))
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

	/** This method is where the prepared statements are initialized and the
	*	argument variables filled in.
	*/
	private void prepare(int nBrowseMode)
		throws SQLException, GcqsQuerySystemException {
		// Arguments's vector
		Vector vQueryArgument = null;

		// Exactly one argument block is accepted for the single query. Any other count is error 6.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		// Open connection if necessary
		if (openConnections() == false)
			throw new SQLException(strError);
			vQueryArgument = (Vector)vArguments.get(0);
			// The block order is cod_param list, fecha, cod_ubicacion, cod_unidad, cod_periodo,
			// and exactly five elements are required, otherwise error 1. These checks sit outside
			// the try, so their errors keep their own codes.
			if (vQueryArgument.size() != 5)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			// Bind the user data to the SQL statement
			boolean bArrayExpected = false;
		try {
			bArrayExpected = false;
			// For example, "10, 20,30" gives three codes and the IN list "?, ?, ?", and each code
			// is bound trimmed. Java drops trailing empty items, so "10,20," gives two codes, but
			// it keeps leading ones, so ",10" gives "" and "10". An empty string still yields one
			// placeholder bound to "". A null list throws NullPointerException, which this method
			// does not map.
			String[] astrCodParam = ((String)vQueryArgument.get(0)).split(",");
			StringBuffer sbCodParam = new StringBuffer();
			for (int i = 0; i < astrCodParam.length; i++) {
				sbCodParam.append(i == 0 ? "?" : ", ?");
			}
			bArrayExpected = false;
			String strFecha = (String)vQueryArgument.get(1);
			bArrayExpected = false;
			String strCodUbicacion = (String)vQueryArgument.get(2);
			bArrayExpected = false;
			String strCodUnidad = (String)vQueryArgument.get(3);
			bArrayExpected = false;
			String strCodPeriodo = (String)vQueryArgument.get(4);
			Timestamp tsFecha;
			try {
				// The date is parsed before any statement is prepared, so a bad date fails without
				// creating one. The failure becomes an SQLException, and execute reports it as
				// code -1.
				tsFecha = new Timestamp(DateConverse.stringLargerToDate(strFecha).getTime());
			} catch (Exception dtex) {
				throw new SQLException(dtex.toString());
			}
				// The SQL is built on each call because the IN list length varies. The subquery
				// takes the greatest COD_UTILIZACION among rows LIKE 'SYS_%' whose value, read as
				// YYYY/MM/DD, is strictly before fecha. MAX compares the text, which agrees with
				// date order only because that format is zero-padded with the year first. In LIKE,
				// '_' matches any single character.
				ps = conndbcenope.prepareStatement("SELECT \"CENBDM_V_MEDIDAS\".\"COD_MEDIDA\" ,  "+
									 "  \"CENBDM_V_MEDIDAS\".\"DES_MEDIDA\" ,  "+
									 "  \"CENBDM_V_MEDIDAS\".\"COD_PARAM\"  "+
									 "  FROM \"CENBDM_V_MEDIDAS\" ,  "+
									 "  \"CENBDT_REF_COD_PARAM\" \"CENBDT_REF_COD_PARAM_A\" ,  "+
									 "  \"CENOPE_PADI_CONFIG_MEDIDAS\" \"CENOPE_PADI_CONFIG_MEDIDAS_A\" ,  "+
									 "  \"CENBDT_REF_COD_PARAM\" \"CENBDT_REF_COD_PARAM_B\"  "+
									 "  WHERE ( \"CENOPE_PADI_CONFIG_MEDIDAS_A\".\"COD_PARAM\" = \"CENBDT_REF_COD_PARAM_A\".\"COD_CLAVE\" ) AND  "+
									 "  ( \"CENBDT_REF_COD_PARAM_A\".\"CODIGO\" = TO_CHAR ( \"CENBDM_V_MEDIDAS\".\"COD_TIPO_MEDIDA\" ) ) AND  "+
									 "  ( \"CENBDT_REF_COD_PARAM_B\".\"COD_CLAVE\" = 6 ) AND  "+
									 "  ( \"CENBDT_REF_COD_PARAM_B\".\"CODIGO\" = TO_CHAR ( \"CENBDM_V_MEDIDAS\".\"COD_TIPO_UBICACION\" ) ) AND  "+
									 "  ( \"CENBDM_V_MEDIDAS\".\"COD_PARAM\" IN ( "+ sbCodParam.toString() + " ) ) AND  "+
									 "  ( \"CENOPE_PADI_CONFIG_MEDIDAS_A\".\"COD_UTILIZACION\" ) = ( SELECT MAX ( \"CENOPE_PADI_CONFIG_MEDIDAS\".\"COD_UTILIZACION\" )  "+
									 "  FROM \"CENOPE_PADI_CONFIG_MEDIDAS\"  "+
									 "  WHERE \"CENOPE_PADI_CONFIG_MEDIDAS\".\"DES_MEDIDA_OPE\" LIKE 'SYS_%' AND  "+
									 " TO_DATE ( \"CENOPE_PADI_CONFIG_MEDIDAS\".\"COD_UTILIZACION\" , 'YYYY/MM/DD' ) < "+ "?"+ " ) AND  "+
									 "  ( \"CENOPE_PADI_CONFIG_MEDIDAS_A\".\"DES_MEDIDA_OPE\" LIKE 'SYS_%' ) AND  "+
									 "  ( \"CENBDM_V_MEDIDAS\".\"COD_UBICACION\" = "+ "?"+ " ) AND  "+
									 "  ( \"CENBDM_V_MEDIDAS\".\"COD_UNIDAD\" = "+ "?"+ " ) AND  "+
									 "  ( \"CENBDM_V_MEDIDAS\".\"COD_PERIODO\" = "+ "?"+ " )", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			 ps.setMaxRows(0);
			// Binding must follow placeholder order. With three codes they take positions 1 to 3,
			// then fecha 4, cod_ubicacion 5, cod_unidad 6 and cod_periodo 7.
			int nIndex = 1;
			for (int i = 0; i < astrCodParam.length; i++) {
				ps.setString(nIndex++, astrCodParam[i].trim());
			}
			ps.setTimestamp(nIndex++, tsFecha);
			ps.setString(nIndex++, strCodUbicacion);
			ps.setString(nIndex++, strCodUnidad);
			ps.setString(nIndex++, strCodPeriodo);
		} catch (ClassCastException ex) {
			// Any non-String argument ends here as error 12, "A primitive value was expected".
			throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L,
					(bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
	} // prepare method

	/**	This method gets a connection from the pool unless one was set
	*	through setConnection.
	*
	*	@return		true when the connection could be retrieved otherwise false.
	*/
	private boolean openConnections() {
		boolean bOk = true;
		strError = "";
		// A caller-supplied connection is used as it is, and a pooled one already held is reused.
		// Failure is reported through strError and a false return.
		if (bSetConnection == false) {
			try {
				if (conndbcenope == null) {
					conndbcenope = refPool.getConnection ("dbcenope", "CENOPE_MET_PADI_MEDIDAS_ARR");
				} // if (conndbcenope == null)
			} // try
			catch (Exception excp) {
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
		// next open asks the pool again.
		if (bSetConnection == false) {
			try {
				if (conndbcenope != null) {
					refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_MEDIDAS_ARR", conndbcenope);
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

	/** Runs the prepared query and stores its result set. */
	private boolean executeQuerys()
		throws GcqsQuerySystemException {
		boolean success = false;
		try {
			Vector vResultSetAux = new Vector(1);
			// Query name and result set pair
			Vector vResultSetQuery;

			// Nothing is bound here, so this relies on prepare having set every placeholder.
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PADI_MEDIDAS_ARR");
			vResultSetQuery.add(1, ps.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);
			success = true;
			// vResultSet is replaced only after executeQuery succeeds, so a failed run leaves the
			// previous result in place.
			vResultSet = vResultSetAux;
		} // try
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} // catch
		catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		} // catch
		// Always true here, because every failure path throws instead.
		return success;
	} // executeQuerys method
} // CENOPE_MET_PADI_MEDIDAS_ARR class
