/*
 * Runs three read-only lookups, each keyed by a numeric id parsed from a string argument: the
 * workflow row, its activities ordered by CODE_USER, and its rules with each rule's target
 * activity name. A caller supplies three argument blocks through init or an execute overload. Each
 * execute closes what the previous run left open, prepares the statements on a connection from the
 * shared Pool or on one given by setConnection, then binds and runs them. Results are kept in
 * vResultSet as name/ResultSet pairs that getResultSet reads by position. strError is a scratch
 * buffer shared by the open, close and statement-closing steps, and each of them resets it.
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

public class GET_WORKFLOW_PRODUCTION_DATA implements IExecutorMethod {

	/**
	 * Error text of the last open or close step; openConnections, closeConnections and
	 * closeStatements each reset it, so it must be read right after the call that filled it.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * True once setConnection got a non-null connection; from then on the Pool is neither asked
	 * for a connection nor given one back, so the caller keeps ownership of it.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement workflowStatement = null;
	private PreparedStatement activityStatement = null;
	private PreparedStatement rulesStatement = null;
	private Pool refPool = Pool.getInstance();
	/**
	 * Holds either the caller's connection or one borrowed from refPool; closeConnections releases
	 * and clears it only in the borrowed case.
	 */
	private Connection conndb = null;


	public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
		strMethodName = strMethod;
		vArguments =  vArgumentValues;
	}

	public void setConnection(Connection conn){
		// A null argument is ignored. Otherwise any pooled connection held so far is given back
		// before bSetConnection flips, because once the flag is set closeConnections no longer
		// releases anything.
		if (conn != null) {
			closeConnections();
			conndb = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords (){
		// One entry per query, in the same order as the result pairs, each zero.
		Vector vMaxNumberOfRecords = new Vector (3);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		vMaxNumberOfRecords.add(2, new Integer(0));
		return (vMaxNumberOfRecords);
	}
		
	public ResultSet getResultSet (String strQueryName) throws NameNotFoundException{
		// Positions follow the order in which executeQuerys stores the pairs. vResultSet is only
		// set by a successful execute, so this needs one first. Any other name raises
		// NameNotFoundException.
		if ( strQueryName.equals( "GET_WORKFLOW_DATA" ) ){
			return ((ResultSet) (((Vector)vResultSet.get(0)).get(1)));
		}
		if ( strQueryName.equals( "GET_ACTIVITY_PRODUCTION_LIST" ) ){
			return ((ResultSet) (((Vector)vResultSet.get(1)).get(1)));
		}
		if ( strQueryName.equals( "GET_RULES_PRODUCTION_LIST" ) ){
			return ((ResultSet) (((Vector)vResultSet.get(2)).get(1)));
		}
		throw new NameNotFoundException(13L, strQueryName);
	}
		
	/**
	 * Uses the arguments given to init and closes statements prepared by an earlier call.
	 */
	public boolean execute() throws GcqsQuerySystemException{
		// Forward-only is the default browse mode that is handed on to prepareStatement.
		return (execute(ResultSet.TYPE_FORWARD_ONLY));
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{
		try{
			// Closing first releases the statements and any pooled connection from an earlier run,
			// and prepare then borrows again. A failure while closing arrives as SQLException and
			// is wrapped with code -1, as are SQL errors from prepare, while
			// GcqsQuerySystemException passes through unchanged.
			closeStatements();
			prepare(nBrowseMode);
			return (executeQuerys());
		} catch (GcqsQuerySystemException ex){
				throw ex;
		} catch (SQLException ex){
				throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException{
		return (execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
	}

	public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException{
		try{
			// The close runs before the new arguments are stored, so if it throws, the old method
			// name and arguments stay in place.
			closeStatements();
			strMethodName =  strMethod;
			vArguments =  vArgumentsParam;
			prepare(nBrowseMode);
			return (executeQuerys());
		} catch (GcqsQuerySystemException ex){
				throw ex;
		} catch (SQLException ex){
				throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public Vector getResults(){
		return (vResultSet);
	}

	/**
	 * Each close is tried even if an earlier one failed, and each field is cleared either way.
	 */
	public void closeStatements() throws SQLException{
		// Each of the three closes catches its own error and appends the message, vendor code and
		// SQL state as one CRLF-terminated line.
		strError = new String();
		boolean bError = false;
		try{ if (workflowStatement != null) workflowStatement.close();
		}catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
				sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
			}
		workflowStatement =  null;
		try{ if (activityStatement != null) activityStatement.close();
		}catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
				sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
			}
		activityStatement =  null;
		try{ if (rulesStatement != null) rulesStatement.close();
		}catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
				sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
			}
		rulesStatement =  null;
		// closeConnections resets strError, so the statement errors are saved and put in front of
		// any pool error. For example, one failed close and a clean release leave just that one
		// line.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || ! bConnOk) throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
	
		// One argument block per query is required, three here, used in the order workflow,
		// activities, rules.
		if (vArguments.size() != 3) throw new GcqsQuerySystemException(6L, 
		"Arguments blocks and number queries do not match");
		
		// A failed borrow leaves its message in strError, which becomes the exception text.
		if (! openConnections()) throw new SQLException(strError);
		
		workflowStatement = conndb.prepareStatement(
			"SELECT * FROM GCWS_WORKFLOW " +
			" WHERE WORKFLOW_ID=?"   , nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Under JDBC, a max rows value of 0 means no row limit.
		workflowStatement.setMaxRows(0);
		
		activityStatement = conndb.prepareStatement(
			"SELECT * " +
			"FROM GCWS_ACTIVITY WHERE "+
			"WORKFLOW_ID = ? "+
			"ORDER BY CODE_USER"
			, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		activityStatement.setMaxRows(0);
		
		// The inner join on TARGET_ACTIVITY_ID adds the target activity's name and drops any rule
		// whose target has no GCWS_ACTIVITY row.
		rulesStatement = conndb.prepareStatement(
			"SELECT RULES.RULE_ID, RULES.SOURCE_ACTIVITY_ID, RULES.TARGET_ACTIVITY_ID, RULES.RULE_EXPRESSION, ACTIVITY.ACTIVITY_NAME " +
			"FROM GCWS_RULES RULES, GCWS_ACTIVITY ACTIVITY "+
			"WHERE RULES.WORKFLOW_ID = ? "+
			"AND ACTIVITY.ACTIVITY_ID = RULES.TARGET_ACTIVITY_ID"
			, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		rulesStatement.setMaxRows(0);
		}
	
	
	private boolean openConnections() {
		boolean bOk = true;
		strError =  new String();
		// With a caller's connection nothing is borrowed. A connection already held is reused
		// rather than borrowed twice.
		if (! bSetConnection) {
			try{ if (conndb == null) conndb = refPool.getConnection("db", "GET_WORKFLOW_PRODUCTION_DATA");
			}catch (Exception excp){
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return (bOk);
	}

	private boolean closeConnections(){
		boolean bOk = true;
		strError =  new String();
		// Only a borrowed connection is freed. conndb is cleared even when freeing fails, so a
		// later call does not try to free it again.
		if (! bSetConnection){
			try{ if (conndb != null) refPool.freeConnection("db", "GET_WORKFLOW_PRODUCTION_DATA", conndb);
			}catch (Exception excp){
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		   conndb = null;
		}
		return (bOk);
	}
	
	private boolean executeQuerys() throws GcqsQuerySystemException{

		try{
			// Results gather in a local vector and replace vResultSet only after all three queries
			// have run, so a failure leaves the field's earlier value.
			Vector vResultSetAux = new Vector(3);
			
			Vector vWorkflowArgument = (Vector)vArguments.get(0);
			// Each block must hold exactly one value; otherwise code 1 is raised, and the catch
			// below rethrows it unchanged.
			if (vWorkflowArgument.size() != 1)
			    throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			// The id string goes through Double and is truncated to long: "42", "42.0" and "42.9"
			// all bind 42. A non-numeric or non-String value ends in the generic catch with code
			// -2.
			workflowStatement.setLong(1, (new Double(((String)vWorkflowArgument.get(0)))).longValue());
			Vector vWorkflowResult = new Vector(2);
			vWorkflowResult.add(0, "GET_WORKFLOW_DATA");
			vWorkflowResult.add(1, workflowStatement.executeQuery());
			vResultSetAux.add(0, vWorkflowResult);
			
			// Each query reads its own block, so the caller repeats the workflow id in all three.
			Vector vActivityArgument = (Vector)vArguments.get(1);
			if (vActivityArgument.size() != 1)
			    throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			activityStatement.setLong(1, (new Double(((String)vActivityArgument.get(0)))).longValue());
			Vector vActivityResult = new Vector(2);
			vActivityResult.add(0, "GET_ACTIVITY_PRODUCTION_LIST");
			vActivityResult.add(1, activityStatement.executeQuery());
			vResultSetAux.add(1, vActivityResult);
			
			Vector vRulesArgument = (Vector)vArguments.get(2);
			if (vRulesArgument.size() != 1)
			    throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			rulesStatement.setLong(1, (new Double(((String)vRulesArgument.get(0)))).longValue());
			Vector vRulesResult = new Vector(2);
			vRulesResult.add(0, "GET_RULES_PRODUCTION_LIST");
			vRulesResult.add(1, rulesStatement.executeQuery());
			vResultSetAux.add(2, vRulesResult);

			vResultSet = vResultSetAux;
		}
	   	catch (SQLException sqlex){
	    	throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex){
			throw ex;
		}
	   	catch (Exception ex){
	    	throw new GcqsQuerySystemException(-2L, ex.toString());
		}

	   	return true;
	}

}
