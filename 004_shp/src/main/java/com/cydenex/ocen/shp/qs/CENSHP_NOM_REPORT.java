/*
 * Runs one parameterised report query against the dbcenshp database and hands the open ResultSet
 * back to the caller. Each execute call first closes the previous statement and pooled connection.
 * It then checks the argument blocks, opens a connection, prepares the statement and binds six
 * arguments; the caller reads the result through getResultSet or getResults. The statement,
 * connection and error text are fields shared by these steps, so the ResultSet stays usable only
 * until the next execute or closeStatements call. Once a connection is supplied through
 * setConnection, the pool is no longer used.
 */
package com.cydenex.ocen.shp.qs;

import isf.domain.gcqs.IExecutorMethod;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/************************************************************************
 *** Minimum query system
 ************************************************************************/


public class CENSHP_NOM_REPORT implements IExecutorMethod
{
	/**
	 * Error text from the last connection or statement-close step; each of those steps starts it
	 * again as an empty string.
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Argument blocks, one per query; each block is a Vector of Strings that executeQuerys binds
	 * in order.
	 */
	private Vector vArguments = null;
	/**
	 * List of [query name, ResultSet] pairs, replaced only after the query has run.
	 */
	private Vector vResultSet = null;
	/**
	 * True once the caller has supplied the connection; from then on openConnections and
	 * closeConnections neither fetch nor free a pooled connection.
	 */
	private boolean bSetConnection = false;
	
	private PreparedStatement ps0 = null;
	
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	
	private Connection conndbcenshp = null;
	
