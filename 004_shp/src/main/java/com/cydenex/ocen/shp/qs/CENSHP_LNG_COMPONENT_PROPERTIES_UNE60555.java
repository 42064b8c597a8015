/*
 * Runs one fixed query over a built-in table of component rows and filters it by the single number
 * the caller supplies. Each ComponentID in the table appears twice, once with a Conditions value
 * of 0 and once with 15. A caller sets the arguments through init or the four-argument execute,
 * may hand in its own JDBC connection through setConnection, and then calls execute, which closes
 * any earlier statement, prepares the statement, binds the argument and stores the open ResultSet
 * in a nested Vector. Results are read back by query name through getResultSet, or whole through
 * getResults. The statement, connection and error text are instance state shared by every call, so
 * closeStatements must be called once the results have been read.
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

/**
 * Implements the IExecutorMethod contract for exactly one query, named
 * CENSHP_LNG_COMPONENT_PROPERTIES_UNE60555. That name is both the key getResultSet accepts and the
 * label stored beside the ResultSet. The connection can come from the shared pool or from the
 * caller, and the bSetConnection flag decides which one the open and close helpers act on.
 */
public class CENSHP_LNG_COMPONENT_PROPERTIES_UNE60555 implements IExecutorMethod {

	/**
	 * Holds "Msg=..." text from the most recent open or close step. openConnections,
	 * closeConnections and closeStatements each reset it to empty when they start, so it never
	 * keeps messages from earlier calls.
	 */
	private String				strError				= null;
	private String				strMethodName			= null;
	/**
	 * A Vector of argument blocks with one block per query. Because there is one query, it must
	 * hold exactly one block: a Vector with a single String element. This is the caller's own
	 * Vector, not a copy.
	 */
	private Vector				vArguments				= null;
	/**
	 * Null until the first successful execute. After that it is a one-element Vector whose only
	 * element is a two-element Vector holding the query name and the ResultSet.
	 */
	private Vector				vResultSet				= null;
	/**
	 * Becomes true once a caller-supplied connection is set. From then on openConnections and
	 * closeConnections leave conndbcenshp alone, so the caller owns that connection and must close
	 * it. Nothing in this class sets the flag back to false.
	 */
	private boolean				bSetConnection			= false;
	/**
	 * The single prepared statement. execute replaces it on every call and closeStatements closes
	 * it. Under JDBC, closing a statement also closes any ResultSet it produced.
	 */
	private PreparedStatement	ps0						= null;
	/**
	 * The shared pool, taken once when the object is built. A connection is borrowed from it under
	 * the pool name "dbcenshp" whenever no connection has been supplied.
	 */
	private Pool				refPool					= Pool.getInstance();
	/**
	 * Either a pooled connection, borrowed in openConnections and freed and nulled in
	 * closeConnections, or the caller's connection from setConnection, which this class never
	 * closes.
	 */
	private Connection			conndbcenshp			= null;



	/**
	 * Does no work. No connection is opened and no statement is prepared until execute runs.
	 */
	public CENSHP_LNG_COMPONENT_PROPERTIES_UNE60555() {
	}



