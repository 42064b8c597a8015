package com.cydenex.ocen.sap.qs;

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

/**
 * Query system method that runs the query CENSAP_VC_QRY_GET_CURRENT_HIST.<br>
 * The method returns a vector containing as many query result blocks as
 * queries. Each query result block contains the query name as first element and
 * the resultset returned by the query execution as second element.<br>
 * If the query has an empty result set, this does not cause an exception.
 */
public class CENSAP_VC_MET_GET_CURRENT_HIST implements IExecutorMethod
{
   private String       strError       = null;
   private String       strMethodName  = null;
   private Vector       vArguments     = null;
   private Vector       vResultSet     = null;
   /**
    * True once a caller has supplied the connection. It is never reset, so from then on this
    * object never takes or frees a pool connection.
    */
   private boolean      bSetConnection = false;
   
   /**
    * One statement serves every run. Closing it also closes the ResultSet held in vResultSet.
    */
   private PreparedStatement ps      = null;

   private Pool         refPool        = Pool.getInstance();
   private Connection   conndbcensap = null;

    /**
     * Initializes the method and its parameters.
     * @param strMethod The method name.
     * @param vArgumentValues A vector with the blocks of values separated by queries to execute.
     * A block is a vector with the argument values of the query.
     * @param lUserId The user identifier.
     * @param strUserName The user name.
     * @param lProfileId The user profile identifier.
     * @param strLanguage The user language.
     * @param strCountry The user country.
     */
   public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
   {
      strMethodName = strMethod;
      vArguments    = vArgumentValues;
   }   

    /**
     * Sets a database connection. If no connection has been specified using
     * this method the method uses the connection from the pool.
     * @param conn The database connection.
     */
   public void setConnection(Connection conn)
   {
     // A null connection is ignored, and any pool connection already held stays in use.
     if (conn != null)
     {
        //Free any connection taken from the pool
        //before using the given one.
        closeConnections(); 
        // This must come after closeConnections. While bSetConnection is still false, that call
        // returns the pooled connection and clears the field; setting the flag first would skip
        // the return.
        conndbcensap = conn;
        bSetConnection = true;
     }      
   }


    /**
     * Gets the maximum number of records the method has limited for every
     * query.
     * @return A vector with as many elements as queries executed by the
     * method limiting the number of records. Each element is the maximum
     * number of records for this query. The only query is
     * CENSAP_VC_QRY_GET_CURRENT_HIST, whose maximum number of records is 0 (no limit).
     */
   public Vector getMaxNumberOfRecords()
   {
      Vector vMaxNumberOfRecords = new Vector(1);
      
      // Zero matches setMaxRows(0) in prepare, which in JDBC means no row limit. Change both
      // together.
      vMaxNumberOfRecords.add(0, new Integer(0));

      return vMaxNumberOfRecords;
   }    

    /**
     * Finds and gets the ResultSet of the named query in
     * the Query System.
     * @param strQueryName The query name in the query system.
     * @return The query results as a database cursor.
     * @throws NameNotFoundException If the query is not
     * defined in the method.
     */
   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
   {
      //Locate the results of a query in the results
      if (strQueryName.equals("CENSAP_VC_QRY_GET_CURRENT_HIST"))
         return (ResultSet) ((Vector) vResultSet.get(0)).get(1);


      // Only the exact, case-sensitive query name matches. With the right name but no successful
      // execute yet, the lookup above fails because vResultSet is still null.
      throw new NameNotFoundException(13L, strQueryName);
   }

    /**
     * Executes the queries with the argument values specified on init.<br>
     * If upon executing a query you receive an empty result set, this does not
     * cause an exception.<br>
     * It is recommended to provide a connection to the method using
     * setConnection or to free the connection obtained with this method to
     * the pool using closeStatements.
     * @return true in all cases.
     * @throws GcqsQuerySystemException In case of error.
     * @see #setConnection
     * @see #closeStatements
     */
   public boolean execute() throws GcqsQuerySystemException
   {
      //Do execute with forward-only cursors
      return this.execute(ResultSet.TYPE_FORWARD_ONLY);
   }
   
