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
 * This class is the implementation of the IExecutorMethod. Performs a
 * custom search of the keywords in the gcqs_query table.
 * 
 */
public class SEARCH_BY_CRITERIA implements IExecutorMethod {

    //////////////////////////////
    //
    // Fields
    //
    //////////////////////////////

    /** Error string */
    private String strError = null;

    /** This field is the method to call that at the server side has
     * to have the same name in order to be chosen */
    private String strMethodName = null ;
    /** Argument blocks for the queries of the method */
    private Vector vArguments = null ;


  /** Vector of name / ResultSet pairs produced by the executed query */
  private Vector vResultSet = null ;

  /** True if the method setConnection was invoked. */
  private boolean bSetConnection = false ;

  /** Prepared statement used to perform the search */
  private PreparedStatement psQuery = null;

  /** Reference to a database connection pool */
  private Pool refPool = null;

  /** Variable used to ask for database connections */
  private Connection conndb = null ;

  /**
  * QUERY_SEARCH query.
  **/
  private final String QUERY_SEARCH =
  "SELECT GCQS_QUERY.QUERY_ID, GCQS_QUERY.PREPARED_QUERY_LONG,"
      + "GCQS_QUERY.QUERY_DESCRIPTION,GCQS_QUERY.QUERY_NAME "
      + "FROM GCQS_QUERY WHERE UPPER(PREPARED_QUERY) LIKE '%' || UPPER( ? ) || '%'"
      + " OR UPPER(QUERY_DESCRIPTION) LIKE '%' || UPPER( ? ) || '%'"
      + " OR UPPER(QUERY_NAME) LIKE '%' || UPPER( ? ) || '%'" ;

  //////////////////////////////
  //
  // Manager Methods
  //
  //////////////////////////////
  /**
 Constructor method.<br>  */
  public SEARCH_BY_CRITERIA()
  {

    strError = null ;

    strMethodName = null ;
    vArguments = null ;

    bSetConnection = false ;

    psQuery = null;

    // Only the pool reference is taken here; a connection is requested only when a query is
    // prepared.
    refPool = Pool.getInstance();
    conndb = null ;

	} // Constructor

	/////////////////////////////////////////////////////////////////////////
	//
	// Methods implementing the isf.domain.gcqs.IExecutorMethod interface
	//
	/////////////////////////////////////////////////////////////////////////

  /** Initialize the client object with all the required values
   * @param strMethod Method to be executed. For a company with many prepared queries,
   * what we need is to differentiate each query because the implementation of
   * them is different.
   * @param vArgumentValues Contains the argument values for the queries want to ask for
   * @param lUserId User identification
   * @param strUserName User login name
   * @param lProfileId User profile code
   * @param strLanguage User iso2 language code
   * @param strCountry User iso3 country code */
  public void init( String strMethod,  Vector vArgumentValues,
                    long lUserId, String strUserName, long lProfileId,
                    String strLanguage, String strCountry) {

    strMethodName = strMethod ;
    vArguments = vArgumentValues ;

  } // fin del init

   /** Assign the database connection. Using this method, the database
     * connection resides externally. Therefore, the class
     * can not close this connection. The idea is to get the methods executed
     * in the same transaction used in the server.
     * @param conn Database connection */
    public void setConnection(Connection conn) {
      if ( conn != null ) {
        // Any pooled connection is returned to the pool before the external one is adopted. Once
        // bSetConnection is true, openConnections and closeConnections leave conndb alone, so this
        // class never frees or closes the connection passed in.
        this.closeConnections() ;
        this.conndb = conn ;
        this.bSetConnection = true ;
      }
    } // endmethod setConnection

