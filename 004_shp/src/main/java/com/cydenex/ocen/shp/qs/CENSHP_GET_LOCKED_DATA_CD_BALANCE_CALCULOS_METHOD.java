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
 * Runs one query on the "dbcenshp" connection. Arguments arrive as a Vector holding one block per
 * query. Results are stored as a Vector of [query name, ResultSet] pairs.
 */
public class CENSHP_GET_LOCKED_DATA_CD_BALANCE_CALCULOS_METHOD implements IExecutorMethod {

	//Globals
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;

	// Statements
	private PreparedStatement ps0 = null;

	// Pool and database connections
	private Pool refPool = Pool.getInstance();
    private Connection conndbcenshp = null;

public CENSHP_GET_LOCKED_DATA_CD_BALANCE_CALCULOS_METHOD() {
    super();
}
/**
 * Initialize internal members of the method and store user information
 * @param strMethod java.lang.String
 * @param vArgumentValues java.util.Vector
 * @param lUserId long
 * @param strUserName java.lang.String
 * @param lProfileId long
 * @param strLanguage java.lang.String
 * @param strCountry java.lang.String
 */
public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry ) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
}
/**
 * Sets the connection to be used by the executor method.
 * These connections should be set when execute method is called as part ot n thread executor.
 * They must be closed by the thread executed that opened them.
 * @param conn java.sql.Connection
 */
public void setConnection(Connection conn) {
	// A null connection is ignored. A pooled connection is given back before being replaced. From
	// then on the caller owns the connection, and open/close never touch it.
	if ( conn != null ) {
		this.closeConnections();
		this.conndbcenshp = conn;
		this.bSetConnection = true;
	}
}
/**
* Gets the maximum number of records in all the queires of the method
* @return java.util.Vector
*/
public Vector getMaxNumberOfRecords() {
    // There is one entry per query. 0 matches setMaxRows(0), which in JDBC means no row limit.
    Vector vMaxNumberOfRecords = new Vector( 1 );
    
    vMaxNumberOfRecords.add( 0, new Integer(0) );
    

    return vMaxNumberOfRecords;
}
/**
 * Gets a resultset by its name
 * @param strQueryName java.lang.String
 * @return java.sql.ResultSet
 * @exception isf.domain.gcqs.NameNotFoundException The exception description.
 */
public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

	// Only valid after a successful execute; until then vResultSet is null.
	if ( strQueryName.equals("CENSHP_GET_LOCKED_DATA_CD_BALANCE_CALCULOS_QUERY") ) {
		return (ResultSet)((Vector)vResultSet.get(0)).get(1);
	}

    throw new NameNotFoundException( 13, strQueryName);
}
/**
    * Calles prepare and executeQuerys with default in BROWSE_MODE
    * @return boolean true if exection was successful, false if not.
    * @exception isf.util.GcqsQuerySystemException The exception description.
    */
   public boolean execute() throws GcqsQuerySystemException {

       // Forward-only is the default result set type.
       return this.execute( java.sql.ResultSet.TYPE_FORWARD_ONLY );
   }
/**
 * Calles prepare and executeQuerys with given browse mode
 * @return boolean true if exection was successful, false if not.
 * @param nBrowseMode int
 * @exception isf.util.GcqsQuerySystemException The exception description.
 */
public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    // GcqsQuerySystemException keeps its own code; SQL errors are wrapped with code -1.
    try {
        this.closeStatements();
        this.prepare( nBrowseMode );
        return executeQuerys();
    } catch ( GcqsQuerySystemException ex ) {
        throw ex;
    } catch ( SQLException ex ) {
        throw new GcqsQuerySystemException( -1, ex.toString() );
    }
}
/**
 * Calles prepare and executeQuerys with given parameters
 * @return boolean true if exection was successful, false if not.
 * @exception isf.util.GcqsQuerySystemException The exception description.
 */
public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException {

    return execute( strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY );
}
/**
 * Calles prepare and executeQuerys with given parameters
 * @return boolean true if exection was successful, false if not.
 * @exception isf.util.GcqsQuerySystemException The exception description.
 */
public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException {
    try {
        // Releases a pool connection, which prepare then fetches again. Closing the statement also
        // closes the previous ResultSet.
        this.closeStatements();
        strMethodName = strMethod;
        vArguments = vArgumentsParam;
        this.prepare( nBrowseMode );
        return executeQuerys();
    } catch ( GcqsQuerySystemException ex ) {
            throw ex;
    } catch ( SQLException ex ) {
            throw new GcqsQuerySystemException( -1, ex.toString() );
    }

}
/**
 * Gets the result set vector of the executor method
 * @return java.util.Vector
 */
