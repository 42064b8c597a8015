package com.cydenex.ocen.operacion.qs;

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
 * Runs one lookup by id against the dbcenope pool. Arguments come from init or the three-argument
 * execute, setConnection is optional, and the result set stays open until closeStatements.
 */
public class CENOPE_MET_GET_NAME_VIEW_FOR_ID_TIPO_RESTO implements IExecutorMethod {
    private String      strError = null;
     private String      strMethodName = null;
     private Vector      vArguments = null;
     private Vector      vResultSet = null;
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
            // From here on closeConnections never hands this connection back to the pool, so the
            // caller keeps ownership of it.
            bSetConnection = true;
        }
    }


    /** return the max number of records for each query */
     public Vector getMaxNumberOfRecords() {
       Vector vMaxNumberOfRecords = new Vector(1);
       // One entry per query, and 0 means no limit.
       vMaxNumberOfRecords.add(0,  new Integer(0));
       return vMaxNumberOfRecords;
     }


  /** getResultSet */
     public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException  {
     if ( strQueryName.equals("CENOPE_QRY_GET_NAME_VIEW_FOR_ID_TIPO_RESTO") ) {
         // Valid only after a successful execute, since vResultSet is null until then. The single
         // query block keeps the name at index 0 and the open result set at index 1.
         return (ResultSet)( (Vector)vResultSet.get(0) ).get(1);
     }
     else {
            // Any other name gives code 13.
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
      // Closes the previous statement and frees a pooled connection, so prepare then takes a fresh
      // one from the pool.
      closeStatements();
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
     // Cleared even when close fails, so a later call does not try to close the same statement
     // again.
     ps = null;


     // The connection is released even when a statement failed to close; either failure ends
     // in one SQLException.
     String strStmtError = strError;
     boolean bConnOk = closeConnections();
     strError = strStmtError + strError;
     if ( bError || !bConnOk )
        throw new SQLException(strError);
     }


     /** prepare */
    private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException {


    // Exactly one argument block is allowed, one per query. It is checked before any connection is
    // taken.
    if ( vArguments.size() != 1 )
        throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");


      // open JDBC connection
      if ( !openConnections() )
          throw new SQLException(strError);


      ps = conndbcenope.prepareStatement( "SELECT CENBDE_TIPO_RESTO.DECOD_CONTRA AS NAME_VIEW"
                                  +"   FROM CENBDE_TIPO_RESTO"
                                  +"   WHERE CENBDE_TIPO_RESTO.ID_TIPO_RESTO = ?"
                                       ,nBrowseMode, ResultSet.CONCUR_READ_ONLY);


     // Zero means no row limit, matching the 0 that getMaxNumberOfRecords reports.
     ps.setMaxRows( 0 );
     }


     /** openConnections */
     private boolean openConnections() {
        boolean bOk = true;


        strError = new String();


        // verify connection is set only for one big es method
        if ( !bSetConnection ) {
           // A connection already held is reused, so repeated calls keep a single pooled
           // connection until it is freed.
           try {
           /******************** Begin Added code section *******************/
           // get a connection
           // get connection only if connection has NOT been set
           if ( conndbcenope == null )
              conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_NAME_VIEW_FOR_ID_TIPO_RESTO");
      /********************   End Added code section   *******************/
           }
           catch (Exception excp) {
               // prepare rethrows this message as an SQLException, which execute turns into code
               // -1.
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
                refPool.freeConnection("dbcenope", "CENOPE_MET_GET_NAME_VIEW_FOR_ID_TIPO_RESTO", conndbcenope);
      /********************   End Added code section   *******************/
           }
           catch (Exception excp) {
               strError += "Msg=" + excp.getMessage() + "\r\n";
               bOk = false;
           }
        // Cleared even if freeing failed, so the next open asks the pool again.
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


          // The block must hold exactly one string, the id. It is parsed through Double and
          // truncated, so "7" and "7.0" bind 7 and "7.9" also binds 7. A null or non-numeric value
          // ends as code -2.
          if ( vQueryArgument.size() != 1 )
             throw new GcqsQuerySystemException(1, "Invalid number of arguments");


          /** block of parameter query 1: Begin */
          ps.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue()                       );
          /** block of parameter query: End */


          /** Create Query object to return */
          Vector vResultSetQuery = new Vector( 2 );
          vResultSetQuery.add( 0, "CENOPE_QRY_GET_NAME_VIEW_FOR_ID_TIPO_RESTO" );
          vResultSetQuery.add( 1, ps.executeQuery()                        );


          /** add Query Object to result set */
          vResultSetAux.add( 0,  vResultSetQuery);


           /** Build result set */
           vResultSet = vResultSetAux;


           return true;
        }
      catch (SQLException sqlex) {
          // Database errors become code -1 and anything else, such as a bad number, becomes -2.
          // Codes 1 and 6 pass through unchanged.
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
