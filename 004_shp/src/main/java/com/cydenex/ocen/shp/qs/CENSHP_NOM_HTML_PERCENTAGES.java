/*
 * Runs four read-only queries on the dbcenshp connection for one nomination code and returns their
 * result sets by name: the general nomination details, a breakdown of production shares per
 * client, the totals of that breakdown, and client volumes per month. A caller either calls init
 * and then execute, or passes the method name and arguments straight to execute. execute closes
 * the earlier statements, prepares all four, binds one string argument to each and runs them in
 * order. The results are kept as a vector of name and result-set pairs, read through getResults or
 * getResultSet. The connection is borrowed from the shared pool in prepare and returned by
 * closeStatements, unless setConnection supplied one; a supplied connection is never returned to
 * the pool here.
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

public class CENSHP_NOM_HTML_PERCENTAGES implements IExecutorMethod
 {
 	/**
 	 * Holds the error text of the latest open or close step. openConnections, closeConnections and
 	 * closeStatements each reset it before appending, and it becomes the message of the
 	 * SQLException thrown when a step fails.
 	 */
 	private String strError = null;
 	private String strMethodName = null;
 	/**
 	 * Four argument blocks, one Vector per query in query order. Each block must hold exactly one
 	 * String, the nomination code bound to that query's single placeholder.
 	 */
 	private Vector vArguments = null;
 	/**
 	 * After a successful execute this holds four two-element Vectors in query order, each with the
 	 * query name at index 0 and its ResultSet at index 1. It is null until the first execute
 	 * completes.
 	 */
 	private Vector vResultSet = null;
 	/**
 	 * Once true, the connection belongs to the caller: openConnections stops borrowing from the
 	 * pool and closeConnections stops freeing or clearing it. Nothing shown sets it back to false.
 	 */
 	private boolean bSetConnection = false;
 	
 	private PreparedStatement ps0 = null;
 	private PreparedStatement ps1 = null;
 	private PreparedStatement ps2 = null;
 	private PreparedStatement ps3 = null;
 
 	private Pool refPool = Pool.getInstance();
 	/**
 	 * Either borrowed from the pool under the name dbcenshp or supplied by setConnection, and
 	 * shared by all four prepared statements.
 	 */
 	private Connection conndbcenshp = null;
 
 	// -----------------------------------------------------------------------------------------------------------------
 	// Stores the method name and the argument blocks
 	// -----------------------------------------------------------------------------------------------------------------
 	public void init(	String strMethod, 
 						Vector vArgumentValues, 
 						long lUserId, 
 						String strUserName, 
 						long lProfileId, 
 						String strLanguage, 
 						String strCountry)
 	 {	
 		strMethodName = strMethod;
		vArguments = vArgumentValues;
 	 }	
 
 	// -----------------------------------------------------------------------------------------------------------------
 	// Function which set the connection.
 	// -----------------------------------------------------------------------------------------------------------------	 
 	public void setConnection(	
 		Connection conn )
 	 {
 		// A null argument is ignored, which leaves any pool-managed connection in place.
 		if ( conn != null )
 		 {
 			// Frees a pool connection left by an earlier execute before the reference is
 			// overwritten, because once the flag is set closeConnections no longer frees it.
 			this.closeConnections();
 			this.conndbcenshp = conn;
 			this.bSetConnection = true;	
 		 }
 	 }
 	
 	// -----------------------------------------------------------------------------------------------------------------
 	// Function which get the maximum number of records for each query.
 	// -----------------------------------------------------------------------------------------------------------------
 	public Vector getMaxNumberOfRecords()
 	 {
 		// Holds one zero per query, matching the four setMaxRows(0) calls in prepare; in JDBC zero
 		// means no row limit.
 		Vector vMaxNumberOfRecords = new Vector(4);
 
 		vMaxNumberOfRecords.add( 0 , new Integer( 0 ) );
 		vMaxNumberOfRecords.add( 1 , new Integer( 0 ) );
 		vMaxNumberOfRecords.add( 2 , new Integer( 0 ) );
 		vMaxNumberOfRecords.add( 3 , new Integer( 0 ) );
 	
 		return vMaxNumberOfRecords;
 	 }	

  	// ---------------------------------------------------
 	// get the corresponding result set of a query
 	// if we can not find the query, a NameNotFoundException is thrown.	
 	// ---------------------------------------------------
 	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
 	 {
 		// Maps each query name to its fixed slot in vResultSet. It needs a successful execute
 		// first, because vResultSet is null before that. Names are matched case-sensitively.
 		if( strQueryName.equals("CENSHP_NOM_DETAIL_GENERAL_DESC") )
			 return (ResultSet) ( (Vector)vResultSet.get(0) ).get(1);
 		if( strQueryName.equals("CENSHP_NOM_PERCENTAGES_SUMMARY") )
			 return (ResultSet) ( (Vector)vResultSet.get(1) ).get(1);
 		if( strQueryName.equals("CENSHP_NOM_PERCENTAGES_SUMMARY_TOTAL") )
			 return (ResultSet) ( (Vector)vResultSet.get(2) ).get(1);
 		if( strQueryName.equals("CENSHP_NOM_DETAIL_ANUAL_PRODUCTION_BY_MONTH_REPORT") )
			 return (ResultSet) ( (Vector)vResultSet.get(3) ).get(1);

 
 		// Any other name ends here, including a correct name written in a different case.
 		throw new NameNotFoundException(13, strQueryName);
 	 }	

 	// -----------------------------------------------------------------------------------------------------------------
 	// Function setting the arguments passed to its corresponding variable, creating the prepared statements and executing
 	// these.
 	// -----------------------------------------------------------------------------------------------------------------
 	public boolean execute() throws GcqsQuerySystemException                   
 	 { return execute( ResultSet.TYPE_FORWARD_ONLY ); }                     
  
 	/**
 	 * nBrowseMode becomes the result set type of every prepared statement and is always paired
 	 * with read-only concurrency. The no-argument overload passes TYPE_FORWARD_ONLY.
 	 */
 	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException   
 	 {
 		try
 		 {
 			// Closing first also closes the result sets of the previous run, and returns a pool
 			// connection so that prepare borrows a new one. A failure here stops the run before
 			// anything is prepared.
 			this.closeStatements();
 			this.prepare( nBrowseMode );
 			return this.executeQuerys();
 		 }
 		catch ( GcqsQuerySystemException ex )
 		 { throw ( ex ); }
 		catch ( SQLException ex )
 		 { throw new GcqsQuerySystemException(-1, ex.toString()); }
 	 } 	
 
 	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException                   
 	 { return execute( strMethod , vArgumentsParam , ResultSet.TYPE_FORWARD_ONLY ); }                     
  
 	/**
 	 * Same as execute(int), but it first replaces the stored method name and argument blocks, so
 	 * init is not needed beforehand.
 	 */
 	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException   
 	 {
 		try
 		 {
 			this.closeStatements();
 			strMethodName = strMethod;
 			vArguments = vArgumentsParam;
 			this.prepare( nBrowseMode );
 			return this.executeQuerys();
 		 }
 		catch ( GcqsQuerySystemException ex )
 		 { throw ( ex ); }
 		catch ( SQLException ex )
 		 { throw new GcqsQuerySystemException(-1, ex.toString()); }
 	 }
	 
 	// -----------------------------------------------------------------------------------------------------------------
 	// The results are obtained by means of this function. These results are those which result after the query has been 
 	// executed
 	// -----------------------------------------------------------------------------------------------------------------
 	public Vector getResults()
 	 { return vResultSet; }

 	// -----------------------------------------------------------------------------------------------------------------
 	// Function which closes the prepared statements and frees the connection.	
 	// -----------------------------------------------------------------------------------------------------------------
 	public void closeStatements() throws SQLException
 	 {
 		strError = new String();
 		boolean bError = false;
 			 // Each statement is closed in its own try, so one failure does not stop the others.
 			 // Every reference is set to null whether or not close succeeded, and the messages are
 			 // collected in strError.
 			 try { if ( ps0 != null ) ps0.close(); } catch ( SQLException sqlex ) { strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n"; bError = true; } ps0 = null; 			 try { if ( ps1 != null ) ps1.close(); } catch ( SQLException sqlex ) { strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n"; bError = true; } ps1 = null; 			 try { if ( ps2 != null ) ps2.close(); } catch ( SQLException sqlex ) { strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n"; bError = true; } ps2 = null; 			 try { if ( ps3 != null ) ps3.close(); } catch ( SQLException sqlex ) { strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n"; bError = true; } ps3 = null; 			// Check whether the dbcenshp connection has been closed, raising a SQLException in that case.
		// closeConnections resets strError, so the statement messages are saved here and put back
		// in front of the connection messages. Example: if ps1 fails to close and freeing the
		// connection fails too, the thrown message holds the ps1 line followed by the pool line.
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		// Thrown only after every statement and the connection have been handled.
		if ( bError || ! bConnOk )
			 throw new SQLException(strError);
 	 }

 	// -----------------------------------------------------------------------------------------------------------------
 	// Function which creates the prepared statements. This function raises an exception when the number of arguments does
 	// not match with the number of queries and does not open the connections with the servers. 
 	// -----------------------------------------------------------------------------------------------------------------	
 	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
 	 {
 		// Checks only the number of blocks; executeQuerys checks the size of each block later.
 		if ( vArguments.size() != 4 )
 			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

 		// Must run before any statement is built, because prepareStatement needs conndbcenshp. On
 		// failure strError holds the pool message.
 		if ( ! this.openConnections() )
 			throw new SQLException(strError);

 		// Joins the nomination header to its type, client company and state description. TITLE is
 		// a scalar subquery, so CENSHP_ESTADOS must hold at most one row with ENTIDAD 'TIT' or the
 		// query fails; with no such row TITLE is null. Inside the subquery, EST names the
 		// subquery's own table, not the outer alias.
 		ps0 =	this.conndbcenshp.prepareStatement(	""+
 "SELECT N.COD_NOM , N.CLIENTE , E.EMP_DES_CONTRATA AS CLIENTE_DESC ,   "+
 "\t N.COD_TIPO_NOM , TN.DESC_TIPO_NOM , N.ESTADO , EST.DES_ESTADO ,   "+
 "\t N.FECHA_GENERACION , N.FECHA_INICIAL , N.FECHA_FINAL , N.OPTIMIST_LOCK ,   "+
 "\t TO_CHAR ( N.FECHA_INICIAL , 'hh24.mi' ) AS HORA_INICIAL ,   "+
 "\t TO_CHAR ( N.FECHA_FINAL , 'hh24.mi' ) AS HORA_FINAL ,   "+
 "\t ( SELECT EST.DES_ESTADO FROM CENSHP_ESTADOS EST WHERE ENTIDAD='TIT' ) TITLE\t \t"+
 "   FROM CENSHP_NOMINACION N , CENSHP_NOM_TIPO_NOMINACION TN ,   "+
 "\t CENBDT_CONTRATA_EMPRESA E , CENSHP_ESTADOS EST"+
 "   WHERE N.COD_NOM = ? AND   "+
 "\t N.COD_TIPO_NOM = TN.COD_TIPO_NOM AND   "+
 "\t N.CLIENTE = E.COD_CONTRATA AND   "+
 "\t N.ESTADO = EST.ID_ESTADO"+
 					"" , 
															nBrowseMode,
 			        										ResultSet.CONCUR_READ_ONLY);
 		ps0.setMaxRows(0);
 
 
 		// Returns one row per client share, highest percentage first. The surplus is planned minus
 		// nominal production. SUM_BNCM is the client's percentage of that surplus, and
 		// TOTAL_CAPACITY adds the client's nominal capacity. Example: planned 1000, nominal 800, a
 		// client at 25 percent with capacity 300 gives SUM_PRODUCTION 200, SUM_BNCM 50 and
 		// TOTAL_CAPACITY 350. The format mask groups digits and shows four decimals.
 		ps1 =	this.conndbcenshp.prepareStatement(	""+
 "SELECT TO_CHAR ( ROUND ( P.PROD_PLANIFICADA , 4 ) , '999G999G999G999G990D9999' ) PROD_PLANIFICADA ,   "+
 "\t TO_CHAR ( P.PROD_NOMINAL , '999G999G999G999G990D9999' ) PROD_NOMINAL ,   "+
 "\t TO_CHAR ( ROUND ( ( P.PROD_PLANIFICADA - P.PROD_NOMINAL ) , 4 ) , '999G999G999G999G990D9999' ) SUM_PRODUCTION ,   "+
 "\t PC.ID_CLIENTE ,   "+
 "\t CE.EMP_DES_CONTRATA , "+
 "\t   "+
 "\t PC.PORCENTAJE_PROD ,   "+
 "\t TO_CHAR ( ROUND ( ( PC.PORCENTAJE_PROD/100 ) * ( P.PROD_PLANIFICADA - P.PROD_NOMINAL ) , 4 ) , '999G999G999G999G990D9999' ) SUM_BNCM ,   "+
 "\t TO_CHAR ( PC.CAPACIDAD_NOMINAL , '999G999G999G999G990D9999' ) CAPACIDAD_NOMINAL ,   "+
 "\t TO_CHAR ( ROUND ( ( PC.CAPACIDAD_NOMINAL + ( ( PC.PORCENTAJE_PROD/100 ) * ( P.PROD_PLANIFICADA - P.PROD_NOMINAL ) ) ) , 4 ) , '999G999G999G999G990D9999' ) TOTAL_CAPACITY ,   "+
 "\t PC.SHARING"+
 "   FROM CENSHP_NOM_PRODUCCION P , CENSHP_NOM_PRODUCCION_CLIENTE PC , CENBDT_CONTRATA_EMPRESA CE"+
 "   WHERE P.COD_NOM = ? AND   "+
 "\t PC.COD_NOM ( + ) = P.COD_NOM AND   "+
 "\t PC.ID_CLIENTE = CE.COD_CONTRATA"+
 "   ORDER BY PC.PORCENTAJE_PROD DESC"+
 					"" , 
															nBrowseMode,
 			        										ResultSet.CONCUR_READ_ONLY);
 		ps1.setMaxRows(0);
 
 
 		// Sums the same columns over all client rows of the nomination. With no GROUP BY the
 		// aggregate returns exactly one row even when nothing matches, and the totals are then
 		// null. Example: shares of 25, 35 and 40 give TOT_PER_PROD 100.
 		ps2 =	this.conndbcenshp.prepareStatement(	""+
 "SELECT TO_CHAR ( SUM ( PC.PORCENTAJE_PROD ) , '999G999G999G999G990D9999' ) TOT_PER_PROD ,   "+
 "\t TO_CHAR ( SUM ( ( PC.PORCENTAJE_PROD/100 ) * ( P.PROD_PLANIFICADA - P.PROD_NOMINAL ) ) , '999G999G999G999G990D9999' ) TOT_SUM_BNCM ,   "+
 "\t TO_CHAR ( SUM ( PC.CAPACIDAD_NOMINAL ) , '999G999G999G999G990D9999' ) TOT_CAP_NOM ,   "+
 "\t TO_CHAR ( SUM ( ( PC.CAPACIDAD_NOMINAL + ( ( PC.PORCENTAJE_PROD/100 ) * ( P.PROD_PLANIFICADA - P.PROD_NOMINAL ) ) ) ) , '999G999G999G999G990D9999' ) TOT_SUM_TOTAL_CAPACITY ,   "+
 "\t TO_CHAR ( SUM ( PC.SHARING ) , '999G999G999G999G990D9999' ) TOT_SHARING"+
 "   FROM CENSHP_NOM_PRODUCCION P , CENSHP_NOM_PRODUCCION_CLIENTE PC"+
 "   WHERE P.COD_NOM = ? AND   "+
 "\t PC.COD_NOM ( + ) = P.COD_NOM"+
 					"" , 
															nBrowseMode,
 			        										ResultSet.CONCUR_READ_ONLY);
 		ps2.setMaxRows(0);
 
 
 		// Returns client rows per month in date order, with the month shown as MM/YYYY. VOL
 		// divides CAPACIDAD by 1000000000, and VOL_CLIENTE takes the client's percentage of that.
 		// Example: capacity 2500000000 at 40 percent gives VOL 2.5 and VOL_CLIENTE 1.
 		ps3 =	this.conndbcenshp.prepareStatement(	""+
 "SELECT TO_CHAR ( PM.FECHA_HORA, 'MM/YYYY' ) FECHA_HORA,   "+
 "\t ROUND (PM.CAPACIDAD/1000000000, 4) AS VOL,   "+
 "\t PM.ID_CLIENTE,   "+
 "\t CE.EMP_DES_CONTRATA,   "+
 "\t PM.PORCENTAJE,   "+
 "\t ROUND ((PM.CAPACIDAD/1000000000) * (PM.PORCENTAJE/100), 4) AS VOL_CLIENTE"+
 "   FROM CENSHP_NOM_PRODUCCION_MES PM, CENBDT_CONTRATA_EMPRESA CE"+
 "   WHERE PM.COD_NOM = ?   "+
 "\t AND PM.ID_CLIENTE = CE.COD_CONTRATA"+
 "   ORDER BY PM.FECHA_HORA"+
 					"" , 
															nBrowseMode,
 			        										ResultSet.CONCUR_READ_ONLY);
 		ps3.setMaxRows(0);
 
 
 	 }

 	// -----------------------------------------------------------------------------------------------------------------
 	// Private function which opens the corresponding connections to the used databases.	
 	// -----------------------------------------------------------------------------------------------------------------
 	private boolean openConnections()
 	 {
 		boolean bOk = true;

 		strError = new String();

 		// With a caller connection nothing is borrowed, and a pool connection already held is
 		// reused rather than borrowed again.
 		if ( ! this.bSetConnection )
 		 {
 			// Any exception from the pool turns into a false return, with its message in strError,
 			// which prepare throws as a SQLException.
 			try { if ( this.conndbcenshp == null ) this.conndbcenshp = this.refPool.getConnection("dbcenshp" 		, "CENSHP_NOM_HTML_PERCENTAGES"); } catch ( Exception excp ) { strError += "Msg="+excp.getMessage()+"\r\n"; bOk = false; }
 		 }

 		return bOk;
 	 }
 
 	// -----------------------------------------------------------------------------------------------------------------
 	// Private function which closes all the connections been used.
 	// -----------------------------------------------------------------------------------------------------------------
 	private boolean closeConnections()
 	 {
 		boolean bOk = true;

 		strError = new String();

 		// A caller-supplied connection stays open and stays referenced.
 		if ( ! this.bSetConnection )
 		 {
 			// The reference is cleared even when freeing fails, so the next openConnections
 			// borrows a new connection.
 			try { if ( this.conndbcenshp != null ) this.refPool.freeConnection( "dbcenshp" 			, "CENSHP_NOM_HTML_PERCENTAGES", this.conndbcenshp ); } catch ( Exception excp ) { strError += "Msg="+excp.getMessage()+"\r\n"; bOk = false; } this.conndbcenshp = null;
 		 }

 		return bOk;
 	 }	

 	// -----------------------------------------------------------------------------------------------------------------
 	// This function retrieves the instructions in each prepared statement and inserts the arguments of each block when
 	// these exist and assigns to each resultSet the corresponding name.
 	// -----------------------------------------------------------------------------------------------------------------
 	private boolean executeQuerys() throws GcqsQuerySystemException
 	 {
 		// A SQLException becomes code -1, and a GcqsQuerySystemException passes through unchanged.
 		// Anything else becomes code -2, such as a cast or index error from a malformed block.
 		try
 		 {
 			// nCounter indexes both the argument block and the result slot, so each block feeds
 			// the query at the same position.
 			int nCounter = 0;
 			Vector vResultSetAux = new Vector(4);

 			Vector vQueryArgument = (Vector) vArguments.get(nCounter);

 			// Each block must hold exactly one value. An empty block or an extra value stops the
 			// run with code 1 before this query runs.
 			if ( vQueryArgument.size() != 1 )
 				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

 			// The value must be a String; any other type raises ClassCastException, which is
 			// reported as code -2.
 			ps0.setString(1, (String) vQueryArgument.get(0));
 			Vector vResultSetQuery = new Vector(2);
 			vResultSetQuery.add( 0 , "CENSHP_NOM_DETAIL_GENERAL_DESC"    );
 			vResultSetQuery.add( 1 , ps0.executeQuery() );
 			vResultSetAux.add( nCounter , vResultSetQuery );

 			nCounter++;
 			vQueryArgument = (Vector) vArguments.get(nCounter);

 			if ( vQueryArgument.size() != 1 )
 				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

 			ps1.setString(1, (String) vQueryArgument.get(0));
 			vResultSetQuery = new Vector(2);
 			vResultSetQuery.add( 0 , "CENSHP_NOM_PERCENTAGES_SUMMARY"    );
 			vResultSetQuery.add( 1 , ps1.executeQuery() );
 			vResultSetAux.add( nCounter , vResultSetQuery );

 			nCounter++;
 			vQueryArgument = (Vector) vArguments.get(nCounter);

 			if ( vQueryArgument.size() != 1 )
 				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

 			ps2.setString(1, (String) vQueryArgument.get(0));
 			vResultSetQuery = new Vector(2);
 			vResultSetQuery.add( 0 , "CENSHP_NOM_PERCENTAGES_SUMMARY_TOTAL"    );
 			vResultSetQuery.add( 1 , ps2.executeQuery() );
 			vResultSetAux.add( nCounter , vResultSetQuery );

 			nCounter++;
 			vQueryArgument = (Vector) vArguments.get(nCounter);

 			if ( vQueryArgument.size() != 1 )
 				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

 			ps3.setString(1, (String) vQueryArgument.get(0));
 			vResultSetQuery = new Vector(2);
 			vResultSetQuery.add( 0 , "CENSHP_NOM_DETAIL_ANUAL_PRODUCTION_BY_MONTH_REPORT"    );
 			vResultSetQuery.add( 1 , ps3.executeQuery() );
 			vResultSetAux.add( nCounter , vResultSetQuery );

 			// vResultSet is replaced only after all four queries have run, so a failed run leaves
 			// the earlier value in place.
 			vResultSet = vResultSetAux;

 			return true;
 		 }
 		catch ( SQLException sqlex )
 		 { throw new GcqsQuerySystemException(-1, sqlex.toString()); }
 		catch ( GcqsQuerySystemException ex )
 		 { throw ( ex ); }
 		catch ( Exception ex )
 		 { throw new GcqsQuerySystemException(-2, ex.toString()); }
 	 }
 		 
 	
 }