	/**
	 * Stores only the method name and the argument blocks. The user id, user name, profile,
	 * language and country parameters are not used by this class. The argument Vector is kept by
	 * reference, so changes the caller makes to it before execute are seen by the query.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName		= strMethod;
		// Must be non-null before execute() runs, because prepare calls size() on it without a
		// null check.
		vArguments			= vArgumentValues;
	}


	/**
	 * Switches the object to a caller-supplied connection. A null argument is ignored and leaves
	 * the current mode as it was.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			// Runs while bSetConnection is still false, so a connection borrowed from the pool by
			// an earlier execute goes back to the pool before it is overwritten. The boolean
			// result of that release is discarded. On a second call the flag is already true, so
			// nothing is released and only the reference is replaced.
			this.closeConnections();
			this.conndbcenshp = conn;
			// From here on the open and close helpers skip this connection, so closeStatements
			// closes only the statement.
			this.bSetConnection = true;
		}
	}


	/**
	 * Always returns a new one-element Vector holding Integer 0. This matches the setMaxRows(0)
	 * call in prepare, where zero means no row limit under JDBC.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}


	/**
	 * Works only after a successful execute, because vResultSet is null before that and the lookup
	 * below would throw NullPointerException. The name is compared case-sensitively. Any other
	 * spelling, including a lowercase one, throws NameNotFoundException with code 13, and a null
	 * name throws NullPointerException from equals.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// Element 0 of vResultSet is the name and ResultSet pair built in executeQuerys, and
		// element 1 of that pair is the live ResultSet. It stays usable only until the next
		// closeStatements or execute closes ps0.
		if (strQueryName.equals("CENSHP_LNG_COMPONENT_PROPERTIES_UNE60555"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13,strQueryName);
	}


	/**
	 * Uses the argument blocks already stored by init and asks for a forward-only result.
	 */
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}


	/**
	 * nBrowseMode is passed to prepareStatement as the result set type, for example
	 * ResultSet.TYPE_SCROLL_INSENSITIVE for a scrollable result. Concurrency is always read-only.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Runs first so the previous statement, and in pool mode the previous connection, are
			// released before a new one is borrowed. If that release fails, its SQLException stops
			// the run before any query and is reported as code -1.
			closeStatements();
			this.prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			// Passes the codes raised inside through unchanged: 6 for a wrong number of argument
			// blocks and 1 for a wrong number of values in a block.
			throw ex;
		}
		catch (SQLException ex) {
			// SQL failures while closing, borrowing or preparing become code -1 with the exception
			// text. If preparing fails after a connection was borrowed, that connection stays in
			// conndbcenshp until the next closeStatements or execute releases it.
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}


	/**
	 * Replaces the method name and arguments, then asks for a forward-only result.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod,	vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}


	/**
	 * Same flow as execute(int), but first stores a new method name and new argument blocks.
	 */
	public boolean execute(String strMethod, 
						   Vector vArgumentsParam,
						   int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			// These assignments come after closeStatements. If that close throws, the object keeps
			// its previous method name and arguments.
			this.strMethodName		= strMethod;
			this.vArguments			= vArgumentsParam;
			this.prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}


	/**
	 * Returns the internal Vector itself, not a copy, in the nested name and ResultSet layout. It
	 * is null before the first execute. The ResultSet inside is closed by the next execute or
	 * closeStatements.
	 */
	public Vector getResults() {
		return vResultSet;
	}


	/**
	 * Public cleanup that callers use once they have read the results. It also runs at the start
	 * of every execute. It does nothing harmful when nothing is open: a null ps0 is skipped, and
	 * in pool mode a null connection is skipped too.
	 */
	public void closeStatements() throws SQLException {
		// Starts an empty message so a thrown SQLException describes only this call's failures.
		this.strError			= new String();
		boolean bError			= false;

		try {
			if (this.ps0 != null)				
				this.ps0.close();

		}
		catch (SQLException sqlex) {
			// Records the message, vendor error code and SQLState of the close failure. Execution
			// then continues so the connection is still released.
			this.strError+= "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Nulled even after a failed close, so a later call does not try to close the same
		// statement again.
		this.ps0=null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError when it starts, which is why the statement's message
		// was copied to strStmtError first. Without that copy, the statement's message would be
		// lost.
		boolean bConnOk = closeConnections();
		// Joins the statement's message first and the connection's message second. For example, if
		// both closing ps0 and freeing the pooled connection fail, the thrown text holds two
		// "Msg=" lines in that order.
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(this.strError);
	}


	/**
	 * Checks the argument blocks, makes sure a connection exists and prepares the one statement.
	 * It expects closeStatements to have run just before, as every execute arranges.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Arguments blocks must be the same as the number of queries
		if (this.vArguments.size() != 1)
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

		// In pool mode a connection is borrowed here. With a caller-supplied connection,
		// openConnections returns true without touching it. A failed borrow throws an SQLException
		// carrying the pool's message, which execute turns into code -1.
		if (!openConnections())
			throw new SQLException(this.strError);

		// The inner query builds a constant table from UNION ALL selects on the one-row dual
		// table: two rows for each ComponentID from 0 to 55, one with Conditions 0 and one with
		// 15. The outer query keeps only the rows whose Conditions equals the bound parameter and
		// returns ten columns, leaving out PropName and Conditions. A value of 15 yields 56 rows,
		// 0 yields another 56, and any other number yields none. With no ORDER BY, row order is
		// left to the database.
		ps0 = conndbcenshp.prepareStatement(
"select ComponentID , MolarMass , CompressFactor , AdditionFactor , MolarPCS , MolarPCI , MassPCS , MassPCI , VolPCS , VolPCI   " +
"from (   " +
"	select 1 as ComponentID , 16.0426 as MolarMass , 0.9976 as CompressFactor , 0.049 as AdditionFactor , 892.97 as MolarPCS , 802.82 as MolarPCI , 55.662 as MassPCS , 50.043 as MassPCI , 39.84 as VolPCS , 35.818 as VolPCI , 'Methane' as PropName , 0 as Conditions from dual " +
"union all select 1 as ComponentID , 16.0426 as MolarMass , 0.998 as CompressFactor , 0.0447 as AdditionFactor , 891.56 as MolarPCS , 802.69 as MolarPCI , 55.574 as MassPCS , 50.035 as MassPCI , 37.706 as VolPCS , 33.948 as VolPCI , 'Methane' as PropName , 15 as Conditions from dual " +
"   union all select 2 as ComponentID , 30.0694 as MolarMass , 0.99 as CompressFactor , 0.1 as AdditionFactor , 1564.34 as MolarPCS , 1429.12 as MolarPCI , 52.02 as MassPCS , 47.53 as MassPCI , 69.79 as VolPCS , 63.76 as VolPCI , 'Ethane' as PropName , 0 as Conditions from dual " +
"union all select 2 as ComponentID , 30.0694 as MolarMass , 0.9915 as CompressFactor , 0.0922 as AdditionFactor , 1562.14 as MolarPCS , 1428.84 as MolarPCI , 51.95 as MassPCS , 47.52 as MassPCI , 66.07 as VolPCS , 60.43 as VolPCI , 'Ethane' as PropName , 15 as Conditions from dual " +
"   union all select 3 as ComponentID , 44.0962 as MolarMass , 0.9789 as CompressFactor , 0.1453 as AdditionFactor , 2224.01 as MolarPCS , 2043.71 as MolarPCI , 50.44 as MassPCS , 46.35 as MassPCI , 99.22 as VolPCS , 91.18 as VolPCI , 'Propane' as PropName , 0 as Conditions from dual " +
"union all select 3 as ComponentID , 44.0962 as MolarMass , 0.9821 as CompressFactor , 0.1338 as AdditionFactor , 2221.1 as MolarPCS , 2043.37 as MolarPCI , 50.37 as MassPCS , 46.34 as MassPCI , 93.94 as VolPCS , 86.42 as VolPCI , 'Propane' as PropName , 15 as Conditions from dual " +
"   union all select 4 as ComponentID , 58.123 as MolarMass , 0.9572 as CompressFactor , 0.2069 as AdditionFactor , 2883.82 as MolarPCS , 2658.45 as MolarPCI , 49.62 as MassPCS , 45.74 as MassPCI , 128.66 as VolPCS , 118.61 as VolPCI , 'n-Butane' as PropName , 0 as Conditions from dual " +
"union all select 4 as ComponentID , 58.123 as MolarMass , 0.965 as CompressFactor , 0.1871 as AdditionFactor , 2879.76 as MolarPCS , 2657.6 as MolarPCI , 49.55 as MassPCS , 45.72 as MassPCI , 121.79 as VolPCS , 112.4 as VolPCI , 'n-Butane' as PropName , 15 as Conditions from dual " +
"   union all select 5 as ComponentID , 58.123 as MolarMass , 0.958 as CompressFactor , 0.2049 as AdditionFactor , 2874.2 as MolarPCS , 2648.83 as MolarPCI , 49.45 as MassPCS , 45.57 as MassPCI , 128.23 as VolPCS , 118.18 as VolPCI , '2-Methylpropane' as PropName , 0 as Conditions from dual " +
"union all select 5 as ComponentID , 58.123 as MolarMass , 0.968 as CompressFactor , 0.1789 as AdditionFactor , 2870.58 as MolarPCS , 2648.42 as MolarPCI , 49.39 as MassPCS , 45.57 as MassPCI , 121.4 as VolPCS , 112.01 as VolPCI , '2-Methylpropane' as PropName , 15 as Conditions from dual " +
"   union all select 6 as ComponentID , 72.1498 as MolarMass , 0.918 as CompressFactor , 0.2864 as AdditionFactor , 3542.89 as MolarPCS , 3272.45 as MolarPCI , 49.1 as MassPCS , 45.36 as MassPCI , 158.07 as VolPCS , 146 as VolPCI , 'n-Pentane' as PropName , 0 as Conditions from dual " +
"union all select 6 as ComponentID , 72.1498 as MolarMass , 0.937 as CompressFactor , 0.251 as AdditionFactor , 3538.6 as MolarPCS , 3272 as MolarPCI , 49.04 as MassPCS , 45.35 as MassPCI , 149.66 as VolPCS , 138.38 as VolPCI , 'n-Pentane' as PropName , 15 as Conditions from dual " +
"   union all select 7 as ComponentID , 72.1498 as MolarMass , 0.937 as CompressFactor , 0.251 as AdditionFactor , 3535.98 as MolarPCS , 3265.54 as MolarPCI , 49.01 as MassPCS , 45.26 as MassPCI , 157.76 as VolPCS , 145.69 as VolPCI , '2-Methylbutane' as PropName , 0 as Conditions from dual " +
"union all select 7 as ComponentID , 72.1498 as MolarMass , 0.948 as CompressFactor , 0.228 as AdditionFactor , 3531.68 as MolarPCS , 3265.08 as MolarPCI , 48.95 as MassPCS , 45.25 as MassPCI , 149.36 as VolPCS , 138.09 as VolPCI , '2-Methylbutane' as PropName , 15 as Conditions from dual " +
"   union all select 8 as ComponentID , 72.1498 as MolarMass , 0.943 as CompressFactor , 0.2387 as AdditionFactor , 3521.72 as MolarPCS , 3251.28 as MolarPCI , 48.81 as MassPCS , 45.06 as MassPCI , 157.12 as VolPCS , 145.06 as VolPCI , '2 , 2-Dimethylpropane' as PropName , 0 as Conditions from dual " +
"union all select 8 as ComponentID , 72.1498 as MolarMass , 0.955 as CompressFactor , 0.2121 as AdditionFactor , 3517.43 as MolarPCS , 3250.83 as MolarPCI , 48.75 as MassPCS , 45.06 as MassPCI , 148.76 as VolPCS , 137.49 as VolPCI , '2 , 2-Dimethylpropane' as PropName , 15 as Conditions from dual " +
"   union all select 9 as ComponentID , 86.1766 as MolarMass , 0.892 as CompressFactor , 0.3286 as AdditionFactor , 4203.23 as MolarPCS , 3887.71 as MolarPCI , 48.77 as MassPCS , 45.11 as MassPCI , 187.53 as VolPCS , 173.45 as VolPCI , 'n-Hexane' as PropName , 0 as Conditions from dual " +
"union all select 9 as ComponentID , 86.1766 as MolarMass , 0.913 as CompressFactor , 0.295 as AdditionFactor , 4198.24 as MolarPCS , 3887.21 as MolarPCI , 48.72 as MassPCS , 45.11 as MassPCI , 177.55 as VolPCS , 164.4 as VolPCI , 'n-Hexane' as PropName , 15 as Conditions from dual " +
"   union all select 10 as ComponentID , 86.1766 as MolarMass , 0.898 as CompressFactor , 0.3194 as AdditionFactor , 4195.61 as MolarPCS , 3880.09 as MolarPCI , 48.69 as MassPCS , 45.02 as MassPCI , 187.19 as VolPCS , 173.11 as VolPCI , '2-Methylpentane' as PropName , 0 as Conditions from dual " +
"union all select 10 as ComponentID , 86.1766 as MolarMass , 0.914 as CompressFactor , 0.2933 as AdditionFactor , 4190.62 as MolarPCS , 3879.59 as MolarPCI , 48.63 as MassPCS , 45.02 as MassPCI , 177.23 as VolPCS , 164.08 as VolPCI , '2-Methylpentane' as PropName , 15 as Conditions from dual " +
"   union all select 11 as ComponentID , 86.1766 as MolarMass , 0.898 as CompressFactor , 0.3194 as AdditionFactor , 4198.24 as MolarPCS , 3882.72 as MolarPCI , 48.72 as MassPCS , 45.06 as MassPCI , 187.3 as VolPCS , 173.23 as VolPCI , '3-Methylpentane' as PropName , 0 as Conditions from dual " +
"union all select 11 as ComponentID , 86.1766 as MolarMass , 0.917 as CompressFactor , 0.2881 as AdditionFactor , 4193.22 as MolarPCS , 3882.19 as MolarPCI , 48.66 as MassPCS , 45.05 as MassPCI , 177.34 as VolPCS , 164.19 as VolPCI , '3-Methylpentane' as PropName , 15 as Conditions from dual " +
"   union all select 12 as ComponentID , 86.1766 as MolarMass , 0.916 as CompressFactor , 0.2898 as AdditionFactor , 4185.84 as MolarPCS , 3870.32 as MolarPCI , 48.57 as MassPCS , 44.91 as MassPCI , 186.75 as VolPCS , 172.67 as VolPCI , '2 , 2-Dimethylbutane' as PropName , 0 as Conditions from dual " +
"union all select 12 as ComponentID , 86.1766 as MolarMass , 0.931 as CompressFactor , 0.2627 as AdditionFactor , 4180.83 as MolarPCS , 3869.8 as MolarPCI , 48.51 as MassPCS , 44.91 as MassPCI , 176.82 as VolPCS , 163.66 as VolPCI , '2 , 2-Dimethylbutane' as PropName , 15 as Conditions from dual " +
"   union all select 13 as ComponentID , 86.1766 as MolarMass , 0.91 as CompressFactor , 0.3 as AdditionFactor , 4193.63 as MolarPCS , 3878.11 as MolarPCI , 48.66 as MassPCS , 45 as MassPCI , 187.1 as VolPCS , 173.02 as VolPCI , '2 , 3-Dimethylbutane' as PropName , 0 as Conditions from dual " +
"union all select 13 as ComponentID , 86.1766 as MolarMass , 0.925 as CompressFactor , 0.2739 as AdditionFactor , 4188.6 as MolarPCS , 3877.57 as MolarPCI , 48.6 as MassPCS , 45 as MassPCI , 177.15 as VolPCS , 163.99 as VolPCI , '2 , 3-Dimethylbutane' as PropName , 15 as Conditions from dual " +
"   union all select 14 as ComponentID , 100.204 as MolarMass , 0.83 as CompressFactor , 0.4123 as AdditionFactor , 4862.87 as MolarPCS , 4502.28 as MolarPCI , 48.53 as MassPCS , 44.93 as MassPCI , 216.96 as VolPCS , 200.87 as VolPCI , 'n-Heptane' as PropName , 0 as Conditions from dual " +
"union all select 14 as ComponentID , 100.204 as MolarMass , 0.866 as CompressFactor , 0.3661 as AdditionFactor , 4857.18 as MolarPCS , 4501.72 as MolarPCI , 48.47 as MassPCS , 44.93 as MassPCI , 205.42 as VolPCS , 190.39 as VolPCI , 'n-Heptane' as PropName , 15 as Conditions from dual " +
"   union all select 15 as ComponentID , 114.231 as MolarMass , 0.742 as CompressFactor , 0.5079 as AdditionFactor , 5522.4 as MolarPCS , 5116.73 as MolarPCI , 48.34 as MassPCS , 44.79 as MassPCI , 246.38 as VolPCS , 228.28 as VolPCI , 'n-Octane' as PropName , 0 as Conditions from dual " +
"union all select 15 as ComponentID , 114.231 as MolarMass , 0.802 as CompressFactor , 0.445 as AdditionFactor , 5516.01 as MolarPCS , 5116.11 as MolarPCI , 48.29 as MassPCS , 44.79 as MassPCI , 233.28 as VolPCS , 216.37 as VolPCI , 'n-Octane' as PropName , 15 as Conditions from dual " +
"   union all select 16 as ComponentID , 128.258 as MolarMass , 0.613 as CompressFactor , 0.6221 as AdditionFactor , 6182.91 as MolarPCS , 5732.17 as MolarPCI , 48.21 as MassPCS , 44.69 as MassPCI , 275.85 as VolPCS , 255.74 as VolPCI , 'n-Nonane' as PropName , 0 as Conditions from dual " +
"union all select 16 as ComponentID , 128.258 as MolarMass , 0.71 as CompressFactor , 0.5385 as AdditionFactor , 6175.82 as MolarPCS , 5731.49 as MolarPCI , 48.15 as MassPCS , 44.69 as MassPCI , 261.19 as VolPCS , 242.4 as VolPCI , 'n-Nonane' as PropName , 15 as Conditions from dual " +
"   union all select 17 as ComponentID , 142.285 as MolarMass , 0.434 as CompressFactor , 0.7523 as AdditionFactor , 6842.69 as MolarPCS , 6346.88 as MolarPCI , 48.09 as MassPCS , 44.61 as MassPCI , 305.29 as VolPCS , 283.16 as VolPCI , 'n-Decane' as PropName , 0 as Conditions from dual " +
"union all select 17 as ComponentID , 142.285 as MolarMass , 0.584 as CompressFactor , 0.645 as AdditionFactor , 6834.9 as MolarPCS , 6346.14 as MolarPCI , 48.04 as MassPCS , 44.6 as MassPCI , 289.06 as VolPCS , 268.39 as VolPCI , 'n-Decane' as PropName , 15 as Conditions from dual " +
"   union all select 18 as ComponentID , 28.054 as MolarMass , 0.9925 as CompressFactor , 0.0866 as AdditionFactor , 1413.51 as MolarPCS , 1323.36 as MolarPCI , 50.39 as MassPCS , 47.17 as MassPCI , 63.06 as VolPCS , 59.04 as VolPCI , 'Ethylene' as PropName , 0 as Conditions from dual " +
"union all select 18 as ComponentID , 28.054 as MolarMass , 0.9936 as CompressFactor , 0.08 as AdditionFactor , 1412.11 as MolarPCS , 1323.24 as MolarPCI , 50.34 as MassPCS , 47.17 as MassPCI , 59.72 as VolPCS , 55.96 as VolPCI , 'Ethylene' as PropName , 15 as Conditions from dual " +
"   union all select 19 as ComponentID , 42.081 as MolarMass , 0.981 as CompressFactor , 0.1378 as AdditionFactor , 2061.57 as MolarPCS , 1926.35 as MolarPCI , 48.99 as MassPCS , 45.78 as MassPCI , 91.98 as VolPCS , 85.94 as VolPCI , 'Propylene' as PropName , 0 as Conditions from dual " +
"union all select 19 as ComponentID , 42.081 as MolarMass , 0.984 as CompressFactor , 0.1265 as AdditionFactor , 2059.43 as MolarPCS , 1926.13 as MolarPCI , 48.94 as MassPCS , 45.77 as MassPCI , 87.1 as VolPCS , 81.46 as VolPCI , 'Propylene' as PropName , 15 as Conditions from dual " +
"   union all select 20 as ComponentID , 56.108 as MolarMass , 0.965 as CompressFactor , 0.1871 as AdditionFactor , 2721.55 as MolarPCS , 2541.25 as MolarPCI , 48.51 as MassPCS , 45.29 as MassPCI , 121.42 as VolPCS , 113.38 as VolPCI , '1-Butene' as PropName , 0 as Conditions from dual " +
"union all select 20 as ComponentID , 56.108 as MolarMass , 0.97 as CompressFactor , 0.1732 as AdditionFactor , 2718.7 as MolarPCS , 2540.97 as MolarPCI , 48.46 as MassPCS , 45.29 as MassPCI , 114.98 as VolPCS , 107.46 as VolPCI , '1-Butene' as PropName , 15 as Conditions from dual " +
"   union all select 21 as ComponentID , 56.108 as MolarMass , 0.961 as CompressFactor , 0.1975 as AdditionFactor , 2714.9 as MolarPCS , 2534.6 as MolarPCI , 48.39 as MassPCS , 45.17 as MassPCI , 121.12 as VolPCS , 113.08 as VolPCI , 'cis-2-Butene' as PropName , 0 as Conditions from dual " +
"union all select 21 as ComponentID , 56.108 as MolarMass , 0.967 as CompressFactor , 0.1817 as AdditionFactor , 2711.9 as MolarPCS , 2534.2 as MolarPCI , 48.33 as MassPCS , 45.17 as MassPCI , 114.69 as VolPCS , 107.18 as VolPCI , 'cis-2-Butene' as PropName , 15 as Conditions from dual " +
"   union all select 22 as ComponentID , 56.108 as MolarMass , 0.961 as CompressFactor , 0.1975 as AdditionFactor , 2711.1 as MolarPCS , 2530.8 as MolarPCI , 48.32 as MassPCS , 45.11 as MassPCI , 120.96 as VolPCS , 112.91 as VolPCI , 'trans-2-Butene' as PropName , 0 as Conditions from dual " +
"union all select 22 as ComponentID , 56.108 as MolarMass , 0.968 as CompressFactor , 0.1789 as AdditionFactor , 2708.3 as MolarPCS , 2530.5 as MolarPCI , 48.27 as MassPCS , 45.1 as MassPCI , 114.54 as VolPCS , 107.02 as VolPCI , 'trans-2-Butene' as PropName , 15 as Conditions from dual " +
"   union all select 23 as ComponentID , 56.108 as MolarMass , 0.965 as CompressFactor , 0.1871 as AdditionFactor , 2704.8 as MolarPCS , 2524.5 as MolarPCI , 48.21 as MassPCS , 44.99 as MassPCI , 120.67 as VolPCS , 112.63 as VolPCI , '2-Methylpropene' as PropName , 0 as Conditions from dual " +
"union all select 23 as ComponentID , 56.108 as MolarMass , 0.971 as CompressFactor , 0.1703 as AdditionFactor , 2702 as MolarPCS , 2524.3 as MolarPCI , 48.16 as MassPCS , 44.99 as MassPCI , 114.27 as VolPCS , 106.76 as VolPCI , '2-Methylpropene' as PropName , 15 as Conditions from dual " +
"   union all select 24 as ComponentID , 70.134 as MolarMass , 0.938 as CompressFactor , 0.249 as AdditionFactor , 3381.29 as MolarPCS , 3155.92 as MolarPCI , 48.21 as MassPCS , 45 as MassPCI , 150.86 as VolPCS , 140.8 as VolPCI , '1-Pentene' as PropName , 0 as Conditions from dual " +
"union all select 24 as ComponentID , 70.134 as MolarMass , 0.949 as CompressFactor , 0.2258 as AdditionFactor , 3377.75 as MolarPCS , 3155.59 as MolarPCI , 48.16 as MassPCS , 44.99 as MassPCI , 142.85 as VolPCS , 133.46 as VolPCI , '1-Pentene' as PropName , 15 as Conditions from dual " +
"   union all select 25 as ComponentID , 40.065 as MolarMass , 0.98 as CompressFactor , 0.1414 as AdditionFactor , 1945.25 as MolarPCS , 1855.1 as MolarPCI , 48.55 as MassPCS , 46.3 as MassPCI , 86.79 as VolPCS , 82.76 as VolPCI , 'Propadiene' as PropName , 0 as Conditions from dual " +
"union all select 25 as ComponentID , 40.065 as MolarMass , 0.983 as CompressFactor , 0.1304 as AdditionFactor , 1943.96 as MolarPCS , 1855.09 as MolarPCI , 48.52 as MassPCS , 46.3 as MassPCI , 82.21 as VolPCS , 78.46 as VolPCI , 'Propadiene' as PropName , 15 as Conditions from dual " +
"   union all select 26 as ComponentID , 54.092 as MolarMass , 0.955 as CompressFactor , 0.2121 as AdditionFactor , 2597.13 as MolarPCS , 2461.91 as MolarPCI , 48.01 as MassPCS , 45.51 as MassPCI , 115.87 as VolPCS , 109.84 as VolPCI , '1 , 2-Butadiene' as PropName , 0 as Conditions from dual " +
"union all select 26 as ComponentID , 54.092 as MolarMass , 0.963 as CompressFactor , 0.1924 as AdditionFactor , 2595.12 as MolarPCS , 2461.82 as MolarPCI , 47.98 as MassPCS , 45.51 as MassPCI , 109.75 as VolPCS , 104.12 as VolPCI , '1 , 2-Butadiene' as PropName , 15 as Conditions from dual " +
"   union all select 27 as ComponentID , 54.092 as MolarMass , 0.966 as CompressFactor , 0.1844 as AdditionFactor , 2544.13 as MolarPCS , 2408.91 as MolarPCI , 47.03 as MassPCS , 44.53 as MassPCI , 113.51 as VolPCS , 107.47 as VolPCI , '1 , 3-Butadiene' as PropName , 0 as Conditions from dual " +
"union all select 27 as ComponentID , 54.092 as MolarMass , 0.971 as CompressFactor , 0.1703 as AdditionFactor , 2542.1 as MolarPCS , 2408.8 as MolarPCI , 47 as MassPCS , 44.53 as MassPCI , 107.51 as VolPCS , 101.87 as VolPCI , '1 , 3-Butadiene' as PropName , 15 as Conditions from dual " +
"   union all select 28 as ComponentID , 26.038 as MolarMass , 0.991 as CompressFactor , 0.0949 as AdditionFactor , 1301.86 as MolarPCS , 1256.79 as MolarPCI , 50 as MassPCS , 48.27 as MassPCI , 58.08 as VolPCS , 56.07 as VolPCI , 'Acetylene' as PropName , 0 as Conditions from dual " +
"union all select 28 as ComponentID , 26.038 as MolarMass , 0.993 as CompressFactor , 0.0837 as AdditionFactor , 1301.37 as MolarPCS , 1256.94 as MolarPCI , 49.98 as MassPCS , 48.27 as MassPCI , 55.04 as VolPCS , 53.16 as VolPCI , 'Acetylene' as PropName , 15 as Conditions from dual " +
"   union all select 29 as ComponentID , 70.134 as MolarMass , 0.935 as CompressFactor , 0.255 as AdditionFactor , 3326.14 as MolarPCS , 3100.77 as MolarPCI , 47.43 as MassPCS , 44.21 as MassPCI , 148.4 as VolPCS , 138.34 as VolPCI , 'Cyclopentane' as PropName , 0 as Conditions from dual " +
"union all select 29 as ComponentID , 70.134 as MolarMass , 0.947 as CompressFactor , 0.2302 as AdditionFactor , 3322.19 as MolarPCS , 3100.03 as MolarPCI , 47.37 as MassPCS , 44.2 as MassPCI , 140.5 as VolPCS , 131.11 as VolPCI , 'Cyclopentane' as PropName , 15 as Conditions from dual " +
"   union all select 30 as ComponentID , 84.161 as MolarMass , 0.902 as CompressFactor , 0.313 as AdditionFactor , 3977.04 as MolarPCS , 3706.6 as MolarPCI , 47.25 as MassPCS , 44.04 as MassPCI , 177.43 as VolPCS , 165.37 as VolPCI , 'Methylcyclopentane' as PropName , 0 as Conditions from dual " +
"union all select 30 as ComponentID , 84.161 as MolarMass , 0.921 as CompressFactor , 0.2811 as AdditionFactor , 3972.46 as MolarPCS , 3705.86 as MolarPCI , 47.2 as MassPCS , 44.03 as MassPCI , 168 as VolPCS , 156.73 as VolPCI , 'Methylcyclopentane' as PropName , 15 as Conditions from dual " +
"   union all select 31 as ComponentID , 98.188 as MolarMass , 0.841 as CompressFactor , 0.3987 as AdditionFactor , 4637.27 as MolarPCS , 4321.75 as MolarPCI , 47.23 as MassPCS , 44.01 as MassPCI , 206.89 as VolPCS , 192.81 as VolPCI , 'Ethylcyclopentane' as PropName , 0 as Conditions from dual " +
"union all select 31 as ComponentID , 98.188 as MolarMass , 0.876 as CompressFactor , 0.3521 as AdditionFactor , 4631.95 as MolarPCS , 4320.92 as MolarPCI , 47.17 as MassPCS , 44.01 as MassPCI , 195.9 as VolPCS , 182.74 as VolPCI , 'Ethylcyclopentane' as PropName , 15 as Conditions from dual " +
"   union all select 32 as ComponentID , 84.161 as MolarMass , 0.897 as CompressFactor , 0.3209 as AdditionFactor , 3960.67 as MolarPCS , 3690.23 as MolarPCI , 47.06 as MassPCS , 43.85 as MassPCI , 176.7 as VolPCS , 164.64 as VolPCI , 'Cyclohexane' as PropName , 0 as Conditions from dual " +
"union all select 32 as ComponentID , 84.161 as MolarMass , 0.918 as CompressFactor , 0.2864 as AdditionFactor , 3956.02 as MolarPCS , 3689.42 as MolarPCI , 47.01 as MassPCS , 43.84 as MassPCI , 167.31 as VolPCS , 156.03 as VolPCI , 'Cyclohexane' as PropName , 15 as Conditions from dual " +
"   union all select 33 as ComponentID , 98.188 as MolarMass , 0.855 as CompressFactor , 0.3808 as AdditionFactor , 4609.34 as MolarPCS , 4293.82 as MolarPCI , 46.94 as MassPCS , 43.73 as MassPCI , 205.64 as VolPCS , 191.57 as VolPCI , 'Methylcyclohexane' as PropName , 0 as Conditions from dual " +
"union all select 33 as ComponentID , 98.188 as MolarMass , 0.886 as CompressFactor , 0.3376 as AdditionFactor , 4604.09 as MolarPCS , 4293.06 as MolarPCI , 46.89 as MassPCS , 43.72 as MassPCI , 194.72 as VolPCS , 181.56 as VolPCI , 'Methylcyclohexane' as PropName , 15 as Conditions from dual " +
"   union all select 34 as ComponentID , 112.215 as MolarMass , 0.77 as CompressFactor , 0.4796 as AdditionFactor , 5272.88 as MolarPCS , 4912.29 as MolarPCI , 46.99 as MassPCS , 43.78 as MassPCI , 235.25 as VolPCS , 219.16 as VolPCI , 'Ethylcyclohexane' as PropName , 0 as Conditions from dual " +
"union all select 34 as ComponentID , 112.215 as MolarMass , 0.824 as CompressFactor , 0.4195 as AdditionFactor , 5266.95 as MolarPCS , 4911.49 as MolarPCI , 46.94 as MassPCS , 43.77 as MassPCI , 222.75 as VolPCS , 207.72 as VolPCI , 'Ethylcyclohexane' as PropName , 15 as Conditions from dual " +
"   union all select 35 as ComponentID , 78.114 as MolarMass , 0.909 as CompressFactor , 0.3017 as AdditionFactor , 3305.03 as MolarPCS , 3169.81 as MolarPCI , 42.31 as MassPCS , 40.58 as MassPCI , 147.45 as VolPCS , 141.42 as VolPCI , 'Benzene' as PropName , 0 as Conditions from dual " +
"union all select 35 as ComponentID , 78.114 as MolarMass , 0.926 as CompressFactor , 0.272 as AdditionFactor , 3302.86 as MolarPCS , 3169.56 as MolarPCI , 42.28 as MassPCS , 40.58 as MassPCI , 139.69 as VolPCS , 134.05 as VolPCI , 'Benzene' as PropName , 15 as Conditions from dual " +
"   union all select 36 as ComponentID , 92.141 as MolarMass , 0.849 as CompressFactor , 0.3886 as AdditionFactor , 3952.72 as MolarPCS , 3772.42 as MolarPCI , 42.9 as MassPCS , 40.94 as MassPCI , 176.35 as VolPCS , 168.31 as VolPCI , 'Toluene' as PropName , 0 as Conditions from dual " +
"union all select 36 as ComponentID , 92.141 as MolarMass , 0.883 as CompressFactor , 0.3421 as AdditionFactor , 3949.81 as MolarPCS , 3772.08 as MolarPCI , 42.87 as MassPCS , 40.94 as MassPCI , 167.05 as VolPCS , 159.53 as VolPCI , 'Toluene' as PropName , 15 as Conditions from dual " +
"   union all select 37 as ComponentID , 106.167 as MolarMass , 0.764 as CompressFactor , 0.4858 as AdditionFactor , 4613.14 as MolarPCS , 4387.77 as MolarPCI , 43.45 as MassPCS , 41.33 as MassPCI , 205.81 as VolPCS , 195.76 as VolPCI , 'Ethylbenzene' as PropName , 0 as Conditions from dual " +
"union all select 37 as ComponentID , 106.167 as MolarMass , 0.823 as CompressFactor , 0.4207 as AdditionFactor , 4609.53 as MolarPCS , 4387.37 as MolarPCI , 43.42 as MassPCS , 41.33 as MassPCI , 194.95 as VolPCS , 185.55 as VolPCI , 'Ethylbenzene' as PropName , 15 as Conditions from dual " +
"   union all select 38 as ComponentID , 106.167 as MolarMass , 0.737 as CompressFactor , 0.5128 as AdditionFactor , 4602.17 as MolarPCS , 4376.8 as MolarPCI , 43.35 as MassPCS , 41.23 as MassPCI , 205.32 as VolPCS , 195.27 as VolPCI , 'o-Xylene' as PropName , 0 as Conditions from dual " +
"union all select 38 as ComponentID , 106.167 as MolarMass , 0.804 as CompressFactor , 0.4427 as AdditionFactor , 4598.64 as MolarPCS , 4376.48 as MolarPCI , 43.31 as MassPCS , 41.22 as MassPCI , 194.49 as VolPCS , 185.09 as VolPCI , 'o-Xylene' as PropName , 15 as Conditions from dual " +
"   union all select 39 as ComponentID , 32.042 as MolarMass , 0.773 as CompressFactor , 0.4764 as AdditionFactor , 766.59 as MolarPCS , 676.44 as MolarPCI , 23.92 as MassPCS , 21.11 as MassPCI , 34.2 as VolPCS , 30.18 as VolPCI , 'Methanol' as PropName , 0 as Conditions from dual " +
"union all select 39 as ComponentID , 32.042 as MolarMass , 0.872 as CompressFactor , 0.3578 as AdditionFactor , 765.09 as MolarPCS , 676.22 as MolarPCI , 23.88 as MassPCS , 21.1 as MassPCI , 32.36 as VolPCS , 28.6 as VolPCI , 'Methanol' as PropName , 15 as Conditions from dual " +
"   union all select 40 as ComponentID , 48.109 as MolarMass , 0.972 as CompressFactor , 0.1673 as AdditionFactor , 1241.63 as MolarPCS , 1151.48 as MolarPCI , 25.81 as MassPCS , 23.93 as MassPCI , 55.4 as VolPCS , 51.37 as VolPCI , 'Methanethiol' as PropName , 0 as Conditions from dual " +
"union all select 40 as ComponentID , 48.109 as MolarMass , 0.977 as CompressFactor , 0.1517 as AdditionFactor , 1240.28 as MolarPCS , 1151.41 as MolarPCI , 25.78 as MassPCS , 23.93 as MassPCI , 52.45 as VolPCS , 48.7 as VolPCI , 'Methanethiol' as PropName , 15 as Conditions from dual " +
"   union all select 41 as ComponentID , 2.0159 as MolarMass , 1.0006 as CompressFactor , -0.004 as AdditionFactor , 286.63 as MolarPCS , 241.56 as MolarPCI , 142.19 as MassPCS , 119.83 as MassPCI , 12.788 as VolPCS , 10.777 as VolPCI , 'Hydrogen' as PropName , 0 as Conditions from dual " +
"union all select 41 as ComponentID , 2.0159 as MolarMass , 1.0006 as CompressFactor , -0.0048 as AdditionFactor , 286.15 as MolarPCS , 241.72 as MolarPCI , 141.95 as MassPCS , 119.91 as MassPCI , 12.102 as VolPCS , 10.223 as VolPCI , 'Hydrogen' as PropName , 15 as Conditions from dual " +
"   union all select 42 as ComponentID , 18.0153 as MolarMass , 0.93 as CompressFactor , 0.2646 as AdditionFactor , 45.074 as MolarPCS , 0 as MolarPCI , 2.5 as MassPCS , 0 as MassPCI , 2.01 as VolPCS , 0 as VolPCI , 'Water' as PropName , 0 as Conditions from dual " +
"union all select 42 as ComponentID , 18.0153 as MolarMass , 0.945 as CompressFactor , 0.2345 as AdditionFactor , 44.433 as MolarPCS , 0 as MolarPCI , 2.47 as MassPCS , 0 as MassPCI , 1.88 as VolPCS , 0 as VolPCI , 'Water' as PropName , 15 as Conditions from dual " +
"   union all select 43 as ComponentID , 34.082 as MolarMass , 0.99 as CompressFactor , 0.1 as AdditionFactor , 562.94 as MolarPCS , 517.87 as MolarPCI , 16.52 as MassPCS , 15.19 as MassPCI , 25.12 as VolPCS , 23.1 as VolPCI , 'Hydrogen sulfide' as PropName , 0 as Conditions from dual " +
"union all select 43 as ComponentID , 34.082 as MolarMass , 0.99 as CompressFactor , 0.1 as AdditionFactor , 562.38 as MolarPCS , 517.95 as MolarPCI , 16.5 as MassPCS , 15.2 as MassPCI , 23.78 as VolPCS , 21.91 as VolPCI , 'Hydrogen sulfide' as PropName , 15 as Conditions from dual " +
"   union all select 44 as ComponentID , 17.0306 as MolarMass , 0.985 as CompressFactor , 0.1225 as AdditionFactor , 384.57 as MolarPCS , 316.96 as MolarPCI , 22.58 as MassPCS , 18.61 as MassPCI , 17.16 as VolPCS , 14.14 as VolPCI , 'Ammonia' as PropName , 0 as Conditions from dual " +
"union all select 44 as ComponentID , 17.0306 as MolarMass , 0.988 as CompressFactor , 0.1095 as AdditionFactor , 383.51 as MolarPCS , 316.86 as MolarPCI , 22.52 as MassPCS , 18.61 as MassPCI , 16.22 as VolPCS , 13.4 as VolPCI , 'Ammonia' as PropName , 15 as Conditions from dual " +
"   union all select 45 as ComponentID , 27.026 as MolarMass , 0.887 as CompressFactor , 0.3362 as AdditionFactor , 671.9 as MolarPCS , 649.4 as MolarPCI , 24.86 as MassPCS , 24.03 as MassPCI , 29.98 as VolPCS , 28.97 as VolPCI , 'Hydrogen cyanide' as PropName , 0 as Conditions from dual " +
"union all select 45 as ComponentID , 27.026 as MolarMass , 0.912 as CompressFactor , 0.2966 as AdditionFactor , 671.7 as MolarPCS , 649.5 as MolarPCI , 24.85 as MassPCS , 24.03 as MassPCI , 28.41 as VolPCS , 27.47 as VolPCI , 'Hydrogen cyanide' as PropName , 15 as Conditions from dual " +
"   union all select 46 as ComponentID , 28.01 as MolarMass , 0.9993 as CompressFactor , 0.0265 as AdditionFactor , 282.8 as MolarPCS , 282.8 as MolarPCI , 10.1 as MassPCS , 10.1 as MassPCI , 12.62 as VolPCS , 12.62 as VolPCI , 'Carbon monoxide' as PropName , 0 as Conditions from dual " +
"union all select 46 as ComponentID , 28.01 as MolarMass , 0.9995 as CompressFactor , 0.0224 as AdditionFactor , 282.91 as MolarPCS , 282.91 as MolarPCI , 10.1 as MassPCS , 10.1 as MassPCI , 11.96 as VolPCS , 11.96 as VolPCI , 'Carbon monoxide' as PropName , 15 as Conditions from dual " +
"   union all select 47 as ComponentID , 60.076 as MolarMass , 0.985 as CompressFactor , 0.1225 as AdditionFactor , 548.01 as MolarPCS , 548.01 as MolarPCI , 9.12 as MassPCS , 9.12 as MassPCI , 24.45 as VolPCS , 24.45 as VolPCI , 'Carbonyl sulfide' as PropName , 0 as Conditions from dual " +
"union all select 47 as ComponentID , 60.076 as MolarMass , 0.987 as CompressFactor , 0.114 as AdditionFactor , 548.15 as MolarPCS , 548.15 as MolarPCI , 9.12 as MassPCS , 9.12 as MassPCI , 23.18 as VolPCS , 23.18 as VolPCI , 'Carbonyl sulfide' as PropName , 15 as Conditions from dual " +
"   union all select 48 as ComponentID , 76.143 as MolarMass , 0.954 as CompressFactor , 0.2145 as AdditionFactor , 1104.06 as MolarPCS , 1104.06 as MolarPCI , 14.5 as MassPCS , 14.5 as MassPCI , 49.26 as VolPCS , 49.26 as VolPCI , 'Carbon disulfide' as PropName , 0 as Conditions from dual " +
"union all select 48 as ComponentID , 76.143 as MolarMass , 0.962 as CompressFactor , 0.1949 as AdditionFactor , 1104.32 as MolarPCS , 1104.32 as MolarPCI , 14.5 as MassPCS , 14.5 as MassPCI , 46.7 as VolPCS , 46.7 as VolPCI , 'Carbon disulfide' as PropName , 15 as Conditions from dual " +
"   union all select 49 as ComponentID , 4.0026 as MolarMass , 1.0005 as CompressFactor , 0.0006 as AdditionFactor , 0 as MolarPCS , 0 as MolarPCI , 0 as MassPCS , 0 as MassPCI , 0 as VolPCS , 0 as VolPCI , 'Helium' as PropName , 0 as Conditions from dual " +
"union all select 49 as ComponentID , 4.0026 as MolarMass , 1.0005 as CompressFactor , 0.0002 as AdditionFactor , 0 as MolarPCS , 0 as MolarPCI , 0 as MassPCS , 0 as MassPCI , 0 as VolPCS , 0 as VolPCI , 'Helium' as PropName , 15 as Conditions from dual " +
"   union all select 50 as ComponentID , 20.1797 as MolarMass , 1.0005 as CompressFactor , 0.0006 as AdditionFactor , 0 as MolarPCS , 0 as MolarPCI , 0 as MassPCS , 0 as MassPCI , 0 as VolPCS , 0 as VolPCI , 'Neon' as PropName , 0 as Conditions from dual " +
"union all select 50 as ComponentID , 20.1797 as MolarMass , 1.0005 as CompressFactor , 0.0002 as AdditionFactor , 0 as MolarPCS , 0 as MolarPCI , 0 as MassPCS , 0 as MassPCI , 0 as VolPCS , 0 as VolPCI , 'Neon' as PropName , 15 as Conditions from dual " +
"   union all select 51 as ComponentID , 39.948 as MolarMass , 0.999 as CompressFactor , 0.0316 as AdditionFactor , 0 as MolarPCS , 0 as MolarPCI , 0 as MassPCS , 0 as MassPCI , 0 as VolPCS , 0 as VolPCI , 'Argon' as PropName , 0 as Conditions from dual " +
"union all select 51 as ComponentID , 39.948 as MolarMass , 0.9992 as CompressFactor , 0.0283 as AdditionFactor , 0 as MolarPCS , 0 as MolarPCI , 0 as MassPCS , 0 as MassPCI , 0 as VolPCS , 0 as VolPCI , 'Argon' as PropName , 15 as Conditions from dual " +
"   union all select 52 as ComponentID , 28.0134 as MolarMass , 0.9995 as CompressFactor , 0.0224 as AdditionFactor , 0 as MolarPCS , 0 as MolarPCI , 0 as MassPCS , 0 as MassPCI , 0 as VolPCS , 0 as VolPCI , 'Nitrogen' as PropName , 0 as Conditions from dual " +
"union all select 52 as ComponentID , 28.0134 as MolarMass , 0.9997 as CompressFactor , 0.0173 as AdditionFactor , 0 as MolarPCS , 0 as MolarPCI , 0 as MassPCS , 0 as MassPCI , 0 as VolPCS , 0 as VolPCI , 'Nitrogen' as PropName , 15 as Conditions from dual " +
"   union all select 53 as ComponentID , 31.9988 as MolarMass , 0.999 as CompressFactor , 0.0316 as AdditionFactor , 0 as MolarPCS , 0 as MolarPCI , 0 as MassPCS , 0 as MassPCI , 0 as VolPCS , 0 as VolPCI , 'Oxygen' as PropName , 0 as Conditions from dual " +
"union all select 53 as ComponentID , 31.9988 as MolarMass , 0.9992 as CompressFactor , 0.0283 as AdditionFactor , 0 as MolarPCS , 0 as MolarPCI , 0 as MassPCS , 0 as MassPCI , 0 as VolPCS , 0 as VolPCI , 'Oxygen' as PropName , 15 as Conditions from dual " +
"   union all select 54 as ComponentID , 44.01 as MolarMass , 0.9933 as CompressFactor , 0.0819 as AdditionFactor , 0 as MolarPCS , 0 as MolarPCI , 0 as MassPCS , 0 as MassPCI , 0 as VolPCS , 0 as VolPCI , 'Carbon dioxide' as PropName , 0 as Conditions from dual " +
"union all select 54 as ComponentID , 44.01 as MolarMass , 0.9944 as CompressFactor , 0.0748 as AdditionFactor , 0 as MolarPCS , 0 as MolarPCI , 0 as MassPCS , 0 as MassPCI , 0 as VolPCS , 0 as VolPCI , 'Carbon dioxide' as PropName , 15 as Conditions from dual " +
"   union all select 55 as ComponentID , 64.065 as MolarMass , 0.976 as CompressFactor , 0.1549 as AdditionFactor , 0 as MolarPCS , 0 as MolarPCI , 0 as MassPCS , 0 as MassPCI , 0 as VolPCS , 0 as VolPCI , 'Sulfur dioxide' as PropName , 0 as Conditions from dual " +
"union all select 55 as ComponentID , 64.065 as MolarMass , 0.979 as CompressFactor , 0.1449 as AdditionFactor , 0 as MolarPCS , 0 as MolarPCI , 0 as MassPCS , 0 as MassPCI , 0 as VolPCS , 0 as VolPCI , 'Sulfur dioxide' as PropName , 15 as Conditions from dual " +
"   union all select 0 as ComponentID , 28.9626 as MolarMass , 0.99941 as CompressFactor , 0.0 as AdditionFactor , 0 as MolarPCS , 0 as MolarPCI , 0 as MassPCS , 0 as MassPCI , 0 as VolPCS , 0 as VolPCI , 'Air' as PropName , 0 as Conditions from dual " +
"union all select 0 as ComponentID , 28.9626 as MolarMass , 0.99958 as CompressFactor , 0.0 as AdditionFactor , 0 as MolarPCS , 0 as MolarPCI , 0 as MassPCS , 0 as MassPCI , 0 as VolPCS , 0 as VolPCI , 'Air' as PropName , 15 as Conditions from dual " +
"   )" + 
"   where Conditions = ?", 
			nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		// Under JDBC, zero means no limit, so every matching row is returned.
		ps0.setMaxRows(0);
	}


	/**
	 * Returns false only when the pool throws, and leaves the reason in strError, which is reset
	 * first so it holds only this attempt's message.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		this.strError = new String();

		// Skipped entirely for a caller-supplied connection, which is used as it is even if it has
		// been closed.
		if (!bSetConnection) {
			try {
				// A non-null connection is reused rather than a second one being borrowed. After
				// closeStatements it is null in pool mode, so each execute normally borrows a
				// fresh connection here.
				if (this.conndbcenshp == null) 
					this.conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_LNG_COMPONENT_PROPERTIES_UNE60555");
			}
			catch (Exception excp) {
				// Any exception from the pool, checked or unchecked, becomes a false result plus
				// message, and the caller decides which exception to throw.
				this.strError+= "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}


	/**
	 * In pool mode, hands the connection back and clears the field. With a caller-supplied
	 * connection it does nothing and returns true, so that connection stays open.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		this.strError = new String();

		if (!bSetConnection) {
			try {
				if (this.conndbcenshp != null) 
					refPool.freeConnection("dbcenshp", "CENSHP_LNG_COMPONENT_PROPERTIES_UNE60555", this.conndbcenshp);
			}
			catch (Exception excp) {
				// Records the pool's failure message. The field is still cleared below.
				this.strError+= "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeing threw, so the same connection is never freed twice and the
			// next openConnections borrows a new one.
			this.conndbcenshp = null;
		}

		return bOk;
	}


	/**
	 * Binds the one argument, runs the query and publishes the result structure. It returns true
	 * on success and reports every failure as a GcqsQuerySystemException instead of returning
	 * false.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			// Always 0. It indexes both the single argument block and the single slot in the
			// result Vector.
			int nQuery=0;
			Vector vResultSetQuery;
			Vector vQueryArgument;

			Vector vResultSetAux= new Vector(1);

			// Query0
			//CENSHP_LNG_COMPONENT_PROPERTIES_UNE60555

			vQueryArgument=(Vector)this.vArguments.get(nQuery);
			// The block must hold exactly one value. An empty or two-element block throws code 1
			// before anything is bound or run.
			if (vQueryArgument.size() !=1)
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			// The value must be a String. It is parsed as a double and truncated toward zero to a
			// long, so "15", "15.0" and "15.9" all bind 15 and "-0.5" binds 0. Non-numeric text
			// throws NumberFormatException, a non-String throws ClassCastException, and a null
			// element throws NullPointerException; all three are reported as code -2 by the last
			// catch.
			ps0.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue());

			// Index 0 holds the name that getResultSet matches, and index 1 holds the live
			// ResultSet.
			vResultSetQuery= new Vector(2);
			vResultSetQuery.add(0,"CENSHP_LNG_COMPONENT_PROPERTIES_UNE60555");
			// The ResultSet stays open and tied to ps0 and its connection, so it must be read
			// before the next execute or closeStatements.
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(nQuery,vResultSetQuery);	

			// Replaced only after the query succeeded. On failure the previous Vector stays, but
			// its ResultSet was already closed by closeStatements at the start of execute.
			this.vResultSet=vResultSetAux;

			return true;
		}
		catch (SQLException sqlex) {
			// Errors from binding or running the query are reported as code -1 with the driver's
			// text.
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex) {
			// Passes code 1 through unchanged. Without this clause, the generic catch below would
			// rewrap it as code -2.
			throw ex;
		}
		catch (Exception ex) {
			// Any other failure, such as the number parsing or cast errors above, becomes code -2.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}


}
