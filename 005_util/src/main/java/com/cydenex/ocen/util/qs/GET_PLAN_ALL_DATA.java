/*
 * Runs five read-only SQL queries about one plan and hands the open result sets back by query
 * name: the plan row, its preconditions, the workflows outside it, the workflows inside it and its
 * activity plans. A caller supplies the method name and arguments through init or an execute
 * overload. Execute then closes the previous run's statements, prepares all five statements on one
 * connection, binds one numeric id per query and runs the queries in a fixed order. Results are
 * kept in vResultSet as five [name, ResultSet] pairs, which getResultSet and getResults read. The
 * connection comes from the shared pool unless setConnection supplied one, and it stays held until
 * the next closeStatements.
 */
package com.cydenex.ocen.util.qs;

import isf.db.Pool;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class GET_PLAN_ALL_DATA implements isf.domain.gcqs.IExecutorMethod
{
	// Variables de instancia
	private String					strError			= null;
	private String					strMethodName		= null;
	/**
	 * Must hold exactly five inner vectors, one per query in slot order, each with a single String
	 * holding a number; prepare checks the outer count and executeQuerys checks each inner count.
	 */
	private Vector<?>				vArguments			= null;
	/**
	 * Null until the first successful executeQuerys; after that it holds five two-element vectors
	 * [query name, ResultSet] at slots 0 to 4.
	 */
	private Vector<?>				vResultSet			= null;
	/**
	 * Once set to true it is never cleared, so from then on openConnections and closeConnections
	 * leave the pool alone and the supplied connection is kept across runs.
	 */
	private boolean					bSetConnection		= false;
	
	/**
	 * The five statements are created together in prepare and closed together in closeStatements;
	 * their result sets are the ones stored in vResultSet.
	 */
	private PreparedStatement		planStatement=null;
	private PreparedStatement		preconditionsStatement=null;
	private PreparedStatement		workflowsNotInPlanStatement=null;
	private PreparedStatement		workflowsPlanStatement=null;
	private PreparedStatement		activityPlanStatement=null;

	// Referencias útiles
	private Pool					refPool				= Pool.getInstance();

	// Objetos de conexión a la BD
	private Connection				conndb				= null;
	
	public GET_PLAN_ALL_DATA()
	{
	}
	
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}
	
	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Any pooled connection held so far is returned before the supplied one takes its
			// place; this works only because bSetConnection is still false at this point.
			closeConnections();
			conndb = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Holds one entry per query slot, in the same order as vResultSet, and every entry is zero.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector<Object> vMaxNumberOfRecords = new Vector<Object>(5);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		vMaxNumberOfRecords.add(2, new Integer(0));
		vMaxNumberOfRecords.add(3, new Integer(0));
		vMaxNumberOfRecords.add(4, new Integer(0));

		return vMaxNumberOfRecords;
	}
	
	/**
	 * Finds the set by slot position, not by the name stored in the pair, so the slot order here
	 * must match executeQuerys. It needs a prior successful execute, because vResultSet is null
	 * before that; any other name gives error code 13.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException
	{
		// Query "GET_PLAN_DETAIL"
		if (strQueryName.equals("GET_PLAN_DETAIL")) return (java.sql.ResultSet)((Vector<?>)vResultSet.get(0)).get(1);

		// Query "GET_PRECONDITIONS_PLAN"
		if (strQueryName.equals("GET_PRECONDITIONS_PLAN")) return (java.sql.ResultSet)((Vector<?>)vResultSet.get(1)).get(1);

		// Query "GET_WORKFLOWS_NOT_IN_PLAN"
		if (strQueryName.equals("GET_WORKFLOWS_NOT_IN_PLAN")) return (java.sql.ResultSet)((Vector<?>)vResultSet.get(2)).get(1);

		// Query "GET_WORKFLOWS_PLAN"
		if (strQueryName.equals("GET_WORKFLOWS_PLAN")) return (java.sql.ResultSet)((Vector<?>)vResultSet.get(3)).get(1);

		// Query "GET_ACTIVITY_PLAN"
		if (strQueryName.equals("GET_ACTIVITY_PLAN")) return (java.sql.ResultSet)((Vector<?>)vResultSet.get(4)).get(1);

		throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
	}
	
	public boolean execute() throws isf.util.GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	/**
	 * Uses the arguments given to init. Statements from an earlier run are closed first.
	 */
	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(isf.util.GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			// A SQLException from closing or preparing is reported with code -1, the same code
			// executeQuerys uses for query failures.
			throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
		}
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException
	{
		try
		{
			// Closing comes before the new arguments are stored, so a close failure leaves the
			// previous method name and arguments in place.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(isf.util.GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	/**
	 * Returns the field itself, not a copy; its result sets become unusable once the next execute
	 * or closeStatements closes their statements.
	 */
	public Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements() throws SQLException
	{
		// Each close is attempted even if an earlier one failed. Every failure is appended here,
		// and each field is set to null so a later call does not close it twice.
		strError = new String();
		boolean bError = false;
		try
		{
			if (planStatement != null) planStatement.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		planStatement = null;
		try
		{
			if (preconditionsStatement != null) preconditionsStatement.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		preconditionsStatement = null;
		try
		{
			if (workflowsNotInPlanStatement != null) workflowsNotInPlanStatement.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		workflowsNotInPlanStatement = null;
		try
		{
			if (workflowsPlanStatement != null) workflowsPlanStatement.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		workflowsPlanStatement = null;
		try
		{
			if (activityPlanStatement != null) activityPlanStatement.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		activityPlanStatement = null;
		// The connection is released even when a close failed, and the exception carries all
		// collected messages, the pool's last.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError == false)
		{
			if (bConnOk == true) return;
		}
		throw new SQLException(strError);
	}
	
	private void prepare(int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException
	{
		// Checked before any connection is taken, so a wrong block count, for example four blocks,
		// fails with code 6 without touching the pool.
		if (vArguments.size() != 5)
		{
			// No coincide el número de querys con el de bloques de argumentos
			throw new isf.util.GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}

		// This fails only when the pool throws; with a supplied connection, or one that is still
		// held, the step does nothing.
		if (openConnections() == false)
		{
			throw new SQLException(strError);
		}
		// Every statement uses the caller's browse mode, read-only concurrency and setMaxRows(0),
		// which in JDBC means no row limit.
		planStatement = conndb.prepareStatement("SELECT * FROM GCWM_PLAN WHERE PLAN_ID = ?",
										nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		planStatement.setMaxRows(0);
		preconditionsStatement = conndb.prepareStatement("SELECT GCWM_PRECONDITION.PRECONDITION_ID," +
							"               GCWM_PRECONDITION.PREVIOUS_WF_ID," +
							"               GCWM_PRECONDITION.WORKFLOW_PLAN_ID," +
							"               GCWM_WORKFLOW_PLAN.WORKFLOW_ID" +
							" FROM GCWM_PRECONDITION," +
							"            GCWM_WORKFLOW_PLAN" +
							" WHERE GCWM_WORKFLOW_PLAN.PLAN_ID = ? " +
							" AND" +
							"               GCWM_PRECONDITION.WORKFLOW_PLAN_ID = GCWM_WORKFLOW_PLAN.WORKFLOW_PLAN_ID" +
							" ORDER BY GCWM_PRECONDITION.WORKFLOW_PLAN_ID",
										nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		preconditionsStatement.setMaxRows(0);
		// Lists the workflows whose id is absent from the plan's workflow-plan rows, sorted by
		// name.
		workflowsNotInPlanStatement = conndb.prepareStatement("SELECT WORKFLOW_ID," +
							"               WORKFLOW_NAME" +
							" FROM GCWS_WORKFLOW" +
							" WHERE WORKFLOW_ID NOT IN ( SELECT WORKFLOW_ID FROM GCWM_WORKFLOW_PLAN WHERE PLAN_ID=? )" +
							" ORDER BY WORKFLOW_NAME",
										nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		workflowsNotInPlanStatement.setMaxRows(0);
		workflowsPlanStatement = conndb.prepareStatement("SELECT WORKFLOW_PLAN_ID," +
							"              GCWM_WORKFLOW_PLAN.WORKFLOW_ID," +
							"              WORKFLOW_NAME," +
							"              HOST_NAME" +
							" FROM  GCWM_WORKFLOW_PLAN," +
							"             GCWS_WORKFLOW" +
							" WHERE PLAN_ID = ? AND" +
							"              GCWS_WORKFLOW.WORKFLOW_ID = GCWM_WORKFLOW_PLAN.WORKFLOW_ID" +
							" ORDER BY WORKFLOW_NAME",
										nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		workflowsPlanStatement.setMaxRows(0);
		// Joins activity plans to the plan through WORKFLOW_PLAN_ID, so only activities of
		// workflows placed in the plan appear.
		activityPlanStatement = conndb.prepareStatement("SELECT ACTIVITY_PLAN_ID," +
							"               GCWM_ACTIVITY_PLAN. WORKFLOW_PLAN_ID," +
							"               ACTIVITY_ID," +
							"               GCWM_ACTIVITY_PLAN.HOST_NAME," +
							"               NUM_INSTANCES," +
							"               WORKFLOW_ID" +
							" FROM GCWM_ACTIVITY_PLAN," +
							"            GCWM_WORKFLOW_PLAN" +
							" WHERE GCWM_WORKFLOW_PLAN.PLAN_ID = ? AND" +
							"              GCWM_ACTIVITY_PLAN.WORKFLOW_PLAN_ID = GCWM_WORKFLOW_PLAN.WORKFLOW_PLAN_ID" +
							" ORDER BY ACTIVITY_ID, HOST_NAME",
										nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		activityPlanStatement.setMaxRows(0);				
	}
	
	private boolean openConnections()
	{
		boolean bOk = true;
		// Cleared here so that strError afterwards reflects only this open attempt.
		strError = new String();

		if (bSetConnection == false)
		{
			try
			{
				// An existing pooled connection is reused instead of being fetched again.
				if (conndb == null) conndb = refPool.getConnection("db", "GET_PLAN_ALL_DATA");
			}
			catch(Exception excp)
			{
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

		if (bSetConnection == false)
		{
			try
			{
				// conndb is set to null even when freeing throws, so the next openConnections
				// fetches a fresh connection.
				if (conndb != null) refPool.freeConnection("db", "GET_PLAN_ALL_DATA", conndb);
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndb = null;
		}
		
		return bOk;
	}
	
	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException
	{
		try
		{
			// Filled locally and assigned to vResultSet only after all five queries have run. A
			// failure part way therefore leaves vResultSet at its previous value, whose result
			// sets closeStatements has already closed.
			Vector<Object> vResultSetAux = new Vector<Object>(5);

			// Execute Query "GET_PLAN_DETAIL"
			Vector<?> vPlanArgument = (Vector<?>)vArguments.get(0);
			if (vPlanArgument.size() != 1)
			{
				// Número de argumentos inválido
				throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			// The argument String is parsed as a Double and then truncated, so "42" and "42.9"
			// both bind 42. A non-numeric String raises NumberFormatException, which is reported
			// below with code -2.
			planStatement.setLong(1, (new Double((String)vPlanArgument.get(0))).longValue());
			Vector<Object> vPlanQuery = new Vector<Object>(2);
			vPlanQuery.add(0, "GET_PLAN_DETAIL");
			vPlanQuery.add(1, planStatement.executeQuery());
			vResultSetAux.add(0, vPlanQuery);

			// Execute Query "GET_PRECONDITIONS_PLAN"
			Vector<?> vPreconditionsArgument = (Vector<?>)vArguments.get(1);
			if (vPreconditionsArgument.size() != 1)
			{
				// Número de argumentos inválido
				throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			// Each query reads its own block, so the five blocks may carry different ids; to get
			// the data of one plan, the caller must repeat its id in all five.
			preconditionsStatement.setLong(1, (new Double((String)vPreconditionsArgument.get(0))).longValue());
			Vector<Object> vPreconditionsQuery = new Vector<Object>(2);
			vPreconditionsQuery.add(0, "GET_PRECONDITIONS_PLAN");
			vPreconditionsQuery.add(1, preconditionsStatement.executeQuery());
			vResultSetAux.add(1, vPreconditionsQuery);

			// Execute Query "GET_WORKFLOWS_NOT_IN_PLAN"
			Vector<?> vNotInPlanArgument = (Vector<?>)vArguments.get(2);
			if (vNotInPlanArgument.size() != 1)
			{
				// Número de argumentos inválido
				throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			workflowsNotInPlanStatement.setLong(1, (new Double((String)vNotInPlanArgument.get(0))).longValue());
			Vector<Object> vNotInPlanQuery = new Vector<Object>(2);
			vNotInPlanQuery.add(0, "GET_WORKFLOWS_NOT_IN_PLAN");
			vNotInPlanQuery.add(1, workflowsNotInPlanStatement.executeQuery());
			vResultSetAux.add(2, vNotInPlanQuery);

			// Execute Query "GET_WORKFLOWS_PLAN"
			Vector<?> vWorkflowsPlanArgument = (Vector<?>)vArguments.get(3);
			if (vWorkflowsPlanArgument.size() != 1)
			{
				// Número de argumentos inválido
				throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			workflowsPlanStatement.setLong(1, (new Double((String)vWorkflowsPlanArgument.get(0))).longValue());
			Vector<Object> vWorkflowsPlanQuery = new Vector<Object>(2);
			vWorkflowsPlanQuery.add(0, "GET_WORKFLOWS_PLAN");
			vWorkflowsPlanQuery.add(1, workflowsPlanStatement.executeQuery());
			vResultSetAux.add(3, vWorkflowsPlanQuery);

			// Execute Query "GET_ACTIVITY_PLAN"
			Vector<?> vActivityPlanArgument = (Vector<?>)vArguments.get(4);
			if (vActivityPlanArgument.size() != 1)
			{
				// Número de argumentos inválido
				throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			activityPlanStatement.setLong(1, (new Double((String)vActivityPlanArgument.get(0))).longValue());
			Vector<Object> vActivityPlanQuery = new Vector<Object>(2);
			vActivityPlanQuery.add(0, "GET_ACTIVITY_PLAN");
			vActivityPlanQuery.add(1, activityPlanStatement.executeQuery());
			vResultSetAux.add(4, vActivityPlanQuery);

			vResultSet = vResultSetAux;

			return true;
		}
		catch(SQLException sqlex)
		{
			// A SQLException maps to -1, and argument count errors pass through unchanged with
			// code 1.
			throw new isf.util.GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch(isf.util.GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(Exception ex)
		{
			// Catches a ClassCastException when a block or value has the wrong type, and a
			// NumberFormatException from parsing, both reported with code -2.
			throw new isf.util.GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
