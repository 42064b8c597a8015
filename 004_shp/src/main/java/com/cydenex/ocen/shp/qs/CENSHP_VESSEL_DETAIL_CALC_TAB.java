package com.cydenex.ocen.shp.qs;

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
 * Class Implementing Query System
 */
public class CENSHP_VESSEL_DETAIL_CALC_TAB implements IExecutorMethod {
	/** Error string */
	private String strError = null;

	/** Method name */
	private String strMethodName = null;

	/** Method's arguments */
	private Vector vArguments = null;

	/** Block of resultset */
	private Vector vResultSet = null;

	/** Query connection indicator*/
	private boolean bSetConnection = false;

	private PreparedStatement psTanks = null;
	private PreparedStatement psGauges = null;

	/** ConnectionPool */
	private Pool refPool = Pool.getInstance();

	/** Connection for query dbcenshp*/
	private Connection conndbcenshp = null;
	
	/**
	 * Class Constructor Method
	 */
	public CENSHP_VESSEL_DETAIL_CALC_TAB() {
		super();
	}

	/**
	 * IQuerySystemExecutor interface. Init method
	 * @param strMethod Method name to be executed
	 * @param vArgumentValues Argument values to be used in query execution
	 * @param lUserId Connect user id
	 * @param strUserName Connect user name
	 * @param lProfileId Connect profile id
	 * @param strLanguage Connect language
	 * @param strCountry Connect country
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	/**
	 * Sets an open database connection to the query. It will be used
	 * by the methods which are defined by this interface when they
	 * execute their specific query logic. This method NEVER closes the
	 * connection after using it, so it is supposed to be managed before and
	 * after sending it to the component.
	 * @param conn Connection object
	 */
	public void setConnection(Connection conn) {
		// A null connection is ignored. Any pooled connection is released first. Once the flag is
		// set, closeConnections never hands the caller's connection to the pool.
		if (conn != null) {
			closeConnections();
			conndbcenshp = conn;
			bSetConnection = true;
		}
	}