    /**
     * Executes the queries with the argument values specified on init.
     * If upon executing a query you receive an empty result set, this does
     * not cause an exception.<br>
     * It is recommended to provide a connection to the method using
     * setConnection or to free the connection obtained from the pool using
     * closeStatements.
     * @param nBrowseMode Browse mode for the queries.
     * @return true in all cases.
     * @throws GcqsQuerySystemException In case of error.
     * @see #setConnection
     * @see #closeStatements
     */
   public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
   {
       try {
           // This overload keeps the current arguments and does not call closeStatements, so
           // openConnections reuses a connection held from an earlier run.
           prepare(nBrowseMode);
           
           return executeQuerys();
           
       } catch (GcqsQuerySystemException ex) {
           // Rethrown unchanged so that codes 6 and 1, set in prepare and executeQuerys, reach the
           // caller.
           throw ex;
           
       } catch (SQLException ex) {
           // SQL failures, including a pool connection that could not be obtained, surface with
           // code -1.
           throw new GcqsQuerySystemException(-1L, ex.toString());
       }   
   }

    /**
     * Executes the queries with the arguments values given in the next blocks
     * of list of arguments.<br>
     * This method replaces the list of arguments initially given by the init
     * method.
     * @param strMethod The name of the method.
     * @param vArgumentsParam New block of values separated by queries to
     * execute as an alternative to the ones specified earlier with init.
     * @return true in all cases.
     * @throws GcqsQuerySystemException In case of error.
     * @see #init
     */
   public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
   {
       //Do execute with forward-only cursors
       return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
   }
   
    /**
     * Executes the queries with the given arguments as the next blocks
     * of list of arguments.<br>
     * This method replaces the list of arguments given earlier by the init
     * method.
     * @param strMethod The name of the method.
     * @param vArgumentsParam New block of values separated by queries to
     * execute as an alternative to the ones specified earlier with init.
     * @param nBrowseMode Browse mode for the queries.
     * @return true in all cases.
     * @throws GcqsQuerySystemException In case of error.
     * @see #init
     */
   public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
   {
       try {
           //Close old statements to keep new parameters
           //and obtain new statements
           closeStatements();
           //Set new values
           strMethodName = strMethod;
           vArguments    = vArgumentsParam;           
           // closeStatements has already released the old statement and pooled connection, so
           // prepare takes a fresh one. If closeStatements throws, the arguments stay as they were
           // and the error is reported with code -1.
           prepare(nBrowseMode);
           
           return executeQuerys();
           
       } catch (GcqsQuerySystemException ex) {
           throw ex;
           
       } catch (SQLException ex) {
           throw new GcqsQuerySystemException(-1L, ex.toString());
       }   
   }

    /**
     * Gets the query results as a vector containing pairs of data:
     * the name of the query that brings the ResultSet and the
     * ResultSet itself.<br>
     * The order of the query results found in the vector is the same
     * as the order of the query blocks in the arguments vector.
     * @return A vector with query results with pairs
     * &lt;query-name, ResultSet-datos&gt;, the query name at index 0
     * and the ResultSet at index 1 of each pair.
     * If the queries have not been executed yet, the result is null.
     */
   public Vector getResults()
   {
      // Null until the first successful execute. A failed execute leaves the previous vector in
      // place.
      return vResultSet;
   }


   /**
     * Closes the query statements and the database connections
     * associated with this method.
     * @throws SQLException In case of error.
     */
   public void closeStatements() throws SQLException
   {
      //Closing statements and connections opened for executing the 
      //methods all at once, reseting  variables.
      strError = new String();
      boolean bError = false;
      
      try{ if (ps != null) ps.close(); }
      catch(SQLException sqlex){ strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }

      // Cleared even when close failed, so a failed close is never retried.
      ps = null;

      // The connection is released even when a statement failed to close; either failure ends
      // in one SQLException.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if (bError || !bConnOk)
         throw new SQLException(strError);
   }
   

