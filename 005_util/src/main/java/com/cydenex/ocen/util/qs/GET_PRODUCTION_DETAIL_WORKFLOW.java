/*
 * Fetches three views of one production workflow in a single run: its activities, the workflow row
 * itself, and the rules linking activities, with source and target names. prepare compiles three
 * statements on one connection. executeQuerys then binds argument blocks 0, 1 and 2 to them in
 * that order, running each before binding the next. The result sets are stored under fixed names
 * at positions 0 to 2 of resultSets, which getResultSet maps back by name. closeStatements closes
 * all three and returns a pooled connection before each new run, while a connection given through
 * setConnection stays open and is reused.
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
public class GET_PRODUCTION_DETAIL_WORKFLOW implements IExecutorMethod {
    
    /**
     * Reset to empty by openConnections, closeConnections and closeStatements; each failure
     * appends a "Msg=..." line used as the thrown SQLException's message.
     */
    private String errorMessage = null;
    private String methodName = null;
    private Vector arguments = null;
    private Vector resultSets = null;
    /**
     * Once setConnection stores a connection this stays true, and the pool is no longer used for
     * this instance.
     */
    private boolean connectionSet = false;
    /**
     * Each statement serves one argument block by position: activities 0, workflow 1, rules 2.
     */
    private PreparedStatement activityStatement = null;
    private PreparedStatement workflowStatement = null;
    private PreparedStatement rulesStatement = null;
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
            // Frees any pooled connection while connectionSet is still false; after the flag
            // flips, closeConnections would skip it.
            this.closeConnections();
            this.connection = conn;
            this.connectionSet = true;
        }
    }
    
	public Vector getMaxNumberOfRecords() {
		// One zero per query, in the same order as resultSets.
		Vector maxNumberOfRecords = new Vector(3);
		maxNumberOfRecords.add(0, new Integer(0));
		maxNumberOfRecords.add(1, new Integer(0));
		maxNumberOfRecords.add(2, new Integer(0));
		return maxNumberOfRecords;
	}

	public ResultSet getResultSet(String queryName) throws NameNotFoundException {
		// Each name maps to a fixed position set in executeQuerys, so renaming or reordering a
		// query there requires the same change here; resultSets is filled only by a successful
		// execute.
		if (queryName.equals("GET_PRODUCTION_ACTIVITY_LIST")) {
			return (ResultSet)((Vector)this.resultSets.get(0)).get(1);
        }
		if (queryName.equals("GET_PRODUCTION_WORKFLOW")) {
			return (ResultSet)((Vector)this.resultSets.get(1)).get(1);
        }
		if (queryName.equals("GET_PRODUCTION_RULES")) {
			return (ResultSet)((Vector)this.resultSets.get(2)).get(1);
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
		// SQLExceptions from closing or preparing are wrapped with code -1; query-system errors
		// pass through.
		try {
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
        // Each statement is closed in its own try block, so a failure on one still closes the rest
        // and adds its own message line; each field is nulled either way.
        try { 
            if (this.activityStatement != null) {
                this.activityStatement.close();
            }
        } catch (SQLException sqlex) {
            this.errorMessage += "Msg=" + sqlex.getMessage() +
                                 ", Error code=" + sqlex.getErrorCode() +
                                 ", State=" + sqlex.getSQLState() + "\r\n";
            error = true;
        }
        this.activityStatement = null;
        try { 
            if (this.workflowStatement != null) {
                this.workflowStatement.close();
            }
        } catch (SQLException sqlex) {
            this.errorMessage += "Msg=" + sqlex.getMessage() +
                                 ", Error code=" + sqlex.getErrorCode() +
                                 ", State=" + sqlex.getSQLState() + "\r\n";
            error = true;
        }
        this.workflowStatement = null;
        try { 
            if (this.rulesStatement != null) {
                this.rulesStatement.close();
            }
        } catch (SQLException sqlex) {
            this.errorMessage += "Msg=" + sqlex.getMessage() +
                                 ", Error code=" + sqlex.getErrorCode() +
                                 ", State=" + sqlex.getSQLState() + "\r\n";
            error = true;
        }
        this.rulesStatement = null;

        // closeConnections resets errorMessage, so the statement errors are saved and put in
        // front, giving one SQLException for every failure.
        String strStmtError = this.errorMessage;
        boolean bConnOk = this.closeConnections();
        this.errorMessage = strStmtError + this.errorMessage;
        if (error || !bConnOk) {
            throw new SQLException(this.errorMessage);
        }
    }
    
	private void prepare(int browseMode) throws SQLException, GcqsQuerySystemException { 
					
        // Three blocks, one per statement; this checks only the count, and each block's size is
        // checked in executeQuerys.
        if (this.arguments.size() != 3) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }

        if (!this.openConnections()) {
            throw new SQLException(this.errorMessage);
        }

		// Activities and the workflow row are both selected by WORKFLOW_ID with all columns;
		// activities are sorted by id.
		this.activityStatement = this.connection.prepareStatement("SELECT * FROM GCWS_ACTIVITY WHERE WORKFLOW_ID= ? ORDER BY ACTIVITY_ID", browseMode, ResultSet.CONCUR_READ_ONLY);									
		this.activityStatement.setMaxRows(0);
		this.workflowStatement = this.connection.prepareStatement("SELECT * FROM GCWS_WORKFLOW WHERE WORKFLOW_ID = ?", browseMode, ResultSet.CONCUR_READ_ONLY);									
		this.workflowStatement.setMaxRows(0);
		// GCWS_ACTIVITY is joined twice, as each rule's source and as its target, so every rule
		// row carries both codes and names; rows are limited to the rule's WORKFLOW_ID and sorted
		// by source code, then target code.
		this.rulesStatement = this.connection.prepareStatement("SELECT GCWS_ACTIVITY_A.CODE_USER AS SRC_CODE_USER, " + 
"         GCWS_ACTIVITY_A.ACTIVITY_NAME AS SRC_ACTIVITY_NAME, " + 
"         GCWS_ACTIVITY_B.CODE_USER AS TGT_CODE_USER, " + 
"         GCWS_ACTIVITY_B.ACTIVITY_NAME AS TGT_ACTIVITY_NAME, " + 
"         GCWS_RULES.RULE_EXPRESSION " + 
"    FROM GCWS_ACTIVITY GCWS_ACTIVITY_A, " + 
"         GCWS_RULES, " + 
"         GCWS_ACTIVITY GCWS_ACTIVITY_B " + 
"   WHERE ( GCWS_RULES.SOURCE_ACTIVITY_ID = GCWS_ACTIVITY_A.ACTIVITY_ID ) AND " + 
"         ( GCWS_RULES.TARGET_ACTIVITY_ID = GCWS_ACTIVITY_B.ACTIVITY_ID ) AND " + 
"         ( ( GCWS_RULES.WORKFLOW_ID = ? ) ) " + 
"ORDER BY GCWS_ACTIVITY_A.CODE_USER ASC, " + 
"         GCWS_ACTIVITY_B.CODE_USER ASC", browseMode, ResultSet.CONCUR_READ_ONLY);									
		// Under JDBC a limit of 0 means no row limit.
		this.rulesStatement.setMaxRows(0);
	}
    
    private boolean openConnections() {
        boolean ok = true;
        
        this.errorMessage = new String();
        if (!this.connectionSet) {
			try {
				if (this.connection == null) {
			        this.connection = pool.getConnection("db", "GET_PRODUCTION_DETAIL_WORKFLOW");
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
				    this.pool.freeConnection("db", "GET_PRODUCTION_DETAIL_WORKFLOW", this.connection);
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
			Vector resultSetsAux = new Vector(3);			
			
			Vector queryArgument;
			Vector resultSetQuery;

			// Each block must hold one String, parsed as a double and truncated, so "7.0" binds 7;
			// the three ids are not compared, so {{"7"},{"7"},{"8"}} reads workflow 7's activities
			// and row with workflow 8's rules.
			queryArgument = (Vector)this.arguments.get(0);
			if (queryArgument.size() == 1) {
			    this.activityStatement.setLong(1, new Double((String)queryArgument.get(0)).longValue());
			} else {
			    throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			resultSetQuery = new Vector(2);
			resultSetQuery.add(0, "GET_PRODUCTION_ACTIVITY_LIST");
			resultSetQuery.add(1, this.activityStatement.executeQuery());
			resultSetsAux.add(0, resultSetQuery);

			// If this block is invalid, the activity query has already run, but its result set is
			// not stored and resultSets keeps the previous run's pairs.
			queryArgument = (Vector)this.arguments.get(1);
			if (queryArgument.size() == 1) {
			    this.workflowStatement.setLong(1, new Double((String)queryArgument.get(0)).longValue());
			} else {
			    throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			resultSetQuery = new Vector(2);
			resultSetQuery.add(0, "GET_PRODUCTION_WORKFLOW");
			resultSetQuery.add(1, this.workflowStatement.executeQuery());
			resultSetsAux.add(1, resultSetQuery);

			queryArgument = (Vector)this.arguments.get(2);
			if (queryArgument.size() == 1) {
			    this.rulesStatement.setLong(1, new Double((String)queryArgument.get(0)).longValue());
			} else {
			    throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			resultSetQuery = new Vector(2);
			resultSetQuery.add(0, "GET_PRODUCTION_RULES");
			resultSetQuery.add(1, this.rulesStatement.executeQuery());
			resultSetsAux.add(2, resultSetQuery);
			
            // Set only after all three queries succeed, so the three positions always come from
            // the same run.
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
