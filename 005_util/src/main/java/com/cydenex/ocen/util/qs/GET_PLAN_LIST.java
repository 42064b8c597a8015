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
 * Runs a single query that lists every plan row. Statements, connection and results live in
 * unsynchronized instance fields, so an instance serves one call sequence at a time.
 */
public class GET_PLAN_LIST implements IExecutorMethod{

     private String          strError = null;
     private String          strMethodName = null;
     private Vector          vArguments = null;
     private Vector          vResultSet = null;
     /**
      * Becomes true once a caller supplies a connection and is never reset. After that the pool is
      * bypassed, and the caller keeps ownership of the connection.
      */
     private boolean         bSetConnection = false;

     private PreparedStatement ps0 = null;

     /**
      * Connections taken from this pool are handed back by closeConnections, which closeStatements
      * calls.
      */
     private Pool     refPool = Pool.getInstance();
     private Connection conndb = null;

     /**
      * Initializes the object executor and sets the key method with which he works and parameter values.
      *
      * @param strMethod String key method
      * @param vArgumentValues Vector values to pass to the statements as parameters, each element is a Vector
      * that corresponds to each SQL statement and contains in turn the value of each specific parameter
      * statement in order, the first element corresponds to the parameter with index 1, the second SQL index
      * statement corresponds to 2 ...
      * Thus, each element of this Vector should have the same number of elements as numbers here have the
      * corresponding SQL statement parameters.
      * @param lUserId long conveys the ID of the User that invokes the method, which can be used for
      * filtered. If used for this parameter, we must ensure that the user can simply means the
      * request to the system, without risk of elevation of privilege.
     * @param strUserName String passes the user name that executes the method, this can be used for
      * filtered,If used for this parameter, we must ensure that the user can simply means the
      * request to the system, without risk of elevation of privilege.
     * @param lProfileId long passes the ID of the profile of the user that runs the method
      * @param strLanguage String language passes the user executing the method.
      */
     public void init(String strMethod,Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
                     String strLanguage, String strCountry) {
          // Only the method key and the argument blocks are kept. The user, profile, language and
          // country values are not used here.
          strMethodName = strMethod;
          vArguments = vArgumentValues;
     }

     /**
     * Assigns a Connection to the object that will use.
     *
     * @param conn Connection
     */
    public void setConnection(Connection conn) {
        if (conn != null) {
            // A pooled connection is returned before it is replaced. A null argument changes
            // nothing.
            closeConnections();
            conndb = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        // Holds a single entry because there is one statement. The 0 matches setMaxRows(0), which
        // means no row limit.
        Vector vMaxNumberOfRecords = new Vector(1);

        vMaxNumberOfRecords.add(0,new Integer(0));


        return vMaxNumberOfRecords;
    }

    /**
     * Returns a ResultSet of the result of execution of a statement.
     * It must be invoked after performing query execution (execute, executeQuery, execute and executeUpdate).
     *
     * @param strQueryName Name of the query/update/insert/delete that will return the ResultSet with this name.
     * @return Result set object.
     * @exception NameNotFoundException when it has not produced any result.
     */
     public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
          // Valid only after a successful execute. This is the name stored by executeQuerys at
          // position 0.
          if (strQueryName.equals("GET_PLAN_LIST"))
              return (ResultSet)((Vector)vResultSet.get(0)).get(1);
          // Any other name is rejected, including a case variant.
          throw new NameNotFoundException(13L,strQueryName);
     }

    /**
     * execute sequential scrolling method without changes visible in the result set.
      * The query is executed with initial parameters associated init method, if not run once.
      * Can use the method getResultSet retrieve the first result complete method.
      *
     * @return boolean indicating whether success or error
     * @exception GcqsQuerySystemException If any error occurred during the execution of queries, by defect
     * raise exception of type SQLException.
     */
     public boolean execute() throws GcqsQuerySystemException {
          // Gives a forward-only, read-only result set and uses the arguments given to init.
          return execute(ResultSet.TYPE_FORWARD_ONLY);
     }

     /**
      * Run the method.
      * The query is executed with initial parameters associated init method, if not run once.
      * You can change the way the browsing result set.
      * Can use the method getResultSet retrieve the first result complete method.
      *
      * @param nBrowseMode int indicates how to manage browsing, the following values:
      * ResultSet.TYPE_FORWARD_ONLY sequential scrolling without visible changes.
      * ResultSet.TYPE_SCROLL_INSENSITIVE scrolling with no visible changes.
      * ResultSet.TYPE_SCROLL_SENSITIVE scrolling with visible changes
      * @return boolean indicating whether success or error
      * @exception GcqsQuerySystemException If any error occurred during the execution of queries, by defect
      * raise exception of type SQLException.
      */
     public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
          boolean bReturn = false;
          try {
              closeStatements();
              // prepare checks that exactly one argument block is present before it creates the
              // statement.
              prepare(nBrowseMode);
              bReturn = executeQuerys();
         } catch (GcqsQuerySystemException ex) {
             throw ex;
         } catch (SQLException ex) {
             // Driver and connection errors become code -1. A GcqsQuerySystemException keeps its
             // own code.
             throw new GcqsQuerySystemException(-1L,ex.toString());
         }

