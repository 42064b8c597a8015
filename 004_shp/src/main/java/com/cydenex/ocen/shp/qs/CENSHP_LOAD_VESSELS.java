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
 * Runs one parameterless query that lists every vessel (id_inv_buque, nombre, cliente) ordered by
 * nombre. vArguments must therefore be a Vector holding one empty block.
 */
public class CENSHP_LOAD_VESSELS implements IExecutorMethod{

  private String strError                = null;     // Error messages of the last close/open operation.

  // Parameters of init method.
  private String strMethodName           = null;     // Name of the method to execute
  private Vector vArguments              = null;     // Vector with arguments of the execute method.

  /**
   * Null until the first successful execute.
   */
  private Vector vResultSet              = null;     // Vector with the resultset of each query. [[queryname,resultset],[queryname,resultset].. ]
  /**
   * Once true it stays true. The pool is no longer used, and the caller owns the connection.
   */
  private boolean bSetConnection         = false;    // True if we have set the connection.

  // Statements
  private PreparedStatement psVessels    = null;     // Prepared statement - CENSHP_LOAD_VESSELS

  // Connection controller
  private Pool refPool                   = Pool.getInstance();
  // Connections to dbcenshp.
  private Connection conndbcenshp        = null;


  /////////////////////////////////////////////////////////////////////////
  // Initialization.
  /////////////////////////////////////////////////////////////////////////
  // Keep the method name and the arguments
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
                     long lProfileId, String strLanguage, String strCountry){
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }


  /////////////////////////////////////////////////////////////////////////
  // PUBLIC METHODS IMPLEMENTED.
  /////////////////////////////////////////////////////////////////////////

  /**
  *  Allow to initialize the class with a connection. This connection will be used
  *  to execute all statements. A connection previously obtained from the pool is
  *  freed first. When this method is used, no connection is opened from or freed
  *  to the pool.
  **/
  public void setConnection( Connection conn ){
    if( conn != null ){
      // Must run before bSetConnection is set, or the pooled connection would never be freed. Its
      // failure result is ignored.
      closeConnections();
      conndbcenshp = conn;
      bSetConnection = true;
    }
  }



  /**
  *  Get the maximum number of records for each query.
  *  The value for a query is at the position occupied by the query in vResultSet of this class.
  **/
  public Vector getMaxNumberOfRecords(){
    // Zero matches setMaxRows(0) in prepare, which means no row limit.
    Vector vMaxNumberOfRecords = new Vector( 1 );
    vMaxNumberOfRecords.add( 0, new Integer( 0 ) );  // Position of query CENSHP_LOAD_VESSELS

    return vMaxNumberOfRecords;
  }



  /**
  *  Allow to get the resultset corresponding to the query specified.
  *  NameNotFoundException - The name passed is not one of the queries executed.
  **/
  public ResultSet getResultSet( String strQueryName )
      throws NameNotFoundException {

    // Check the name
    if( strQueryName.equals( "CENSHP_LOAD_VESSELS" ) ){
      // Requires a successful execute first, because vResultSet is null until then. The name match
      // is case-sensitive.
      return ( ResultSet ) ( ( Vector ) vResultSet.get(0) ).get(1);

    }else{

      throw new NameNotFoundException( 13L, strQueryName );
    }

  }



  /**
  *  Execute querys with arguments of last execution and the default browse mode.
  *  GcqsQuerySystemException - Any error preparing or executing the querys.
  **/
  public boolean execute() throws GcqsQuerySystemException {
    // 1003 is ResultSet.TYPE_FORWARD_ONLY. Concurrency is always 1007, CONCUR_READ_ONLY.
    return execute( ResultSet.TYPE_FORWARD_ONLY );

  }



  /**
  *  Execute querys with arguments of last execution.
  *  GcqsQuerySystemException - Any error preparing or executing the querys.
  **/
  public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException {

    try{
      closeStatements();
      // Open the database connections.
      prepare( nBrowseMode );

      // Execute querys and return the result.
      return executeQuerys();

    }catch( GcqsQuerySystemException ex ){
      throw ex;

    }catch( SQLException ex ){
      throw new GcqsQuerySystemException( -1L, ex.toString() );

    }

  }


  /**
  *  Execute querys with arguments passed and the default browse mode.
  *  GcqsQuerySystemException - Any error preparing or executing the querys.
  **/
  public boolean execute( String strMethod, Vector vArgumentsParam )
      throws GcqsQuerySystemException {

    // Execute querys with a arguments specified and default access mode.
    return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
  }


  /**
  *  Execute querys with arguments passed.
  *  GcqsQuerySystemException - Any error preparing or executing the querys.
  **/
  public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode )
      throws GcqsQuerySystemException {

    // Closing the old statement also closes its result set, so results from an earlier call can no
    // longer be read.
    try{

      // Close prepared statements.
      closeStatements();

      // Get values passed.
      strMethodName = strMethod;
      vArguments = vArgumentsParam;

      // Open the connections.
      prepare( nBrowseMode );

      // Execute querys and return the result.
      return executeQuerys();

    }catch( GcqsQuerySystemException ex ){
      throw ex;

    }catch( SQLException ex ){
      throw new GcqsQuerySystemException( -1L, ex.toString() );

    }

  }


  /**
  *  Returns vector with querys results.
  *  Length of vResultSet is equal to number of querys of the method.
  *  vResults[0] ---> Position 0 of the vector we have a vector with 2 fields:
  *                   [0][0] Name of the query CENSHP_LOAD_VESSELS
  *                   [0][1] ResultSet of the query
  **/
  public Vector getResults(){
    return vResultSet;

  }


  /**
  *  Close all prepared statements and free the connection, even when a statement could not be
  *  closed.
  *  SQLException - When a statement could not be closed or the connection could not be freed.
  **/
  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;

    // Close prepared statements if needed.
    try{
      if( psVessels != null ){
        psVessels.close();
      }
    }catch( SQLException sqlex ){
      strError += "Msg=" + sqlex.getMessage()
                  + ", Error code=" + sqlex.getErrorCode()
                  + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    // Cleared even when close failed, so it is not closed again later.
    psVessels = null;


    // The connection is freed even when a statement could not be closed.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if( !bError ){
      // Close connections opened
      if( !bConnOk ){         // Returns if there was an error
        bError = true;
      }
    }


    // strError holds the statement messages followed by the connection message.
    if( bError ){                        // Were there errors?
      throw new SQLException( strError );

    }else{
      return;
    }

  }



  /////////////////////////////////////////////////////////////////////////
  // PRIVATE METHODS.
  /////////////////////////////////////////////////////////////////////////


  /**
  *  Checks the number of argument blocks, opens the connection and prepares all statements.
  *  GcqsQuerySystemException - The number of argument blocks does not match the number of querys.
  *  SQLException - The connection could not be opened or a statement could not be prepared.
  **/
  private void prepare( int nBrowseMode )
      throws SQLException, GcqsQuerySystemException{

    // Before continuing with the preparation for execution we have to:
    // Check if the number of arguments blocks and number of querys match
    if( vArguments.size() != 1 ){
      // Code 6: exactly one argument block, checked before any connection is taken.
      throw new GcqsQuerySystemException( 6L,
                                          "Arguments blocks and number queries do not match" );
    }

    // Open the database connection (dbcenshp) needed for all prepare statements.
    if( !openConnections() ){
      throw new SQLException( strError );        // Get error from openConnections() and send to caller
    }

    // Preparing query CENSHP_LOAD_VESSELS
    psVessels = conndbcenshp.prepareStatement(  "select id_inv_buque , nombre , cliente from censhp_buque order by nombre"
 ,
                                                       nBrowseMode,
                                                       ResultSet.CONCUR_READ_ONLY );

    // Set the number of rows allowed. Use to limit rows of the query.
    psVessels.setMaxRows( 0 );
    
  }


  /**
  *  Open connections to database - dbcenshp
  *  Get the connection from Pool
  **/
  private boolean openConnections(){
    boolean bOk = true;
    strError = new String();

    // We have to open the connection only when we haven't received any yet.
    if( !bSetConnection ){

      // Open connections to database - dbcenshp
      try{
        if( conndbcenshp == null ){
          // Reuses an existing pooled connection, so repeated executes hold at most one from the
          // pool.
          conndbcenshp = refPool.getConnection( "dbcenshp", "CENSHP_LOAD_VESSELS" );
        }
      }catch( Exception excp ){
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;                                 // Something doesn't work
      }

    }

    return bOk;
  }


  /**
  *  Close connections to database - dbcenshp
  *  Free the connection obtained by Pool
  **/
  private boolean closeConnections(){
    boolean bOk = true;
    strError = new String();

    // We have to close the connection only when we haven't received any.
    if( !bSetConnection ){

      // Close the connection to dbcenshp and free it.
      try{
        if( conndbcenshp != null ){
          refPool.freeConnection( "dbcenshp", "CENSHP_LOAD_VESSELS", conndbcenshp );
        }
      }catch( Exception excp ){
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;                                 // Something doesn't work
      }
      // Cleared even if freeing failed, so the next open takes a new connection.
      conndbcenshp = null;

    }

    return bOk;
  }


  /**
  *  Executes all querys needed with the arguments passed.
  *  GcqsQuerySystemException - An error occurs in the execution of querys
  *                             or an argument block has a wrong number of arguments.
  **/
  private boolean executeQuerys() throws GcqsQuerySystemException{

    try{

      // Vector with querys ResultSet, one position per query.
      Vector vResultSetAux = new Vector( 1 );  // The number of rows is fixed.


      // Processing of each query argument.

        // Processing argument block for query CENSHP_LOAD_VESSELS
        Vector vQueryArgument = ( Vector ) vArguments.get(0);

        // Check if the number of arguments corresponded at that one expected.
        if( vQueryArgument.size() != 0 ){
          // Code 1: the query has no placeholders, so even one argument is rejected.
          throw new GcqsQuerySystemException( 1L,
                                              "Invalid number of arguments" );
        }


        // Execute the query.
          Vector vResultSetQuery = new Vector( 2 );
          vResultSetQuery.add( 0, "CENSHP_LOAD_VESSELS" );                     // Name of the query
          vResultSetQuery.add( 1, psVessels.executeQuery() );                   // Result of the query
          // Index 0 is the only valid position on the empty vector.
          vResultSetAux.add( 0, vResultSetQuery );

        // End of processing argument block for query CENSHP_LOAD_VESSELS

      // End of processing arguments for querys.

      vResultSet = vResultSetAux;

      return true;                                 // Everything OK!

    }catch( SQLException sqlex ){
      throw new GcqsQuerySystemException( -1L, sqlex.toString() );

    }catch( GcqsQuerySystemException ex ){
      throw ex;

    }catch( Exception ex ){
      // Code -2 covers bad argument data, such as a block that is not a Vector.
      throw new GcqsQuerySystemException( -2L, ex.toString() );

    }

  }




}
