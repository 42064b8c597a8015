/*
 * Runs four read-only SQL queries for one nomination code and hands back their result sets by
 * query name: the nomination header, the per-day feedgas rows, the feedgas totals and the ship
 * deliveries. Callers call init with the argument blocks, may call setConnection, and then call
 * execute. Each execute closes the previous statements and releases a pooled connection, prepares
 * the four statements on a fresh or external connection, binds each block's single value, and runs
 * the queries in a fixed order. The results are stored as name/ResultSet pairs in vResultSet,
 * which getResultSet and getResults read. closeStatements releases the statements and returns a
 * pooled connection, but an external connection is never given back to the pool.
 */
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

/*
'****************************************************************************
' CLASS : CENSHP_NOM_HTML_MONTH()
'
' PURPOSE  : Run the queries for the monthly HTML report of a selected nomination
'
'
' Input Params : Vector with one argument block per query, each holding the COD_NOM
'			
'
' Output values: ResultSet from the query results
'
'****************************************************************************

*/
public class CENSHP_NOM_HTML_MONTH implements IExecutorMethod {
	
	/**
	 * Holds accumulated error messages. closeStatements, openConnections and closeConnections each
	 * reset it at their start.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	/**
	 * Holds four Vectors, each [query name, ResultSet], in the index order that getResultSet
	 * relies on. It stays null until the first execute that succeeds.
	 */
	private Vector vResultSet = null;
	
	/**
	 * Once true it stays true, and from then on the connection belongs to the caller: it is
	 * neither fetched from nor freed to the pool.
	 */
	private boolean bSetConnection = false;
	
	private PreparedStatement psDetail = null;
	private PreparedStatement psFeedgas = null;
	private PreparedStatement psFeedgasTotal = null;
	private PreparedStatement psDelivery = null;
	
	// Connection to database
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenshp = null;


