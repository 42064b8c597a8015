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
 * Runs one query on the "dbcenshp" connection. Arguments arrive as a Vector holding one block (a
 * Vector) per query. Results are stored as a Vector of [query name, ResultSet] pairs.
 */
public class CENSHP_GET_LAST_UPDATE_BALANCE_METHOD implements IExecutorMethod {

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

public CENSHP_GET_LAST_UPDATE_BALANCE_METHOD() {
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
	// A null connection is ignored. Any connection taken from the pool is first given back, so
	// replacing it does not leave it checked out. From then on the caller owns the connection:
	// openConnections and closeConnections leave it alone.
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
    // There is one entry per query. 0 matches setMaxRows(0) in prepare, which in JDBC means no row
    // limit.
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

	// Only valid after a successful execute; before that vResultSet is null.
	if ( strQueryName.equals("CENSHP_GET_LAST_UPDATE_BALANCE") ) {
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
    // A GcqsQuerySystemException is rethrown unchanged so its own code survives. SQL errors become
    // code -1.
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
        // Closing releases a pool connection, and prepare fetches one again. Closing the statement
        // also closes the previous ResultSet.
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

	// The statement is dropped even if close failed, so it is never closed twice.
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
 
	// Exactly one argument block is needed, one per query; otherwise error code 6.
	if ( vArguments.size() != 1 ) {
		throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );
	}

    if ( this.openConnections() == false ) {
        throw new SQLException( this.strError );
    };

	// nBrowseMode is used as the JDBC result set type; the result is always read-only.
	ps0 = conndbcenshp.prepareStatement( 
	"SELECT MAX(C.FEC_HOR_ACT) AS FECHA   " +
    "FROM CENSHP_GC_BALANCE_CALCULOS C   " +
    "WHERE C.ID_GC_BALANCE_CONFIG IN (SELECT A.ID_GC_BALANCE_CONFIG   " +
    "\t \t\t\t\t\t\t \t FROM CENSHP_GC_BALANCE_CONFIG A   " +
    "\t\t\t\t\t\t\t\t WHERE A.COD_TIPO_BALANCE = ? )"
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
			// Reuses a connection already held, so repeated execute calls do not fetch extra pool
			// connections.
			if ( this.conndbcenshp == null ) {
				this.conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GET_LAST_UPDATE_BALANCE_METHOD");
			}
		} catch ( Exception excp ) {
			// Failures are reported through the return value and strError, not thrown; prepare
			// turns them into an SQLException.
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

	// Only a connection taken from the pool is freed here. The reference is cleared even if
	// freeing failed, so the next open fetches a fresh one.
	if ( this.bSetConnection == false ) {
		try {
			if ( this.conndbcenshp != null ) {
				this.refPool.freeConnection("dbcenshp", "CENSHP_GET_LAST_UPDATE_BALANCE_METHOD", this.conndbcenshp );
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
		// The block must hold exactly one value, the balance type code, passed as a String.
		if ( vQueryArgument.size() != 1 ) {
			throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );
		}

							// MAX always returns one row; FECHA is null when no calculation
							// matches the balance type.
							ps0.setString( 1, (String) vQueryArgument.get(0) );					Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add( 0, "CENSHP_GET_LAST_UPDATE_BALANCE" );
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
		// Anything else, such as a non-String argument (ClassCastException), becomes code -2.
		throw new GcqsQuerySystemException( -2, ex.toString() );
	}

}
}