   /** Same funcionality of the method execute(nBrowseMode) but using
    * the forward only mode. Prepares the class to execute
    * the method actually being. This method doesn't need arguments, therefore it is
    * assumed that the class is prepared for executing only one <strong>SELECT</strong> statement
    * for the particular method actually being called.
    * @return  It returns true if everything went ok, otherwise it returns false.
    * @exception GcqsQuerySystemException Exception thrown if it detects an error in
    * the execution of the method available for this object.
    * @see execute(int) */
    public boolean execute() throws GcqsQuerySystemException {

      // With a forward-only result set, rows can be read only once, in order.
      return this.execute(
       ResultSet.TYPE_FORWARD_ONLY ) ;

   } // endmethod execute

    /** Prepares the class to execute the method actually being. This method doesn't
     * need arguments, therefore it is assumed that the class is prepared for executing only
     * one <strong>SELECT</strong> statement for the particular method actually being called.
     * @param nBrowseMode This parameter indicates the sensitive and read only option
     * for the ResultsSets present in the execution of the method.
     * @return  It returns true if everything went ok, otherwise it returns false.
     * @exception GcqsQuerySystemException  Exception thrown if it detects an error in
     * the execution of the method available for this object. */
    public boolean execute(int nBrowseMode)
      throws GcqsQuerySystemException
    {
      // Uses the method name and arguments stored by init or by an earlier call.
      try {
        /* Generates a prepared statement */
        this.closeStatements() ;
        this.prepare(nBrowseMode) ;

        /* and it executes it */
        return this.executeQuerys() ;
      } // try
      catch(GcqsQuerySystemException gcqsExcp) {
        throw gcqsExcp ;
      }
      catch(SQLException sqlex) {
        // Driver errors are wrapped with code -1, the same code executeQuerys uses.
        throw new GcqsQuerySystemException(
        -1L, sqlex.toString()) ;
      }
    } // execute(int nBrowseMode)


    /** Same funcionality of the method execute(strMethod, vArgumentsParam, nBrowseMode)
     * but using the forward only mode. Obtain the arguments for the actual
     * method being called. This method executes properly when before was executed
     * the init method.
     * @param strMethod Method to be executed.
     * @param vArgumentsParam It contains the method arguments.
     * @return  It returns true if everything went ok, otherwise it returns false.
     * @exception GcqsQuerySystemException  Exception thrown if it detects an error in
     * the execution of the method available for this object.
     * @see execute(String, Vector, int) */
    public boolean execute(String strMethod, Vector vArgumentsParam)
      throws GcqsQuerySystemException
    {

      return this.execute(strMethod,
       vArgumentsParam,
       ResultSet.TYPE_FORWARD_ONLY ) ;
    } //endmethod execute


    /** Prepares the class to execute the method actually being. This method doesn't
     * need arguments, therefore it is assumed that the class is prepared for executing only
     * one <strong>SELECT</strong> statement for the particular method actually being called.
     * @param strMethod  Method to be executed. For a company with many prepared queries,
     * what we need is to differentiate each query because the implementation of
     * them is different.
     * @param vArgumentsParam It contains the method arguments.
     * @param nBrowseMode This parameter indicates the sensitive and read only option
     * for the ResultsSets present in the execution of the method.
     * @return  It returns true if everything went ok, otherwise it returns false.
     * @exception GcqsQuerySystemException  Exception thrown if it detects an error in
     * the execution of the method available for this object. */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
      throws GcqsQuerySystemException
    {

      // The previous statement is closed first. With a pooled connection this also returns the
      // connection, and prepare then asks the pool for a new one.
      try {
        /* It closes the statements still prepared */
        this.closeStatements() ;

        /* Now this is the particular method to call */
        this.strMethodName = strMethod ;

        /* Here are the arguments for the actual method
         * and it executes it */
        this.vArguments = vArgumentsParam ;

        /* Generates a prepared statement */
        this.prepare(nBrowseMode) ;
        return this.executeQuerys() ;
      } // try
      catch(GcqsQuerySystemException gcqsExcp) {
        throw gcqsExcp ;
      }
      catch(SQLException sqlex) {
        throw new GcqsQuerySystemException(
         -1L,
          sqlex.toString()) ;
      }
    } //endmethod execute