          return bReturn;
     }

    /**
     * Run the method.
     * The query is executed with the arguments passed as parameters.
      * execute sequential scroll mode without visible changes available result.
      * Can use the method getResultSet retrieve the first result complete method.
      *
     * @param strMethod name of the method execute.
      * @param vArgumentsParam Vector values to pass to the statements as parameters, each element is a Vector
      * that corresponds to each SQL statement and contains in turn the value of each specific parameter
      * statement in order, the first element corresponds to the parameter with index 1, the second SQL index
      * statement corresponds to 2 ...
      * Thus, each element of this Vector should have the same number of elements as numbers here have the
      * corresponding SQL statement parameters.
     * @return boolean indicating whether success or error
     * @exception GcqsQuerySystemException If any error occurred during the execution of queries, by defect
     * raise exception of type SQLException.
     */
     public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
          return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
     }

     /**
      * Run the method.
      * The query is executed with the arguments passed as parameters.
      * You can change the way the browsing result set.
      * Can use the method getResultSet retrieve the first result complete method.
      *
      * @param strMethod name of the method execute.
      * @param vArgumentsParam Vector values to pass to the statements as parameters, each element is a Vector
      * that corresponds to each SQL statement and contains in turn the value of each specific parameter
      * statement in order, the first element corresponds to the parameter with index 1, the second SQL index
      * statement corresponds to 2 ...
      * Thus, each element of this Vector should have the same number of elements as numbers here have the
      * corresponding SQL statement parameters.
      * @param nBrowseMode int indicates how to manage browsing, the following values:
      * ResultSet.TYPE_FORWARD_ONLY Sequentially without visible changes.
      * ResultSet.TYPE_SCROLL_INSENSITIVE free navigation with no visible changes.
      * ResultSet.TYPE_SCROLL_SENSITIVE free navigation with visible changes
      * @return boolean indicating whether success or error
      * @exception GcqsQuerySystemException If any error occurred during the execution of queries, by defect
      * raise exception of type SQLException.
      */
     public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException {
          boolean bReturn = false;

          try{
              // Closing the old statement also closes its result set and returns a pooled
              // connection, so an earlier result set cannot be read afterwards.
              closeStatements();
              strMethodName = strMethod;
              vArguments = vArgumentsParam;

              prepare(nBrowseMode);

              bReturn = executeQuerys();
         } catch (GcqsQuerySystemException ex) {
             throw ex;
         } catch (SQLException ex) {
             throw new GcqsQuerySystemException(-1L,ex.toString());
         }

          return bReturn;
     }

     /**
      * Returns all results received from the last call to the method execute, execute, executeQuery or executeUpdate.
      *
      * @return Vector containing all query results run, each query result will be in a Vector,
      * the first element is the name of the query that generated the result and the second element
      * the result contains the result of the query that can be an object ResultSet (queries
      * SELECT) or a Vector (insert, update, and delete) or a String (query executions).
      */
     public Vector getResults() {
          return vResultSet;
     }

     /**
     * Closes all open statements by the object.
     * It can be invoked in order to make prior gc.
     *
     * @exception SQLException If any error occurred during the closure.
     */
	public void closeStatements() throws SQLException {
		// The reference is cleared even when close fails, so the next prepare never reuses a
		// statement that failed to close.
		strError = new String();
		boolean bError = false;

		// Closing Statement 1 (ps0)
		try {
			if (ps0 != null) ps0.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
					sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";

			bError = true;
		}

		ps0 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

     private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

          // Even with no parameters, one argument block is required because there is one
          // statement.
          if(vArguments.size() != 1)
              throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

          if (!openConnections())
              throw new SQLException(strError);


          // Takes no parameters. SELECT * returns columns in table order, so a caller reading by
          // position depends on how GCWM_PLAN is defined.
          ps0 =
    conndb.prepareStatement ("SELECT * FROM GCWM_PLAN",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
          // Under JDBC, 0 means no row limit; this must match getMaxNumberOfRecords.
          ps0.setMaxRows(0);

     }

     private boolean openConnections() {
          boolean bOk = true;

          // strError is reset on every call, so it holds only the message from this attempt.
          strError = new String();
          if(!bSetConnection) {
              try {
                  // A pooled connection that is already held is reused across runs. An externally
                  // set connection is left as it is.
                  if (conndb == null)
                        conndb = refPool.getConnection("db","GET_PLAN_LIST");
              } catch (Exception excp) {
                  strError += "Msg=" + excp.getMessage() + "\r\n";

                  bOk = false;
              }
         }

          return bOk;
     }

     private boolean closeConnections() {
          boolean bOk = true;

          strError = new String();
          if(!bSetConnection) {
              try {
                  // Only pooled connections are released. A caller's connection stays open.
                  if (conndb != null)
                  refPool.freeConnection("db","GET_PLAN_LIST",conndb);
              } catch (Exception excp) {
                  strError += "Msg=" + excp.getMessage() + "\r\n";

                  bOk = false;
              }

              // Cleared even when the release failed, so the next open asks the pool again.
              conndb = null;
         }

          return bOk;
     }

     private boolean executeQuerys() throws GcqsQuerySystemException{

          try {
              // The result is gathered locally and published only after the query has run, so a
              // failure leaves the previous results in place.
              Vector vResultSetAux = new Vector(1);

              Vector vQueryArgument = (Vector)vArguments.get(0);
              // The single block must be present and empty, because the query has no parameters to
              // bind.
              if(vQueryArgument.size() != 0)
                  throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

              Vector vResultSetQuery = new Vector(2);

              vResultSetQuery.add(0,"GET_PLAN_LIST");
              // getResultSet looks up the name stored next to this result set.
              vResultSetQuery.add(1,ps0.executeQuery());

              vResultSetAux.add(0,vResultSetQuery);


              vResultSet = vResultSetAux;

          } catch (SQLException sqlex) {
              // Codes are -1 for database errors, 1 for a non-empty block (passed through
              // unchanged) and -2 for other failures, such as a block that is not a Vector.
              throw new GcqsQuerySystemException(-1L,sqlex.toString());
         } catch (GcqsQuerySystemException ex) {
             throw ex;
         } catch (Exception ex) {
             throw new GcqsQuerySystemException(-2L,ex.toString());
         }


          // Returns true whenever it returns at all; failures are thrown instead.
          return true;
     }


}
