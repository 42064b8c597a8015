/*
 * Counts the events recorded for each activity of one workflow, giving one row per activity id
 * with its workflow id, code, name and count. The caller passes a single argument block holding
 * the workflow id. prepare opens a connection and compiles the grouped query, and executeQuerys
 * binds the id and stores the open result set under GET_PRODUCTION_EVENT_COUNT for getResultSet.
 * Before each run, closeStatements closes the previous statement and returns a pooled connection,
 * while one supplied through setConnection stays open.
 */
package com.cydenex.ocen.util.qs;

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
Method executor for the query system.
*/
public class GET_PRODUCTION_STATUS implements IExecutorMethod {
    
    /**
     * Reset to empty by openConnections, closeConnections and closeStatements; failures append
     * "Msg=..." lines used as the thrown SQLException's message.
     */
    private String errorMessage = null;
    private String methodName = null;
    private Vector arguments = null;
    private Vector resultSets = null;
    /**
     * Once setConnection stores a connection this stays true, so the pool is skipped from then on.
     */
    private boolean connectionSet = false;
    private PreparedStatement statement = null;
	private Pool pool = Pool.getInstance();
	private Connection connection = null;

    public void init(String method,
        Vector argumentValues,
        long userId,
        String userName,
        long profileId,
        String language,
        String country)
    {
        this.methodName = method;
        this.arguments = argumentValues;
    }
    
    public void setConnection(Connection conn) {
        if (conn != null) {
            // Frees any pooled connection while connectionSet is still false, so it goes back to
            // the pool before being replaced.
            this.closeConnections();
            this.connection = conn;
            this.connectionSet = true;
        }
    }
    
	public Vector getMaxNumberOfRecords() {
		// One entry for the single query.
		Vector maxNumberOfRecords = new Vector(1);
		maxNumberOfRecords.add(0, new Integer(0));
		return maxNumberOfRecords;
	}

	public ResultSet getResultSet(String queryName) throws NameNotFoundException {
		// The lookup name differs from the class name and is the only one accepted; resultSets is
		// filled only by a successful execute.
		if (queryName.equals("GET_PRODUCTION_EVENT_COUNT")) {
			return (ResultSet)((Vector)this.resultSets.get(0)).get(1);
        }
		throw new NameNotFoundException(13L, queryName);
	}

