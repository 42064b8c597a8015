/*
 * Runs one filtered search over CENSHP_NOMINACION on the dbcenshp connection and returns its
 * result set under the name CENSHP_NOM_MANAGEMENT. The single argument block carries three numeric
 * filters (nomination type, client and state) and two dates that bound the generation date.
 * execute closes the previous statement, prepares the query, binds the block and runs it. A filter
 * value of zero turns that filter off. The connection is borrowed from the pool in prepare and
 * freed by closeStatements, unless setConnection supplied one, which then stays with the caller.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_NOM_MANAGEMENT implements IExecutorMethod
 {
 	private String strError = null;
 	private String strMethodName = null;
 	/**
 	 * Exactly one block, a Vector of five Strings: the type, client and state filters, then the
 	 * start and end generation dates.
 	 */
 	private Vector vArguments = null;
 	/**
 	 * A single two-element Vector that pairs the name CENSHP_NOM_MANAGEMENT with its ResultSet. It
 	 * is null until execute succeeds.
 	 */
 	private Vector vResultSet = null;
 	/**
 	 * Once true, the pool is skipped for both borrowing and freeing; nothing shown sets it back.
 	 */
 	private boolean bSetConnection = false;
 	
 	private PreparedStatement ps0 = null;
 
 	private Pool refPool = Pool.getInstance();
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
 		if ( conn != null )
 		 {
 			// Frees a pool connection taken by an earlier execute before replacing it, because
 			// once the flag is set it would no longer be freed here.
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
 		// A single zero, matching setMaxRows(0), which means no row limit.
 		Vector vMaxNumberOfRecords = new Vector(1);
 	
 		vMaxNumberOfRecords.add( 0 , new Integer( 0 ) );
 	
 		return vMaxNumberOfRecords;
 	 }	

  	// ---------------------------------------------------
 	// get the corresponding result set of a query
 	// if we can not find the query, a NameNotFoundException is thrown.	
 	// ---------------------------------------------------
 	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
 	 {
 		// Only this exact name is known. It needs a successful execute first, because vResultSet
 		// is null before that.
 		if( strQueryName.equals("CENSHP_NOM_MANAGEMENT") )
			 return (ResultSet) ( (Vector)vResultSet.get(0) ).get(1);
 		throw new NameNotFoundException(13, strQueryName);
 	 }	

 	// -----------------------------------------------------------------------------------------------------------------
 	// Function setting the arguments passed to its corresponding variable, creating the prepared statements and executing
 	// these.
 	// -----------------------------------------------------------------------------------------------------------------
 	public boolean execute() throws GcqsQuerySystemException                   
 	 { return execute( ResultSet.TYPE_FORWARD_ONLY ); }                     
  
 	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException   
 	 {
 		try
 		 {
 			// Closing the old statement also closes its result set, so results from a previous run
 			// can no longer be read after this call.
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
 	 * Replaces the stored method name and arguments before preparing, so init is optional on this
 	 * path.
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
 	// Function which closes the prepared statement and frees the connection.	
 	// -----------------------------------------------------------------------------------------------------------------
 	public void closeStatements() throws SQLException
 	 {
 		strError = new String();
 		boolean bError = false;
 			 try { if ( ps0 != null ) ps0.close(); } catch ( SQLException sqlex ) { strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n"; bError = true; } ps0 = null; 			// Check whether the dbcenshp connection has been closed, raising a SQLException in that case.
		// closeConnections clears strError, so the statement error is saved here and placed in
		// front of whatever the connection step reports.
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		if ( bError || ! bConnOk )
			 throw new SQLException(strError);
 	 }

 	// -----------------------------------------------------------------------------------------------------------------
 	// Function which creates the prepared statements. This function raises an exception when the number of arguments does
 	// not match with the number of queries and does not open the connections with the servers. 
 	// -----------------------------------------------------------------------------------------------------------------	
 	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
 	 {
 		// Checks only the block count; executeQuerys checks the five values in the block.
 		if ( vArguments.size() != 1 )
 			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

 		if ( ! this.openConnections() )
 			throw new SQLException(strError);

 		// Each filter uses DECODE: a bound 0 compares the column with itself, and any other value
 		// compares it with that value. Example: type 0 with client 7 keeps every nomination of
 		// client 7 whose type is not null. Rows where a filtered column is null never match, since
 		// null never equals itself. BETWEEN includes both bounding dates.
 		ps0 =	this.conndbcenshp.prepareStatement(	""+
 "select cod_nom AS CODE ,   "+
 " fecha_generacion AS GENERATION_DATE ,   "+
 " cod_tipo_nom AS NOMINATION_TYPE ,   "+
 " cliente AS TOLLER ,   "+
 " fecha_inicial AS INITIAL_DATE ,   "+
 " fecha_final AS FINAL_DATE ,   "+
 " estado AS STATUS ,   "+
 " optimist_lock"+
 "   from censhp_nominacion"+
 "   where cod_tipo_nom in ( decode ( ? , 0 , cod_tipo_nom , ? ) ) "+
 "   and cliente in ( decode ( ? , 0 , cliente , ? ) ) "+
 "   and estado in ( decode ( ? , 0 , estado , ? ) ) "+
 "   and fecha_generacion between ? AND ?"+
 					"" , 
															nBrowseMode,
 			        										ResultSet.CONCUR_READ_ONLY);
 		ps0.setMaxRows(0);
 
 
 	 }

 	// -----------------------------------------------------------------------------------------------------------------
 	// Private function which opens the corresponding connections to the used databases.	
 	// -----------------------------------------------------------------------------------------------------------------
 	private boolean openConnections()
 	 {
 		boolean bOk = true;

 		strError = new String();

 		if ( ! this.bSetConnection )
 		 {
 			// Reuses a connection already held. A pool failure returns false with the message in
 			// strError, and prepare throws it as a SQLException.
 			try { if ( this.conndbcenshp == null ) this.conndbcenshp = this.refPool.getConnection("dbcenshp" 		, "CENSHP_NOM_MANAGEMENT"); } catch ( Exception excp ) { strError += "Msg="+excp.getMessage()+"\r\n"; bOk = false; }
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

 		if ( ! this.bSetConnection )
 		 {
 			// The reference is cleared even if freeing fails, so the next open borrows a new
 			// connection.
 			try { if ( this.conndbcenshp != null ) this.refPool.freeConnection( "dbcenshp" 			, "CENSHP_NOM_MANAGEMENT", this.conndbcenshp ); } catch ( Exception excp ) { strError += "Msg="+excp.getMessage()+"\r\n"; bOk = false; } this.conndbcenshp = null;
 		 }

 		return bOk;
 	 }	

 	// -----------------------------------------------------------------------------------------------------------------
 	// This function retrieves the instructions in each prepared statement and inserts the arguments of each block when
 	// these exist and assigns to each resultSet the corresponding name.
 	// -----------------------------------------------------------------------------------------------------------------
 	private boolean executeQuerys() throws GcqsQuerySystemException
 	 {
 		// SQL errors become code -1, and a GcqsQuerySystemException passes through unchanged.
 		// Anything else becomes code -2, such as a bad number or a failed cast.
 		try
 		 {
 			int nCounter = 0;
 			Vector vResultSetAux = new Vector(1);

 			Vector vQueryArgument = (Vector) vArguments.get(nCounter);

 			// The block needs exactly five values although the statement has eight placeholders,
 			// because each filter value is bound twice.
 			if ( vQueryArgument.size() != 5 )
 				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

 			// nCounter is 0 here, so the indexes run from 1 to 8. Each filter string is parsed as
 			// a double and truncated toward zero, so "7", "7.0" and "7.9" all bind 7. A
 			// non-numeric string raises NumberFormatException, which is reported as code -2.
 			ps0.setLong(nCounter+1, new Double((String)vQueryArgument.get(0)).longValue());
 			ps0.setLong(nCounter+2, new Double((String)vQueryArgument.get(0)).longValue());
 			ps0.setLong(nCounter+3, new Double((String)vQueryArgument.get(1)).longValue());
 			ps0.setLong(nCounter+4, new Double((String)vQueryArgument.get(1)).longValue());
 			ps0.setLong(nCounter+5, new Double((String)vQueryArgument.get(2)).longValue());
 			ps0.setLong(nCounter+6, new Double((String)vQueryArgument.get(2)).longValue());
 			// DateConverse.stringToDate converts both dates, which become java.sql.Date values for
 			// placeholders 7 and 8, the start and end of the generation-date range.
 			ps0.setDate(nCounter+7 , new Date(DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime()) );
 			ps0.setDate(nCounter+8 , new Date(DateConverse.stringToDate((String)vQueryArgument.get(4)).getTime()) );
 			Vector vResultSetQuery = new Vector(2);
 			vResultSetQuery.add( 0 , "CENSHP_NOM_MANAGEMENT"    );
 			vResultSetQuery.add( 1 , ps0.executeQuery() );
 			vResultSetAux.add( nCounter , vResultSetQuery );

 			// vResultSet is replaced only once the query has run, so a failed run leaves the
 			// earlier value.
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