public Vector getResults() {
    return vResultSet;
}
/**
 * Close all ojects opened by the method
 */
public void closeStatements() throws SQLException {
    this.strError = new String();
    boolean bError = false;

    try {
		if (ps0 != null ) {
			ps0.close();
		} 
    } catch (SQLException sqlex) {
        strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
        bError = true;
    }

	// Dropped even when close failed, so a later call does not close it again.
	ps0 =  null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ( !bError && bConnOk ) {
        return;
    } else {
        throw new SQLException(strError);
    }
}
/**
 * Creates prepared statements for each query
 * @param nBrowseMode int
 * @exception java.sql.SQLException The exception description.
 */
private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
 
	// One argument block per query is required; otherwise code 6.
	if ( vArguments.size() != 1 ) {
		throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );
	}

    if ( this.openConnections() == false ) {
        throw new SQLException( this.strError );
    };

	// COUNT always yields exactly one row, 0 when no locked row matches the load/unload id.
	ps0 = conndbcenshp.prepareStatement( 
	"select NVL(count(ID_CD_BALANCE_CALCULOS),0) NUM_REG_LOCKED from CENSHP_CD_BALANCE_CALCULOS WHERE ID_CARGA_DESCARGA = ? AND BLOQUEADO = 1"
    , nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY
	);

	ps0.setMaxRows(0);

}
/**
 * Opens all necessary connections
 * @return boolean true if all connections have been opened successfully, false if not.
 */
private boolean openConnections( ) {

	boolean bOk = true;

	this.strError = new String();

	if ( this.bSetConnection == false ) {
		try {
			// Reuses a held connection instead of taking another from the pool.
			if ( this.conndbcenshp == null ) {
				this.conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GET_LOCKED_DATA_CD_BALANCE_CALCULOS_METHOD");
			}
		} catch ( Exception excp ) {
			// The error is reported through the return value and strError; prepare throws it as an
			// SQLException.
			this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		}

	}

	return bOk;

}
/**
 * Closes connections
 * @return boolean true if all connections have been closed successfully, fale if not.
 */
private boolean closeConnections( ) {

	boolean bOk = true;

	this.strError = new String();

	// Frees only pool connections. The reference is cleared even if freeing failed, so the next
	// open starts fresh.
	if ( this.bSetConnection == false ) {
		try {
			if ( this.conndbcenshp != null ) {
				this.refPool.freeConnection("dbcenshp", "CENSHP_GET_LOCKED_DATA_CD_BALANCE_CALCULOS_METHOD", this.conndbcenshp );
			}
		} catch ( Exception excp ) {
			this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		}

		this.conndbcenshp = null;
	}

	return bOk;

}
/**
    * Runs elements of the vArguments against the queries. Stores the resultsets in member vResultSet
    * @return boolean true if the execution was successful, false if not.
    * @exception isf.util.GcqsQuerySystemException The exception description.
    */
private boolean executeQuerys() throws GcqsQuerySystemException {

	try {

		Vector vResultSetAux = new Vector(1);
		Vector vQueryArgument;

		// Query # 0

		vQueryArgument = (Vector)vArguments.get(0);
		// The block must hold exactly one value, the load/unload id, as a String.
		if ( vQueryArgument.size() != 1 ) {
			throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
		}

							// The text is parsed as a double and truncated, e.g. "42.9" binds 42.
							// Text that is not a number fails here and ends as code -2.
							ps0.setLong( 1, new Double( (String)vQueryArgument.get(0)).longValue() );					Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add( 0, "CENSHP_GET_LOCKED_DATA_CD_BALANCE_CALCULOS_QUERY" );
		    vResultSetQuery.add( 1, ps0.executeQuery() );
	    vResultSetAux.add( 0, vResultSetQuery );



		// Store global data
		this.vResultSet = vResultSetAux;

		return true;

	} catch ( SQLException sqlex ) {
		throw new GcqsQuerySystemException( -1, sqlex.toString() );
	} catch ( GcqsQuerySystemException ex ) {
		throw ex;
	} catch ( Exception ex ) {
		// Parse and cast failures land here with code -2.
		throw new GcqsQuerySystemException( -2, ex.toString() );
	}

}
}