	/**
	 * IQuerySystemExecutor interface. returns the maximun number of records for
	 * every resultset.
	 * @return Vector
	 */
	public Vector getMaxNumberOfRecords() {
		// One entry per query, in the same order as vResultSet. 0 matches setMaxRows(0), meaning
		// no row limit.
		Vector vMaxNumberOfRecords = new Vector(2);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * IQuerySystemExecutor interface. returns the result set
	 * @param strQueryName Query name
	 * @return ResultSet
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Index 0 is the tanks result and index 1 the gauges result. Each entry is a [name,
		// ResultSet] pair built in executeQuerys. Calling this before a successful execute fails
		// on the null vResultSet.
		if (strQueryName.equals("CENSHP_VESSEL_DETAIL_CALC_TAB_T"))
			return (ResultSet)( ((Vector)vResultSet.get(0)).get(1) );
		if (strQueryName.equals("CENSHP_VESSEL_DETAIL_CALC_TAB_M"))
			return (ResultSet)( ((Vector)vResultSet.get(1)).get(1) );

		throw new NameNotFoundException( 13L, strQueryName );
	}

	/**
	 * IQuerySystemExecutor interface. Executes the query
	 * @return boolean
	 * @exception GcqsQuerySystemException Input method or logic errors
	 */
	public boolean execute() throws GcqsQuerySystemException {
		return execute( ResultSet.TYPE_FORWARD_ONLY /*ResultSet.TYPE_FORWARD_ONLY*/ );
	}

	/**
	 * IQuerySystemExecutor interface. Executes the query
	 * @param result_set_scroll ResultSet type
	 * @return boolean
	 * @exception GcqsQuerySystemException Input method or logic errors
	 */
	public boolean execute( int result_set_scroll ) throws GcqsQuerySystemException {
		try
		{
			closeStatements();
			prepare( result_set_scroll );
			return executeQuerys();
		}
		catch ( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException( -1L, ex.toString() );
		}
	}

	/**
	 * IQuerySystemExecutor interface. Executes the query
	 * @param strMethod Method name to be executed
	 * @param vArgumentsParam Vector of arguments to be used in query execution
	 * @return boolean
	 * @exception GcqsQuerySystemException Input method or logic errors
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY /*ResultSet.TYPE_FORWARD_ONLY*/ );
	}

	/**
	 * IQuerySystemExecutor interface. Executes the query
	 * @param strMethod Method name to be executed
	 * @param vArgumentsParam Vector of arguments to be used in query execution
	 * @param result_set_scroll ResultSet type
	 * @return boolean
	 * @exception GcqsQuerySystemException Input method or logic errors
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int result_set_scroll) throws GcqsQuerySystemException {
		try
		{
			// Closing first releases a pooled connection, which prepare then reopens. It also
			// closes the statements that produced any result sets still held from the previous
			// call.
			closeStatements();

			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare( result_set_scroll );
			return executeQuerys();
		}
		catch ( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException( -1L, ex.toString() );
		}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	 * Closes all the open statements inside the class
	 * @exception SQLException Thrown by the closing of an statement
	 */
	public void closeStatements() throws SQLException {

		strError = new String();
		boolean bError = false;

		// Each statement is closed independently, so a failure on one still closes the other. Both
		// fields are cleared either way.
		try	{ if (psTanks != null) psTanks.close(); }
		catch (java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true;
		}
		psTanks = null;
		try	{ if (psGauges != null) psGauges.close(); }
		catch (java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true;
		}
		psGauges = null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ( bError || !bConnOk )
			throw new SQLException( strError );
	}	
	
	/**
	 * Prepares the ResultSets for each query
	 * @param result_set_scroll Type for every resultset
	 */
	private void prepare( int result_set_scroll ) throws SQLException, GcqsQuerySystemException {
		// checking the number of arguments
		if ( vArguments.size() != 2 )
			throw new GcqsQuerySystemException( 6L, "Arguments blocks and number queries do not match" );

		// opening all the connections needed by the prepared statements
		if ( !openConnections() )
			throw new SQLException( strError );

		// Tanks query: one row per tank and correlation table of the vessel bound to the single
		// parameter. The vessel gets table numbers 1 to 3 when f_selfsupport is 1, otherwise 1 to
		// 2. Each number selects the table id from t_nivel_vol_cm, t_nivel_vol_mm or t_self_sup.
		// Any other number yields id 0.
		psTanks = conndbcenshp.prepareStatement("Select id_buque as vessel ,   "
												+ "\t ( Select cliente from censhp_buque where id_inv_buque = TB.id_buque ) as toller ,   "
												+ "\t id_inv_tanque as tanks ,   "
												+ "\t 1 + ( Select count ( id_inv_tanque )    "
												+ "\t \t from censhp_tanque   "
												+ "\t \t where id_inv_tanque < TB.id_inv_tanque And    "
												+ "\t\t id_inv_tanque >= ( Select min ( id_inv_tanque )    "
												+ "\t\t \t\t"
												+ "from censhp_tanque   "
												+ "\t \t\t\twhere id_buque = TB.id_buque ) ) as tanks_order ,   "
												+ "\t cenbdt_sys_cf.num as table_order ,   "
												+ "\t decode ( cenbdt_sys_cf.num , 1 , '1' ,   "
												+ "\t 2 , '2' ,   "
												+ "\t 3 , '3' , '' ) as table_key ,   "
												+ "\t EST.DES_ESTADO as table_text ,   "
												+ "\t ( Select path   "
												+ "\t \t"
												+ "from censhp_tablas_correlacion   "
												+ "\t\twhere id_tabla_correlacion = decode ( cenbdt_sys_cf.num ,   "
												+ "\t\t1 , TB.t_nivel_vol_cm ,   "
												+ "\t\t2 , TB.t_nivel_vol_mm ,   "
												+ "\t\t3 , TB.t_self_sup , 0 )   "
												+ "\t\t ) as table_path ,    "
												+ "\t ( Select descripcion    "
												+ "\t \t"
												+ "from censhp_tablas_correlacion   "
												+ "\t\twhere id_tabla_correlacion = decode ( cenbdt_sys_cf.num ,   "
												+ "\t\t1 , TB.t_nivel_vol_cm ,   "
												+ "\t\t2 , TB.t_nivel_vol_mm ,   "
												+ "\t\t3 , TB.t_self_sup , 0 )   "
												+ "\t\t ) as table_comment ,   "
												+ "\t ( Select obligatorio   "
												+ "\t \t"
												+ "from censhp_tablas_correlacion   "
												+ "\t\twhere id_tabla_correlacion = decode ( cenbdt_sys_cf.num ,   "
												+ "\t\t1 , TB.t_nivel_vol_cm ,   "
												+ "\t\t2 , TB.t_nivel_vol_mm ,   "
												+ "\t\t3 , TB.t_self_sup , 0 )   "
												+ "\t\t ) as table_obligatory ,   "
												+ "\t ( Select optimist_lock   "
												+ "\t \t"
												+ "from censhp_tablas_correlacion   "
												+ "\t\twhere id_tabla_correlacion = decode ( cenbdt_sys_cf.num ,   "
												+ "\t\t1 , TB.t_nivel_vol_cm ,   "
												+ "\t\t2 , TB.t_nivel_vol_mm ,   "
												+ "\t\t3 , TB.t_self_sup , 0 )   "
												+ "\t\t ) as optimist_lock   "
												+ "from censhp_tanque TB ,   "
												+ "\t cenbdt_sys_cf ,   "
												+ "\t ( SELECT COD_ESTADO , DES_ESTADO   "
												+ "\t FROM CENSHP_ESTADOS   "
												+ "\t WHERE ENTIDAD = 'BTT' ) EST   "
												+ "where cenbdt_sys_cf.num <= ( Select decode ( f_selfsupport , 1 , 3 , 2 )    "
												+ "\t \t\t \t "
												+ "from censhp_buque    "
												+ "\t\t\t\t where id_inv_buque = TB.id_buque )   "
												+ "\tand TB.id_buque = ?   "
												+ "\tand cenbdt_sys_cf.num = EST.COD_ESTADO   "
												+ "order by 1 , 4 , 5",
												result_set_scroll,
												ResultSet.CONCUR_READ_ONLY);

		// Zero means no limit on returned rows in JDBC.
		psTanks.setMaxRows(0);
		// Gauges query: covers only gauges with tipo 0 on tanks of the bound vessel. clase 5 gives
		// 4 tables, clase 4 gives 3, and any other clase gives 2. Table numbers 1 to 4 select
		// t_escora, t_asiento, t_densidad and t_contraccion.
		psGauges = conndbcenshp.prepareStatement("Select id_buque as vessel ,   "
												 + "\t ( Select cliente from censhp_buque where id_inv_buque = TB.id_buque ) as toller ,   "
												 + "\t id_inv_tanque as tanks ,   "
												 + "\t 1 + ( Select count ( id_inv_tanque )   "
												 + "\t \t from censhp_tanque   "
												 + "\t\t where id_inv_tanque < TB.id_inv_tanque And   "
												 + "\t\t \t\t id_inv_tanque >= ( Select min ( id_inv_tanque )    "
												 + "\t\t\t\t \t\t\t"
												 + "from censhp_tanque    "
												 + "\t\t\t\t\t\t\twhere id_buque = TB.id_buque ) ) as tanks_order ,   "
												 + "\t TM.id_inv_med as gauge ,   "
												 + "\t 1 + ( Select count ( id_inv_med )   "
												 + "\t \t from censhp_medidores   "
												 + "\t\t where id_inv_med < TM.id_inv_med And   "
												 + "\t\t\t\t id_inv_med >= ( Select min ( id_inv_med )   "
												 + "\t\t\t\t\t \t from censhp_medidores   "
												 + "\t\t\t\t\t\t where id_tanque = TM.id_tanque ) ) as gauge_order ,   "
												 + "\t TM.clase as gauge_type ,   "
												 + "\t decode ( cenbdt_sys_cf.num ,   "
												 + "\t 1 , 4 ,   "
												 + "\t 2 , 3 ,   "
												 + "\t 3 , 2 ,   "
												 + "\t 4 , 1 , 0 ) as table_order ,   " 
												 + "\t decode ( cenbdt_sys_cf.num ,   "
												 + "\t 1 , '7' ,   "
												 + "\t 2 , '6' ,   "
												 + "\t 3 , '5' ,   "
												 + "\t 4 , '4' , '' ) as table_key ,   "
												 + "\t EST.des_ESTADO as table_text ,   "
												 + "\t ( Select path   "
												 + "\t \t "
												 + "from censhp_tablas_correlacion   "
												 + "\t\t where id_tabla_correlacion = decode ( cenbdt_sys_cf.num ,   "
												 + "\t\t\t \t\t1 , TM.t_escora ,   "
												 + "\t\t\t\t\t2 , TM.t_asiento ,   "
												 + "\t\t\t\t\t3 , TM.t_densidad ,   "
												 + "\t\t\t\t\t4 , TM.t_contraccion , 0 )   "
												 + "\t ) as table_path ,    "
												 + "\t ( Select descripcion   "
												 + "\t \t "
												 + "from censhp_tablas_correlacion   "
												 + "\t\t where id_tabla_correlacion = decode ( cenbdt_sys_cf.num ,   "
												 + "\t\t \t 1 , TM.t_escora ,   "
												 + "\t\t\t 2 , TM.t_asiento ,   "
												 + "\t\t\t 3 , TM.t_densidad ,   "
												 + "\t\t\t 4 , TM.t_contraccion , 0 )   "
												 + "\t ) as table_comment ,   "
												 + "\t ( Select obligatorio   "
												 + "\t \t "
												 + "from censhp_tablas_correlacion   "
												 + "\t\t where id_tabla_correlacion = decode ( cenbdt_sys_cf.num ,   "
												 + "\t\t \t 1 , TM.t_escora ,   "
												 + "\t\t\t 2 , TM.t_asiento ,   "
												 + "\t\t\t 3 , TM.t_densidad ,   "
												 + "\t\t\t 4 , TM.t_contraccion , 0 )   "
												 + "\t ) as table_obligatory ,   "
												 + "\t ( Select optimist_lock   "
												 + "\t \t "
												 + "from censhp_tablas_correlacion   "
												 + "\t\t where id_tabla_correlacion = decode ( cenbdt_sys_cf.num ,   "
												 + "\t\t \t 1 , TM.t_escora ,   "
												 + "\t\t\t 2 , TM.t_asiento ,   "
												 + "\t\t\t 3 , TM.t_densidad ,   "
												 + "\t\t\t 4 , TM.t_contraccion , 0 )   "
												 + "\t ) as optimist_lock   "
												 + "from censhp_tanque TB ,   "
												 + "\t censhp_medidores TM ,   "
												 + "\t cenbdt_sys_cf ,   "
												 + "\t ( SELECT COD_ESTADO , DES_ESTADO   "
												 + "\t FROM CENSHP_ESTADOS   "
												 + "\t WHERE ENTIDAD = 'BTM' ) EST   "
												 + "where cenbdt_sys_cf.num <= decode ( TM.clase , 5 , 4 , 4 , 3 , 2 ) and   "
												 + "\t TB.id_buque = ? and   "
												 + "\t TB.id_inv_tanque = TM.id_tanque and   "
												 + "\t TM.tipo = 0   "
												 + "\t and cenbdt_sys_cf.num = EST.COD_ESTADO   "
												 + "order by 1 , 4 , 5 , 6 , 8",
												 result_set_scroll,
												 ResultSet.CONCUR_READ_ONLY);
		psGauges.setMaxRows(0);
	}

	/**
	 * Open all the connections used in the prepared statements
	 * @return boolean
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		// connection for statements method specs
		if ( !bSetConnection )
		try	{
			// A connection comes from the pool only when none was supplied and none is held. A
			// failure is reported through strError and a false return.
			if (conndbcenshp == null) conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_VESSEL_DETAIL_CALC_TAB");
		} catch(Exception excp) {
			strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false;
		}

		return bOk;
	}

	/**
	 * Close all the open conections
	 * @return boolean
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		// Supplied connections are left open and kept; the caller owns them.
		if ( !bSetConnection ) {
			try	{
				if (conndbcenshp != null) refPool.freeConnection("dbcenshp", "CENSHP_VESSEL_DETAIL_CALC_TAB", conndbcenshp);
			} catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false;
			}
			conndbcenshp = null;
		}
		return bOk;
	}

	/**
	 * Method used by execute method, it will be in charge of executing each
	 * query and returning the result set.
	 * @return boolean
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try
		{
			Vector vResultSetAux = new Vector(2);
			Vector vResultSetQuery = null;
			Vector vQueryArgument = null;

			// executing the prepared statements
			vQueryArgument = ((Vector)vArguments.get(0));
			// Each argument block must hold exactly one value, the vessel id as a String. Block 0
			// feeds the tanks query and block 1 feeds the gauges query. A non-String value ends in
			// the generic -2 error below.
			if ( vQueryArgument.size() != 1 )
				throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
			psTanks.setString( 1, (String)vQueryArgument.get( 0 ) );			

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_VESSEL_DETAIL_CALC_TAB_T");
			vResultSetQuery.add(1, psTanks.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			
			// executing the prepared statements
			vQueryArgument = ((Vector)vArguments.get(1));
			if ( vQueryArgument.size() != 1 )
				throw new GcqsQuerySystemException( 1L, "Invalid number of arguments" );
			psGauges.setString( 1, (String)vQueryArgument.get( 0 ) );			
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_VESSEL_DETAIL_CALC_TAB_M");
			vResultSetQuery.add(1, psGauges.executeQuery());
			vResultSetAux.add(1, vResultSetQuery);

			// Published only after both queries run, so a failure on the gauges query leaves the
			// previous vResultSet in place.
			vResultSet = vResultSetAux;
			
			return true;
		}
		catch ( SQLException sqlex )
		{
			// Error codes used here: -1 for SQL errors, -2 for anything else (for example a
			// ClassCastException on an argument). Earlier checks use 6 for a wrong block count and
			// 1 for a wrong value count.
			throw new GcqsQuerySystemException( -1L, sqlex.toString() );
		}
		catch ( GcqsQuerySystemException ex )
		{
			throw ex;
		}
		catch ( Exception ex )
		{
			throw new GcqsQuerySystemException( -2L, ex.toString() );
		}
	}
}
