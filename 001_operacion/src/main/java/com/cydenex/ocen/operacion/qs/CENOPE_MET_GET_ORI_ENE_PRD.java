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
 * Lists the code and description of every row in CENBDT_V_OPE_ORG_ENE_PROD from the dbcenope pool.
 * It takes no filters.
 */
public class CENOPE_MET_GET_ORI_ENE_PRD implements IExecutorMethod {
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
            // From here on closeConnections never frees this connection, so the caller keeps
            // ownership of it.
            bSetConnection = true;
        }
    }


    /** return the max number of records for each query */
     public Vector getMaxNumberOfRecords() {
       Vector vMaxNumberOfRecords = new Vector(1);
       vMaxNumberOfRecords.add(0,  new Integer(0));
       return vMaxNumberOfRecords;
     }


  /** getResultSet */
     public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException  {
     // The accepted name is CENOPE_QRY_GET_ORIGEN_ENE_PRODUCIDA, which differs from the class
     // name, and any other name gives code 13. This is valid only after a successful execute,
     // since vResultSet is null until then.
     if ( strQueryName.equals("CENOPE_QRY_GET_ORIGEN_ENE_PRODUCIDA") ) {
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
      // Frees the pooled connection, so prepare takes a new one from the pool.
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
     // Cleared even if close fails, so it is not closed twice.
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


    // Exactly one block is allowed, and it is checked before a connection is taken.
    if ( vArguments.size() != 1 )
        throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");


      // open JDBC connection
      if ( !openConnections() )
          throw new SQLException(strError);


      ps = conndbcenope.prepareStatement( "SELECT CODIGO, DESCRIPCION FROM CENBDT_V_OPE_ORG_ENE_PROD"
                                       ,nBrowseMode, ResultSet.CONCUR_READ_ONLY);


     // Zero means no row limit, matching getMaxNumberOfRecords.
     ps.setMaxRows( 0 );
     }


     /** openConnections */
     private boolean openConnections() {
        boolean bOk = true;


        strError = new String();


        // verify connection is set only for one big es method
        if ( !bSetConnection ) {
           // A connection already held is reused, so repeated calls keep one pooled connection.
           try {
           /******************** Begin Added code section *******************/
           // get a connection
           // get connection only if connection has NOT been set
           if ( conndbcenope == null )
              conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_ORI_ENE_PRD");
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
                refPool.freeConnection("dbcenope", "CENOPE_MET_GET_ORI_ENE_PRD", conndbcenope);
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


          // The query binds no parameters, yet prepare still demands one argument block. That
          // block must be empty, and any entry in it gives code 1.
          if ( vQueryArgument.size() != 0 )
             throw new GcqsQuerySystemException(1, "Invalid number of arguments");


          /** Create Query object to return */
          Vector vResultSetQuery = new Vector( 2 );
          vResultSetQuery.add( 0, "CENOPE_QRY_GET_ORIGEN_ENE_PRODUCIDA" );
          vResultSetQuery.add( 1, ps.executeQuery()                        );


          /** add Query Object to result set */
          vResultSetAux.add( 0,  vResultSetQuery);


           /** Build result set */
           vResultSet = vResultSetAux;


           return true;
        }
      catch (SQLException sqlex) {
          // Database errors become code -1 and anything else becomes -2. Code 1 and 6 errors pass
          // through unchanged.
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