	/**
	 * Stores the method name and the argument blocks for the queries.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		
		strMethodName = strMethod;
		// Each of the four blocks must be a Vector holding exactly one String. This is checked
		// only when execute runs, not here.
		vArguments = vArgumentValues;
	}
	
	
	/**
	 * Uses an external connection instead of one taken from the pool.
	 */
	public void setConnection(Connection conn) {
	
		// A null argument is ignored and the current connection is kept. Otherwise any pooled
		// connection still held is returned before the flag switches off pool handling.
		if ( conn != null ) {
			closeConnections();
			conndbcenshp = conn;
			bSetConnection = true;
		}
	}
	
	
	/**
	 * This method will return an instance of Vector with the maximum number of
	 * records to retrieve. A value equal to zero means that the number of records
	 * is unlimited.
	 */
	public Vector getMaxNumberOfRecords() {
		
		// There is one entry per query, all zero, which matches the setMaxRows(0) calls in
		// prepare.
		Vector vMaxNumberOfRecords = new Vector(4);
		
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		vMaxNumberOfRecords.add(2, new Integer(0));
		vMaxNumberOfRecords.add(3, new Integer(0));
		
		return vMaxNumberOfRecords;
	}
	
	
	/**
	 * This method will return the receptacle that contains, after the method's
	 * execution, the ResultSet of the requested query.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		
		// Works only after a successful execute. Each index is fixed by the position executeQuerys
		// stores that query at, and an unknown name falls through to error code 13.
		if( strQueryName.equals("CENSHP_NOM_DETAIL_GENERAL_DESC") )
			return (ResultSet) ( (Vector) vResultSet.get(0) ).get(1);
		
		if( strQueryName.equals("CENSHP_NOM_MONTHLY_FEEDGAS") )
			return (ResultSet) ( (Vector) vResultSet.get(1) ).get(1);
		
		if( strQueryName.equals("CENSHP_NOM_MONTHLY_FEEDGAS_TOTAL") )
			return (ResultSet) ( (Vector) vResultSet.get(2) ).get(1);
				
		if( strQueryName.equals("CENSHP_NOM_MONTHLY_DELIVERY") )
			return (ResultSet) ( (Vector) vResultSet.get(3) ).get(1);
		
		throw new NameNotFoundException(13L, strQueryName);
	}
	
	
	public boolean execute() throws GcqsQuerySystemException {
		
		// Forward-only is the default browse mode. It is passed to prepareStatement as the result
		// set type.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		
		try {
			
			// Closing first releases the previous run's statements, which closes their result sets
			// as well. It also frees a pooled connection, so prepare fetches a new one.
			closeStatements();
			prepare(nBrowseMode);
			
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			// SQL failures from closing or preparing are wrapped with code -1 and the exception
			// text.
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}
	
	
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		
		try {
			
			closeStatements();
			
			// These replace the method name and blocks given to init, and they are set only after
			// the old statements are closed.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			
			prepare(nBrowseMode);
			
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}
	
	
	public Vector getResults() {
		
		return vResultSet;
	}
	
	
	public void closeStatements() throws SQLException {
		
		boolean bError = false;
		strError = new String();
		
		try {
			if ( psDetail != null )
				psDetail.close();
			
		}
		catch ( SQLException sqlex ) {
			strError+= "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		
		// The field is nulled even if close failed, so the next call does not try to close the
		// same statement again.
		psDetail = null;
		
		try {
			if ( psFeedgas != null )
				psFeedgas.close();
			
		}
		catch ( SQLException sqlex ) {
			strError+= "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		
		psFeedgas = null;
		
		try {
			if ( psFeedgasTotal != null )
				psFeedgasTotal.close();
			
		}
		catch ( SQLException sqlex ) {
			strError+= "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		
		psFeedgasTotal = null;
		
		try {
			if ( psDelivery != null )
				psDelivery.close();
			
		}
		catch ( SQLException sqlex ) {
			strError+= "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		
		psDelivery = null;
		
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError, so the statement messages are saved first and placed
		// in front of any connection message.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ( (bError) || ( bConnOk == false) )
			throw new SQLException(strError);
	}
	
	
	private void prepare(int nBrowseMode) throws SQLException ,GcqsQuerySystemException {
		
		// Exactly four blocks, one per query, are required. This is checked before any connection
		// is opened, so a bad count fails with code 6 and uses no connection.
		if ( vArguments.size() != 4 )
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		
		// When the pool call fails, openConnections leaves its message in strError, and that
		// message becomes the SQLException text.
		if ( openConnections() == false )
			throw new SQLException(strError);
		
		
	// *************************************
	// - Detail
	// *************************************
	// Need:
	// - COD_NOM
	// *************************************
		
		psDetail = conndbcenshp.prepareStatement(
				 "SELECT N.COD_NOM , N.CLIENTE , E.EMP_DES_CONTRATA AS CLIENTE_DESC ,   " +
				"\t N.COD_TIPO_NOM , TN.DESC_TIPO_NOM , N.ESTADO , EST.DES_ESTADO ,   " +
				"\t N.FECHA_GENERACION , N.FECHA_INICIAL , N.FECHA_FINAL , N.OPTIMIST_LOCK ,   " +
				"\t TO_CHAR ( N.FECHA_INICIAL , 'hh24.mi' ) AS HORA_INICIAL ,   " +
				"\t TO_CHAR ( N.FECHA_FINAL , 'hh24.mi' ) AS HORA_FINAL ,   " +
				"\t ( SELECT EST.DES_ESTADO FROM CENSHP_ESTADOS EST WHERE ENTIDAD='TIT' ) TITLE\t \t   " +
				"FROM CENSHP_NOMINACION N , CENSHP_NOM_TIPO_NOMINACION TN ,   " +
				"\t CENBDT_CONTRATA_EMPRESA E , CENSHP_ESTADOS EST   " +
				"WHERE N.COD_NOM = ? AND   " +
				"\t N.COD_TIPO_NOM = TN.COD_TIPO_NOM AND   " +
				"\t N.CLIENTE = E.COD_CONTRATA AND   " +
				"\t N.ESTADO = EST.ID_ESTADO" , nBrowseMode, ResultSet.CONCUR_READ_ONLY );
				
		// A max-rows value of 0 means no row limit. The detail query uses inner joins to type,
		// client and state, so a nomination missing any of those matches returns no rows.
		psDetail.setMaxRows(0);
		
		
	// *************************************
	// - Monthly Feedgas
	// *************************************
		
		psFeedgas = conndbcenshp.prepareStatement(
				"select TO_CHAR ( FECHA_HORA , 'DD/MM/YYYY' ) MONTH , TO_CHAR ( round ( VOLUMEN ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '' , .''' ) VOLUMEN , TO_CHAR ( round ( ENERGIA_MMBTU ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '' , .''' ) ENERGIA_MMBTU , TO_CHAR ( round ( ENERGIA_KWH ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '' , .''' ) ENERGIA_KWH " +
				"  from censhp_nom_lng_feedgas  " +
				" where COD_NOM = ? " +
				"  AND f_lg='G'", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				
		// Only rows with f_lg 'G' are read. Values are rounded to whole units and returned as
		// formatted text with group separators, so the report receives strings, not numbers.
		psFeedgas.setMaxRows(0);
		
		
	// *************************************
	// - Monthly Feedgas Total
	// *************************************
		psFeedgasTotal = conndbcenshp.prepareStatement(
				"select TO_CHAR ( sum ( round ( VOLUMEN ) ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '' , .''' ) VOLUMEN , TO_CHAR ( sum ( round ( ENERGIA_MMBTU ) ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '' , .''' ) ENERGIA_MMBTU , TO_CHAR ( sum ( round ( ENERGIA_KWH ) ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '' , .''' ) ENERGIA_KWH " +
				"  from censhp_nom_lng_feedgas  " +
				" where COD_NOM = ? " +
				"  AND f_lg='G'", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				
		// The query sums the rounded values, so the total equals the sum of the rounded row
		// values. As an aggregate without GROUP BY, it returns one row even when the nomination
		// has no feedgas rows, with null values in that case.
		psFeedgasTotal.setMaxRows(0);
		
		
	// *************************************
	// - Monthly Delivery
	// *************************************
		
		psDelivery = conndbcenshp.prepareStatement(
				 "SELECT NC.ID_BUQUE , B.NOMBRE AS BUQUE_DESC , TO_CHAR ( NC.FECHA_HORA , 'DD/MM/YYYY' ) FECHA_HORA , NC.PORCENTAJE_CARGA ,   " +
				"\t NC.TERMINAL_DESCARGA AS ID_TERMINAL , TD.DESC_TERMINAL ,   " +
				"\t TO_CHAR ( round ( COOLDOWN ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '' , .''' ) COOLDOWN , UNIDAD_COOLDOWN , TIEMPO_CARGA , TO_CHAR ( FECHA_48_INICIO , 'DD/MM/YYYY HH24.MI' ) FECHA_48_INICIO , TO_CHAR ( FECHA_48_FIN , 'DD/MM/YYYY HH24.MI' ) FECHA_48_FIN ,   " +
				"\t TO_CHAR ( round ( LNG_VOLUMEN ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '' , .''' ) LNG_VOLUMEN , TO_CHAR ( round ( LNG_ENERGIA_MMBTU ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '' , .''' ) LNG_ENERGIA_MMBTU , TO_CHAR ( round ( LNG_ENERGIA_KWH ) , '999G999G999G999G999' , 'NLS_NUMERIC_CHARACTERS = '' , .''' ) LNG_ENERGIA_KWH   " +
				"FROM CENSHP_NOM_CARGAS_BUQUES NC , CENSHP_BUQUE B , CENSHP_TERMINAL_DESCARGA TD   " +
				"WHERE COD_NOM = ? AND \t   " +
				"\t NC.ID_BUQUE = B.ID_INV_BUQUE AND   " +
				"\t NC.TERMINAL_DESCARGA = TD.ID_TERMINAL ( + )   " +
				"ORDER BY NC.FECHA_HORA", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		
		// The (+) outer join keeps cargo rows whose unloading terminal has no match, and the rows
		// are ordered by their date-time for the report.
		psDelivery.setMaxRows(0);
	}
	
	
	private boolean openConnections() {
		
		boolean bOk = true;
		strError = new String();
		
		// With an external connection nothing is fetched, and conndbcenshp is used as
		// setConnection left it.
		if ( bSetConnection == false ) {
			
			try {
				// A connection that is already held is reused rather than fetched again.
				if ( conndbcenshp == null )
					conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_NOM_HTML_MONTH");
				
			} catch ( Exception excp ) {
				strError+= "Msg=" + excp.getMessage() + "\r\n";
				bOk= false;
			}
		}
		
		return bOk;
	}
	
	
	private boolean closeConnections() {
		
		boolean bOk = true;
		strError = new String();
		
		if ( bSetConnection == false ) {
			
			try {
				if ( conndbcenshp != null )
					refPool.freeConnection("dbcenshp", "CENSHP_NOM_HTML_MONTH", conndbcenshp);
				
			} catch ( Exception excp ) {
				strError+= "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		
			// The field is cleared even when freeing failed, so the next openConnections asks the
			// pool for a new connection.
			conndbcenshp = null;
		}
		
		return bOk;
	}

		
	private boolean executeQuerys() throws GcqsQuerySystemException {
		
		try {
			
			Vector vResultSetAux = new Vector(4);
			
		// *************************************
		// - Detail
		// *************************************
			
			Vector vQueryArgument = ( (Vector) vArguments.get(0) );
			
			// Each block must hold exactly one value, the COD_NOM bound to the single placeholder.
			// A non-String value fails the cast and surfaces as code -2.
			if ( vQueryArgument.size() != 1 )
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			
			psDetail.setString(1, (String) vQueryArgument.get(0));
			
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_NOM_DETAIL_GENERAL_DESC");
			vResultSetQuery.add(1, psDetail.executeQuery());
			
			
			// Results collect in a local vector, and vResultSet is replaced only after all four
			// queries have run. A failure part way leaves the field as it was.
			vResultSetAux.add(0, vResultSetQuery);
			
		// *************************************
		// - Monthly Feedgas
		// *************************************
			
			Vector vQueryArgument1 = ( (Vector) vArguments.get(1) );
			
			if ( vQueryArgument1.size() != 1 )
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			
			psFeedgas.setString(1, (String) vQueryArgument1.get(0));
			
			Vector vResultSetQuery1 = new Vector(2);
			vResultSetQuery1.add(0, "CENSHP_NOM_MONTHLY_FEEDGAS");
			vResultSetQuery1.add(1, psFeedgas.executeQuery());
			
			vResultSetAux.add(1, vResultSetQuery1);
			
		// *************************************
		// - Monthly Feedgas Total
		// *************************************
			
			Vector vQueryArgument2 = ( (Vector) vArguments.get(2) );
			
			if ( vQueryArgument2.size() != 1 )
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			
			psFeedgasTotal.setString(1, (String) vQueryArgument2.get(0));
			
			Vector vResultSetQuery2 = new Vector(2);
			vResultSetQuery2.add(0, "CENSHP_NOM_MONTHLY_FEEDGAS_TOTAL");
			vResultSetQuery2.add(1, psFeedgasTotal.executeQuery());
			
			vResultSetAux.add(2, vResultSetQuery2);
			
		// *************************************
		// - Monthly Delivery
		// *************************************
			
			Vector vQueryArgument3 = ( (Vector) vArguments.get(3) );
			
			if ( vQueryArgument3.size() != 1 )
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			
			psDelivery.setString(1, (String) vQueryArgument3.get(0));
			
			Vector vResultSetQuery3 = new Vector(2);
			vResultSetQuery3.add(0, "CENSHP_NOM_MONTHLY_DELIVERY");
			vResultSetQuery3.add(1, psDelivery.executeQuery());
			
			vResultSetAux.add(3, vResultSetQuery3);
			
			vResultSet = vResultSetAux;
			
			return true;
		}
		catch ( SQLException sqlex ) {
			// SQL errors become code -1 and this method's own errors pass through unchanged. Any
			// other exception, such as a bad cast, becomes code -2.
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch ( Exception ex ) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