  /** This method returns a Vector with the numbers of records that each
  * executes method was requested.
  * @return Vector containing the maximum number of records
  * (0, no limit).  */
  public Vector getMaxNumberOfRecords() {

    // Holds one entry because this method runs exactly one query.
    Vector vMaxNumberOfRecords = new Vector(1) ;

    // 0 means no row limit, which matches setMaxRows(0) in prepare.
    vMaxNumberOfRecords.add(0, new Integer(0) ) ;

    return vMaxNumberOfRecords ;

	} // getMaxNumberOfRecords

  /** This method returns a ResultSet object with the results
  *   with the name especified. This method adjusts with the Control Module methods
   * @param strQueryName Name of the resultset.
   * @return ResultSet correspondent to the name specified.
   * @exception NameNotFoundException If the specified name can't be associated with
   * some of the resultsets available. */
  public ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException
  {

    // Only the exact, case-sensitive name QUERY_SEARCH is accepted. A null name, or a call before
    // any successful execute, fails with a NullPointerException.
    if ( strQueryName.equals("QUERY_SEARCH") ) {
      // Element 0 is the [name, ResultSet] pair built in executeQuerys, and index 1 of that pair
      // is the ResultSet.
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1) ;
    }
    else {
      throw new NameNotFoundException(
       13L, strQueryName) ;
    }
  } // endmethod getResultSet

  /** This method returns a Vector with the method's ResultSets.
  * @return Vector containing the results of
  * each executed query.  */
  public Vector getResults() {

    // Each element is a two-element Vector of name and ResultSet. This is null until a query has
    // run.
    return vResultSet ;

	} // getResults

   /**
     This method closes the statements and connections.
     @exception SQLException Exception thrown if a database error occurs
	*/
    public void closeStatements()
      throws SQLException
    {

      boolean bError = false ;
      // strError is reset, so only the messages from this call are reported.
      strError = new String() ;

      try {
        if ( psQuery!= null ) psQuery.close() ;
      } // try
      catch( SQLException sqlex ) {
       strError += "Msg=" + sqlex.getMessage() +
        ", Error code=" + sqlex.getErrorCode() +
        ", State=" + sqlex.getSQLState() + "\r\n" ;
       bError = true ;
      }
      // Cleared even if close failed, so later calls never reuse a statement in an unknown state.
      psQuery = null ;

      // The connection is released even when a statement failed to close; either failure ends
      // in one SQLException.
      String strStmtError = strError;
      boolean bConnOk = this.closeConnections();
      strError = strStmtError + strError;
      if ( (bError == false) &&
           ( bConnOk == true) ) {
        return ;
      }
      else {
        throw new SQLException(strError) ;
      }

	 } //endmethod closeStatements



   ////////////////////////////////////////////////////////////////////////////
   //////                   Private Methods                             ///////
   ////////////////////////////////////////////////////////////////////////////
   /**
         This method prepares the class to perform the private methods that implements
         the online queries.<br>
         @param nBrowseMode ResultSet mode (See ResultSet doc).
         @exception SQLException Exception thrown if a database error occurs.
         @exception GcqsQuerySystemException  Exception thrown if it detects an error in
         the execution of the method available for this object.
    */
    private void prepare( int nBrowseMode ) throws SQLException,
     GcqsQuerySystemException
    {

     // Exactly one argument block is required, because there is one query. A null vArguments fails
     // here with a NullPointerException.
     if ( this.vArguments.size() != 1 ) {
       throw new GcqsQuerySystemException(
        6L,
        "Arguments blocks and number queries do not match") ;
     }

      /* Opens the connections */
      if ( this.openConnections() == false )
        throw new SQLException(strError) ;

       // nBrowseMode is passed as the ResultSet type, and concurrency is always read-only. Each
       // value matches as a case-insensitive substring, so "abc" matches "xABCy". A % or _ in the
       // value acts as a LIKE wildcard.
       psQuery = conndb.prepareStatement( QUERY_SEARCH,
        nBrowseMode,
        ResultSet.CONCUR_READ_ONLY) ;

     // By default, no limit is used
     psQuery.setMaxRows(0) ;

    }// prepare

   /**
     This method opens the required connections.
    @return Returns false if it detects an error, true otherwise.
   */
   private boolean openConnections() {

     boolean bOk = true ;
     strError = new String() ;

     if ( this.bSetConnection == false ) {
       try {
         /* Gets the database connections from the pool */
         if ( this.conndb == null ) this.conndb = refPool.getConnection("db", "SEARCH_BY_CRITERIA") ;
       }
       catch(Exception excp) {
   /* Any type of error  */
         strError += "Msg=" + excp.getMessage() + "\r\n" ;
         // The caller turns false into an SQLException that carries strError.
         bOk = false ;
       }
     } // endif

     return bOk ;

   }//openConnections

   /**
    This method closes the opened connections.
    @return Return false if it detects an error, true otherwise.
   */
   private boolean closeConnections() {

     boolean bOk = true ;
     strError = new String() ;

     // With an external connection nothing is freed, and the method returns true.
     if ( this.bSetConnection == false ) {
       try {
         /* Releases the database connection */
         if ( this.conndb != null ) refPool.freeConnection("db", "SEARCH_BY_CRITERIA", conndb) ;
       }
       catch(Exception excp) {
   /* Any type of error  */
         strError += "Msg=" + excp.getMessage() + "\r\n" ;
         bOk = false ;
       }
       // Nulled even when freeing failed, so the next openConnections asks the pool again.
       this.conndb = null ;
     } // endif

     return bOk ;

   }//closeConnections

   /**
     This method binds the search arguments and executes the search query.
     @return Returns true if the query was executed.
     @exception GcqsQuerySystemException Exception thrown if an error occurs.
   */
   private boolean executeQuerys()
    throws GcqsQuerySystemException
   {

    try {
     Vector vResultSetAux = new Vector(1) ;
     Vector vQueryArgument ;

     /* The single argument block holds the three search values */
     vQueryArgument = (Vector) this.vArguments.get(0) ;

     // The block must hold one value per placeholder in QUERY_SEARCH.
     if ( vQueryArgument.size() != 3 ) {
       throw new GcqsQuerySystemException(
        1L,
        "Invalid number of arguments") ;
     }

     // The binding order follows the placeholders: PREPARED_QUERY, QUERY_DESCRIPTION, then
     // QUERY_NAME. A non-String element raises ClassCastException, which is reported with code -2.
     psQuery.setString(1, (String) vQueryArgument.get(0)) ;
     psQuery.setString(2, (String) vQueryArgument.get(1)) ;
     psQuery.setString(3, (String) vQueryArgument.get(2)) ;

     /* Each result set is accompanied of a string that identify it. */
     Vector vResultSetQuery = new Vector(2);
     vResultSetQuery.add(0, "QUERY_SEARCH");
     // The ResultSet belongs to psQuery, and closing that statement also closes its result set.
     // Results must be read before closeStatements or the next execute(String, Vector, int).
     vResultSetQuery.add( 1, psQuery.executeQuery() ) ;
     // vResultSet is replaced only after the query succeeds. On failure it keeps the results of
     // the previous run.
     vResultSetAux.add( 0, vResultSetQuery) ;

     /* If we have gone here is because everything is ok */
     this.vResultSet = vResultSetAux ;

     return true ;
    }
    catch(SQLException sqlex) {
      // Driver errors use code -1.
      throw new GcqsQuerySystemException(
        -1L,
        sqlex.toString()) ;
    }
    catch(GcqsQuerySystemException gcqsExcp) {
      // This rethrows the argument-count error unchanged so its code 1 is kept.
      throw gcqsExcp ;
    }
    catch(Exception ex) {
      // Any other failure, such as a bad cast or a null block, uses code -2.
      throw new GcqsQuerySystemException(
        -2L,
        ex.toString()) ;
    }

   }//executeQuerys

}