   //===============================================================================
   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
   {
       // vArguments must have been set by init or by the argument overload of execute. A null
       // vector raises a NullPointerException, which execute does not wrap.
       PreparedStatement psAux;

       //Check the arguments blocks versus number of queries
       if (vArguments.size() != 1)
           throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

       // Pool failures are reported only through strError. Turning them into an SQLException lets
       // execute map them to code -1.
       if (!openConnections())
           throw new SQLException(strError);

       // Release the statement, and its ResultSet, left from any earlier run.
       if (ps != null) ps.close();
       ps = null;

       //Query: CENSAP_VC_QRY_GET_CURRENT_HIST
                                                                                                                            psAux = conndbcensap.prepareStatement("SELECT HIST.ID_ACT_MASIV, DOC.ID_DOCUMENT" +
                                                                                                                                                            " FROM CENSAP_VC_CONC_HIST_TARIF HIST, CENSAP_VC_CONC_DOC_HIST DOC" +
                                                                                                                                                            "   WHERE HIST.ID_ACT_MASIV = DOC.ID_ACT_MASIV" +
                                                                                                                            "   \t AND DATE_COURSE = ?" +
                                                                                                                            "   ORDER BY EMISSION_DATE, HIST.CREATE_DATE", 
                                                                                                                                                            nBrowseMode, ResultSet.CONCUR_READ_ONLY);
       // Rows come back in ascending EMISSION_DATE, with ties broken by the history CREATE_DATE,
       // so a forward-only cursor reads them in that order. A row limit of 0 means no limit and
       // matches getMaxNumberOfRecords.
       psAux.setMaxRows(0); 
       ps = psAux;
   }
   
   private boolean openConnections()
   {
      //Open connection for different databases 
      //
      boolean bOk = true;
      // Reset on each call, so it describes only this attempt.
      strError = new String();
//Open connections for central database
      if (!bSetConnection)
      {                                                        
          // A pooled connection still held from an earlier run is reused; a new one is taken only
          // when none is held.
          try{ if (conndbcensap == null)  conndbcensap = refPool.getConnection("dbcensap", "CENSAP_VC_MET_GET_CURRENT_HIST"); }
          catch(Exception excp){ strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }         
      }

      return bOk;
   }   

   private boolean closeConnections()
   {
      //Free the connection created internally for different 
      //databases used in the methods
      //
      boolean bOk = true;
      strError = new String();
//Close connections for central database
      if (!bSetConnection)
      {
         try{ if (conndbcensap != null) refPool.freeConnection("dbcensap", "CENSAP_VC_MET_GET_CURRENT_HIST", conndbcensap); }
         catch(Exception excp){ strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; } 

         // Cleared even when freeing fails, so the same connection is never handed back twice.
         conndbcensap = null;               
      }
      
      // With a caller-supplied connection nothing is freed and true is returned, because the
      // caller owns that connection.
      return bOk;
   } 
   
   private boolean executeQuerys() throws GcqsQuerySystemException
   {
       try {
           Vector vResultSetAux   = new Vector(1);
           Vector vQueryArgument  = null;

           //Query: CENSAP_VC_QRY_GET_CURRENT_HIST. Gets the arguments of this query.
           vQueryArgument = (Vector) vArguments.get(0);

           // Exactly one value, the course date as text, is required, otherwise code 1.
           if (vQueryArgument.size() != 1)
               throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

           // The text is parsed by DateConverse and rewrapped as a java.sql.Date from its
           // millisecond value. Any exception from this conversion, or a value that is not a
           // String, is reported with code -2.
           ps.setDate( 1, new Date( DateConverse.stringToDate( (String) vQueryArgument.get(0) ).getTime() ) );
           //Query: CENSAP_VC_QRY_GET_CURRENT_HIST. Execute the query.
           Vector vResultSetQuery = new Vector(2);
           // This name must equal the one getResultSet checks; that method reads index 1 of block
           // 0.
           vResultSetQuery.add(0, "CENSAP_VC_QRY_GET_CURRENT_HIST");
           vResultSetQuery.add(1, ps.executeQuery());

           vResultSetAux.add(0, vResultSetQuery);

           //
           //Assign the results of the methods
           vResultSet = vResultSetAux;

           return true;

       } catch (SQLException sqlex) {
           throw new GcqsQuerySystemException(-1L, sqlex.toString());
           
       } catch (GcqsQuerySystemException ex) {
           throw ex;
              
       } catch (Exception ex) { 
           // Any other failure, such as a ClassCastException or a date conversion error, is
           // reported with code -2.
           throw new GcqsQuerySystemException(-2L, ex.toString());  
       }    
   }      
}