    public boolean execute() throws GcqsQuerySystemException {
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Like execute(String, Vector, int), this closes statements left from an earlier run first.
     */
    public boolean execute(int browseMode) throws GcqsQuerySystemException {
		try {
			// SQLExceptions from closing or preparing are wrapped with code -1; query-system
			// errors pass through.
			this.closeStatements();
			this.prepare(browseMode);
			return this.executeQuerys();
		} catch (GcqsQuerySystemException cse) {
		    throw cse;
		} catch (SQLException sqlex) {
		    throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
    }
    
	public boolean execute(String method, Vector newArguments) throws GcqsQuerySystemException {
    	return this.execute(method, newArguments, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String method, Vector newArguments, int browseMode) throws GcqsQuerySystemException {
		try {
		    // A close failure throws before the arguments are replaced, so the earlier ones stay.
		    this.closeStatements();
			this.methodName = method;
			this.arguments = newArguments;
			this.prepare(browseMode);
			return this.executeQuerys();
		} catch (GcqsQuerySystemException cse) {
		    throw cse;
		} catch (SQLException sqlex) {
		    throw new GcqsQuerySystemException(-1L ,sqlex.toString());
		}
	}

    public Vector getResults() {
        return resultSets;
    }
    
    public void closeStatements() throws SQLException {
        this.errorMessage = new String();
        boolean error = false;        
        // Closing the statement also closes its result set, so the previous count rows must be
        // read before the next run.
        try { 
            if (this.statement != null) {
                this.statement.close();
            }
        } catch (SQLException sqlex) {
            this.errorMessage += "Msg=" + sqlex.getMessage() +
                                 ", Error code=" + sqlex.getErrorCode() +
                                 ", State=" + sqlex.getSQLState() + "\r\n";
            error = true;
        }
        this.statement = null;

        // closeConnections resets errorMessage, so the statement text is saved and put in front of
        // its result.
        String strStmtError = this.errorMessage;
        boolean bConnOk = this.closeConnections();
        this.errorMessage = strStmtError + this.errorMessage;
        if (error || !bConnOk) {
            throw new SQLException(this.errorMessage);
        }
    }
    
	private void prepare(int browseMode) throws SQLException, GcqsQuerySystemException { 
					
        // Exactly one block is accepted, matching the single query.
        if (this.arguments.size() != 1) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }

        if (!this.openConnections()) {
            throw new SQLException(this.errorMessage);
        }

		// The (+) outer join keeps activities that have no events, as one row whose event columns
		// are null. Counting the event column skips that row, so it gives 0 for no events and 3 for
		// three events.
		this.statement = this.connection.prepareStatement("SELECT GCWS_ACTIVITY.WORKFLOW_ID, GCWS_ACTIVITY.CODE_USER AS CODE, GCWS_ACTIVITY.ACTIVITY_NAME AS NAME, COUNT(GCWS_ACTIVITY_EVENT.ACTIVITY_ID) AS COUNTER " + 
"FROM GCWS_ACTIVITY, GCWS_ACTIVITY_EVENT " + 
"WHERE GCWS_ACTIVITY.ACTIVITY_ID = GCWS_ACTIVITY_EVENT.ACTIVITY_ID (+) " + 
"AND GCWS_ACTIVITY. WORKFLOW_ID= ? " + 
"GROUP BY GCWS_ACTIVITY.WORKFLOW_ID, GCWS_ACTIVITY.ACTIVITY_ID, GCWS_ACTIVITY.ACTIVITY_NAME, GCWS_ACTIVITY.CODE_USER " + 
"ORDER BY GCWS_ACTIVITY.ACTIVITY_ID", browseMode, ResultSet.CONCUR_READ_ONLY);                     									
		// The grouping includes ACTIVITY_ID, so activities sharing a code and name still get
		// separate rows, and ordering by it is allowed; a limit of 0 leaves the row count
		// unlimited.
		this.statement.setMaxRows(0);
	}
    
    private boolean openConnections() {
        boolean ok = true;
        
        this.errorMessage = new String();
        if (!this.connectionSet) {
			try {
				if (this.connection == null) {
			        // The pool request is tagged with this class's name.
			        this.connection = pool.getConnection("db", "GET_PRODUCTION_STATUS");
                }			
			} catch (Exception excp) {
				this.errorMessage += "Msg=" + excp.getMessage() + "\r\n";
				ok = false;
			}
		}
        return ok;
	}

    private boolean closeConnections() {
        boolean ok = true;
        
        this.errorMessage  = new String();
        if (!this.connectionSet) {
			try {           
				if (this.connection != null) {                          
				    this.pool.freeConnection("db", "GET_PRODUCTION_STATUS", this.connection);
                }				
			} catch (Exception excp) {
				this.errorMessage += "Msg=" + excp.getMessage() + "\r\n";
				ok = false;				
			}
            // Cleared even when freeing fails, so the next run asks the pool again.
            this.connection = null;
		}
		return ok;
	}
    
	private boolean executeQuerys() throws GcqsQuerySystemException {		
	    try {
			Vector resultSetsAux = new Vector(1);			
			
			Vector queryArgument;
			Vector resultSetQuery;

			queryArgument = (Vector)this.arguments.get(0);
			if (queryArgument.size() == 1) {
			    // The value must be a String parsed as a double and truncated, so "12" and "12.5"
			    // both bind workflow 12; non-numeric text fails with code -2.
			    this.statement.setLong(1, new Double((String)queryArgument.get(0)).longValue());
			} else {
			    throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			resultSetQuery = new Vector(2);
			resultSetQuery.add(0, "GET_PRODUCTION_EVENT_COUNT");
			resultSetQuery.add(1, this.statement.executeQuery());
			resultSetsAux.add(0, resultSetQuery);
			
            // Set only after the query runs, so on failure resultSets keeps the previous pair.
            this.resultSets = resultSetsAux;
			return true;
		} catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException cse) {
			throw cse;
		} catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
		}		
	}
}
