/*
 * Runs one filtered SELECT over the optimizer log joined to its request relation and hands the
 * open ResultSet back through the executor-method interface. A caller stores the method name and
 * argument blocks with init or the two-argument execute, may hand in its own Connection with
 * setConnection, and then calls execute. Execute releases the previous statement and connection,
 * prepares the query, binds the six string arguments and stores the ResultSet under the query
 * name, where getResultSet and getResults read it. All methods share ps, conndbcenope, strError
 * and bSetConnection, so one instance runs one query at a time.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CENOPE_MET_GET_OPTIMIZATION_LOG implements IExecutorMethod {
    /**
     * Reset at the start of closeStatements, openConnections and closeConnections, so it only
     * carries the text of the latest step's failures.
     */
    private String      strError = null;
     private String      strMethodName = null;
     private Vector      vArguments = null;
     private Vector      vResultSet = null;
     /**
      * Once setConnection makes this true, nothing shown sets it back, so from then on the pool is
      * skipped and the caller's connection is neither fetched nor freed here.
      */
     private boolean     bSetConnection = false;
    private PreparedStatement ps = null;
    /******************** Begin Added code section *******************/
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;
    /********************   End Added code section   *******************/



    /** Init */
    public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry ) {
    strMethodName = strMethod;
    vArguments      = vArgumentValues;
  }


    /** setConnection */
    public void setConnection( Connection conn ) {


        // an invalid connection is not initialized (set) connection = null;
        if ( conn != null ) {


            // close current jdbc connection
            closeConnections();


            // set new connection
            conndbcenope = conn;
            // closeConnections ran first, so a connection taken from the pool goes back to it
            // before the reference is overwritten.
            bSetConnection = true;
        }
    }


    /** return the max number of records for each query */
     public Vector getMaxNumberOfRecords() {
       Vector vMaxNumberOfRecords = new Vector(1);
       // One entry per query; 0 here matches the setMaxRows(0) call in prepare, which JDBC reads
       // as no row limit.
       vMaxNumberOfRecords.add(0,  new Integer(0));
       return vMaxNumberOfRecords;
     }


  /** getResultSet */
     public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException  {
     // Only this one query name is known. Before a successful execute vResultSet is still null, so
     // this must be called after execute.
     if ( strQueryName.equals("CENOPE_QRY_GET_OPTIMIZATION_LOG") ) {
         return (ResultSet)( (Vector)vResultSet.get(0) ).get(1);
     }
     else {
            throw new NameNotFoundException(13, strQueryName);
     }
     }


  /** execute */
  public boolean execute() throws GcqsQuerySystemException {
      return execute(ResultSet.TYPE_FORWARD_ONLY);
  }


  /** execute */
  public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException {
    try {
      // Closing first frees the previous statement and connection before a new one is prepared;
      // any ResultSet from the previous execute is closed along with its statement.
      closeStatements();
      prepare( nBrowseMode );
      return executeQuerys();
    }
    catch( GcqsQuerySystemException ex ) {
      throw ex;
    }
    catch( SQLException ex ) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
 }


  /** execute */
  public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException {
       return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }


  /** execute */
  public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException {
    try {
      closeStatements();
      // The new name and arguments are stored only after the old statement is closed, so a failed
      // close leaves the previous arguments in place.
      strMethodName = strMethod;
      vArguments    = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch( GcqsQuerySystemException ex ) {
      throw ex;
    }
    catch( SQLException ex ) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
   }


  /** getResults */
     public Vector getResults() {
       return vResultSet;
     }


     /** close Statements */
     public void closeStatements() throws SQLException {


    strError          = new String();
        boolean bError    = false;


     try {
       if (ps != null)
          ps.close();
      }
      catch (SQLException sqlex) {
          strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
          bError = true;
      }
     ps = null;


     // The connection is released even when a statement failed to close; either failure ends
     // in one SQLException.
     String strStmtError = strError;
     // closeConnections resets strError, so the statement error was saved first and is put back in
     // front of any connection error.
     boolean bConnOk = closeConnections();
     strError = strStmtError + strError;
     if ( bError || !bConnOk )
        throw new SQLException(strError);
     }


     /** prepare */
    private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException {


    // One argument block per query, and this class runs a single query.
    if ( vArguments.size() != 1 )
        throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");


      // open JDBC connection
      if ( !openConnections() )
          throw new SQLException(strError);


      // Each filter is paired with a sentinel that turns it off: user code '-2', a date flag of 0,
      // or request id -2. For example, with user "-2" both placeholders 1 and 2 get "-2", the OR
      // branch is true and rows from every user match.
      ps = conndbcenope.prepareStatement( "SELECT LOG.ID_LOG, LOG.FEC_HOR_ACT, LOG.LOG"
                      +" , RSL.ID_SOL_INTV"
                                  +"   FROM CENOPE_GEST_LOG_OPTIMIZADOR LOG, CENOPE_GEST_REL_SOL_LOG RSL"
                                  +"   WHERE LOG.ID_LOG = RSL.ID_LOG"
                                  +"   AND (LOG.COD_USUARIO_ACT = ? OR ? = '-2')"
                                  +"   AND (LOG.FEC_HOR_ACT >= ? OR ? = 0)"
                                  +"   AND (LOG.FEC_HOR_ACT <= ? OR ? = 0)"
                                  +"   AND (RSL.ID_SOL_INTV = ? OR ? = -2)"
                                       ,nBrowseMode, ResultSet.CONCUR_READ_ONLY);


     // Zero means no limit on rows under JDBC.
     ps.setMaxRows( 0 );
     }


     /** openConnections */
     private boolean openConnections() {
        boolean bOk = true;


        strError = new String();


        // verify connection is set only for one big es method
        if ( !bSetConnection ) {
           try {
           /******************** Begin Added code section *******************/
           // get a connection
           // get connection only if connection has NOT been set
           if ( conndbcenope == null )
              conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_OPTIMIZATION_LOG");
      /********************   End Added code section   *******************/
           }
           catch (Exception excp) {
               strError += "Msg=" + excp.getMessage() + "\r\n";
               bOk = false;
           }
        }
        return bOk;
     }


     /** closeConnections */
    private boolean closeConnections() {
        boolean bOk = true;


      strError = new String();


        // close jdbc connections
        // if jdbc connection has been set then do not close connection since pool is not being used
        if ( !bSetConnection ) {
           try {
           /******************** Begin Added code section *******************/
             // close the connection
             if ( conndbcenope != null )
                refPool.freeConnection("dbcenope", "CENOPE_MET_GET_OPTIMIZATION_LOG", conndbcenope);
      /********************   End Added code section   *******************/
           }
           catch (Exception excp) {
               strError += "Msg=" + excp.getMessage() + "\r\n";
               bOk = false;
           }
        // Only cleared when the pool owns the connection; a connection given through setConnection
        // stays referenced.
        conndbcenope = null;
        }
        return bOk;
     }


  /** executeQuerys */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
          Vector vResultSetAux    = new Vector(1);
          /** block of query */
          Vector vQueryArgument;


          /** block of parameter values */
          vQueryArgument = (Vector)vArguments.get(0);


          // Expected order: 0 user code, 1 start date, 2 start flag, 3 end date, 4 end flag, 5
          // request id.
          if ( vQueryArgument.size() != 6 )
             throw new GcqsQuerySystemException(1, "Invalid number of arguments");


          /** block of parameter query 1: Begin */
          ps.setString(1, (String)vQueryArgument.get(     0 )                 );
                    ps.setString(2, (String)vQueryArgument.get(     0 )                 );
                    // The date strings go through DateConverse; any non-SQL exception thrown while
                    // converting ends up in the last catch as code -2.
                    ps.setTimestamp(3, new Timestamp((DateConverse.stringLargerToDate((String)vQueryArgument.get(1))).getTime()));
                    // Numbers arrive as strings, are parsed as Double and truncated, so "3.7"
                    // binds as 3; a non-numeric string throws and ends up as code -2.
                    ps.setLong(4, (new Double((String)vQueryArgument.get(2))).longValue()               );
                    ps.setTimestamp(5, new Timestamp((DateConverse.stringLargerToDate((String)vQueryArgument.get(3))).getTime()));
                    ps.setLong(6, (new Double((String)vQueryArgument.get(4))).longValue()               );
                    // Index 5 is bound twice, once for the id test and once for its -2 sentinel.
                    ps.setLong(7,  (new Double((String)vQueryArgument.get(5))).longValue()               );
          ps.setLong(8, (new Double((String)vQueryArgument.get(5))).longValue()               );
          /** block of parameter query: End */


          /** Create Query object to return */
          Vector vResultSetQuery = new Vector( 2 );
          vResultSetQuery.add( 0, "CENOPE_QRY_GET_OPTIMIZATION_LOG" );
          // The ResultSet stays open on ps and is only valid until the next execute or
          // closeStatements closes that statement.
          vResultSetQuery.add( 1, ps.executeQuery()                        );


          /** add Query Object to result set */
          vResultSetAux.add( 0,  vResultSetQuery);


           /** Build result set */
           vResultSet = vResultSetAux;


           return true;
        }
      catch (SQLException sqlex) {
          // SQL failures map to code -1, other unexpected exceptions to -2, and this class's own
          // GcqsQuerySystemException passes through unchanged.
          throw new GcqsQuerySystemException(-1, sqlex.toString());
        }
      catch (GcqsQuerySystemException ex) {
        throw ex;
      }
        catch (Exception ex) {
          throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