	public CENSHP_NOM_REPORT()
	{
	}
	
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		this.strMethodName = strMethod;
		this.vArguments = vArgumentValues;
	}
	
	public void setConnection(Connection conn)
	{
		if(conn == null)
			return;
		// Frees any pooled connection held so far; this has to run while bSetConnection is still
		// false, because closeConnections skips the pool once it is true.
		closeConnections();
		conndbcenshp = conn;
		bSetConnection = true;
	}
	
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		// One 0 per query, matching the setMaxRows(0) set on the statement.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException
	{
		// The ResultSet is the second element of the first pair stored by executeQuerys.
		if(strQueryName.equals("CENSHP_NOM_REPORT_QUERY"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new isf.domain.gcqs.NameNotFoundException(13, strQueryName);
	}
	
	public boolean execute() throws isf.util.GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException
	{
		try {
			// Closing first frees the earlier run's statement and connection, and JDBC also closes
			// the ResultSet that belongs to that statement.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch(SQLException ex) {
			throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
		}
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException
	{
		try {
			closeStatements();
			// The new method name and arguments are stored only after the old statement closes, so
			// a failed close leaves the previous ones in place.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch(SQLException ex) {
			throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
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
		try {
			if(ps0 != null)
				ps0.close();
		} catch(SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// closeConnections resets strError, so the statement errors saved just before are put back
		// in front of any connection errors.
		strError = strStmtError + strError;
		if(bError || !bConnOk)
			throw new SQLException(strError);
	}
	
	private void prepare(int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException
	{
		// Checked before a connection is opened, so a wrong block count never takes a pooled
		// connection.
		if(vArguments.size() != 1)
			throw new isf.util.GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		if(!openConnections())
			throw new SQLException(strError);
		// Groups by COD_NOMINACION and FEC_INI_INTERVAL, sums CANTIDAD and VOLUMEN, averages PCS,
		// and takes the latest change date among history rows whose COD_ESTADO equals the
		// nomination's current one; states 'NUE' and 'APR' are left out. A "0 = ?" flag of 0 turns
		// its filter off: flags 0 and 5 with codes "X" and "C1" skip the COD_SUMINISTRADOR test
		// and keep only COD_COMB "C1". The date range includes the start and excludes the end.
		ps0 =
			conndbcenshp.prepareStatement(
				"select "+
				"  censhp_nominaciones.cod_nominacion "+ //0
				"  , max ( censhp_nominaciones.cod_estado ) as cod_estado "+ //1
				"  , max ( censhp_nominaciones.cod_suministrador ) as cod_suministrador "+ //2
				"  , max ( cenbdt_v_pe5.orden ) as orden "+ //3
				"  , max ( censhp_nom_his_estados.fec_cambio_estado ) as fecha_cambio "+ //4
				"  , censhp_nom_detalle.fec_ini_interval as fec_intervalo "+ //5
				"  , sum ( censhp_nom_detalle.cantidad ) as sum_cantidad "+ //6
				"  , sum ( censhp_nom_detalle.volumen ) as sum_volumen "+ //7
				"  , avg ( censhp_nom_detalle.pcs ) as avg_pcs "+ //8
				"  , max ( censhp_nominaciones.cod_comb ) as cod_comb "+ //9
				"from censhp_nominaciones, censhp_nom_detalle, censhp_nom_his_estados, cenbdt_v_pe5 "+
				"where censhp_nominaciones.n_nominacion = censhp_nom_detalle.n_nominacion "+
				"  and censhp_nominaciones.n_nominacion = censhp_nom_his_estados.n_nominacion "+
				"  and censhp_nominaciones.cod_estado = censhp_nom_his_estados.cod_estado "+
				"  and censhp_nominaciones.cod_estado not in ( 'NUE', 'APR' ) "+
				"  and censhp_nominaciones.cod_periodo = cenbdt_v_pe5.codigo "+
				"  AND ( 0 = ? OR CENSHP_NOMINACIONES.COD_SUMINISTRADOR = ? ) "+
				"  AND ( 0 = ? OR CENSHP_NOMINACIONES.COD_COMB = ? ) "+
				"  AND censhp_nom_detalle.fec_ini_interval >= ? "+
				"  AND censhp_nom_detalle.fec_ini_interval < ? "+
				"group by censhp_nominaciones.cod_nominacion, censhp_nom_detalle.fec_ini_interval "+
				"order by fec_intervalo, cod_suministrador, orden, fecha_cambio desc ",
				nBrowseMode,
				ResultSet.CONCUR_READ_ONLY);
		// In JDBC a limit of zero means no row limit.
		ps0.setMaxRows(0);
	}
	
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		// A caller-supplied connection is used as it is; a pooled one is fetched only when none is
		// held.
		if(!bSetConnection) {
			try {
				if(conndbcenshp == null)
					conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_NOM_REPORT");
			} catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		// Only pooled connections are freed and dropped; a caller-supplied connection stays
		// assigned.
		if(!bSetConnection) {
			try {
				if(conndbcenshp != null)
					refPool.freeConnection("dbcenshp", "CENSHP_NOM_REPORT", conndbcenshp);
			} catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}	
			conndbcenshp = null;
		}
		return bOk;
	}
	
	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException
	{
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument;
			Vector vResultSetQuery;
			
			vQueryArgument = (Vector)vArguments.get(0);
			// The six strings are the COD_SUMINISTRADOR flag and value, the COD_COMB flag and
			// value, then the start and end dates.
			if(vQueryArgument.size() != 6)
				throw new isf.util.GcqsQuerySystemException(1, "Invalid number of arguments");
			// Flags are parsed as Double and truncated, so "0" and "0.7" both give 0 and turn the
			// filter off.
			ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
			ps0.setString(2, (String)vQueryArgument.get(1));
			ps0.setLong(3, (new Double((String)vQueryArgument.get(2))).longValue());
			ps0.setString(4, (String)vQueryArgument.get(3));
			ps0.setDate(5, new java.sql.Date(isf.util.DateConverse.stringToDate((String)vQueryArgument.get(4)).getTime()));
			ps0.setDate(6, new java.sql.Date(isf.util.DateConverse.stringToDate((String)vQueryArgument.get(5)).getTime()));
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_NOM_REPORT_QUERY");
			// The ResultSet is stored unread and stays open until closeStatements closes ps0.
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			
			// Assigned last, so a failed run leaves the field unchanged.
			vResultSet = vResultSetAux;
		} catch(SQLException sqlex) {
			throw new isf.util.GcqsQuerySystemException(-1, sqlex.toString());
		} catch(isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch(Exception ex) {
			throw new isf.util.GcqsQuerySystemException(-2, ex.toString());
		}
		return true;
	}
}
