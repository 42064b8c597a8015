/*
 * Runs one SQL lookup against the pooled "dbcenope" database: given a detail id, it returns the
 * ID_INGE_INCIDENCIA of that CENOPE_INGE_DETALLE row. execute closes any earlier statement and
 * pooled connection, prepares the query, binds the single numeric argument and keeps the open
 * ResultSet in vResultSet under the query name for getResultSet. A connection passed to
 * setConnection replaces pool handling from then on. The statement and connection stay open after
 * execute while the ResultSet is in use, and closeStatements releases them.
 */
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

public class CENOPE_MET_GET_INCIDENCIA_BY_DETALLE implements IExecutorMethod {

  /**
   * Latest error text. Each open, close and closeStatements call resets it, and it becomes the
   * SQLException message.
   */
  private String            strError = null;
  private String            strMethodName = null;
  private Vector            vArguments = null;
  private Vector            vResultSet = null;
  /**
   * When true, the connection belongs to the caller and is neither taken from nor returned to the
   * pool. It is never reset here.
   */
  private boolean           bSetConnection = false;
  
  private PreparedStatement ps = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  /**
   * Only the method name and arguments are kept. The user, profile, language and country values
   * are not stored.
   */
  public void init ( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry ) {

    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  public void setConnection ( Connection conn ) {

    // Ignores null. Otherwise it returns any pooled connection before adopting the caller's one.
    if ( conn != null ) {

      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * One 0 entry for the one query, matching setMaxRows(0), which JDBC treats as unlimited rows.
   */
  public Vector getMaxNumberOfRecords () {

    Vector vMaxNumberOfRecords = new Vector( 1 );

    vMaxNumberOfRecords.add( 0, new Integer( 0 ) );

    return vMaxNumberOfRecords;
  }

  /**
   * Needs a prior successful execute, since vResultSet starts null. Any other name raises
   * NameNotFoundException with code 13.
   */
  public ResultSet getResultSet ( String strQueryName )
                                  throws NameNotFoundException {


    if (strQueryName.equals("CENOPE_QRY_GET_INCIDENCIA_BY_DETALLE")) {

    	return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    }
    else 
      throw new NameNotFoundException(13,strQueryName);
  }

  public boolean execute ()
                         throws GcqsQuerySystemException {

    return execute ( ResultSet.TYPE_FORWARD_ONLY );
  }

  /**
   * Closing first releases the previous statement and connection, so repeated executes do not
   * accumulate them. SQLExceptions are wrapped with code -1.
   */
  public boolean execute (int nBrowseMode)
                         throws GcqsQuerySystemException {

    try {
      
      closeStatements();
      prepare(nBrowseMode);

      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1,ex.toString() );
    }
  }

  public boolean execute ( String strMethod, Vector vArgumentsParam )
                         throws GcqsQuerySystemException {

    return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
  }

  /**
   * The passed arguments replace those given to init for this and later runs.
   */
  public boolean execute ( String strMethod, Vector vArgumentsParam, int nBrowseMode )
                         throws GcqsQuerySystemException {

    try {

      closeStatements();
      //Set Parameters
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);

      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1,ex.toString() );
    }
  }

  public Vector getResults () {

    return vResultSet;
  }



  public void closeStatements ()
                               throws SQLException {

    strError = new String();

    boolean bError = false;

    try {

      if (ps != null) ps.close();
    }
    catch (SQLException sqlex) {

      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()+"\r\n";
      bError = true;
    }

    //Free Memory
    ps = null;

    // closeConnections wipes strError, so the statement error is kept aside and joined back
    // afterwards.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk ) {

      throw new SQLException(strError);
    }
  }

  private void prepare (int nBrowseMode)
                        throws SQLException, GcqsQuerySystemException {

    // The outer Vector must hold exactly one inner argument Vector, one per query. Otherwise the
    // call fails with code 6 before any connection is taken.
    if (vArguments.size() != 1 )
      throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

    // A pool failure leaves its message in strError, which becomes the SQLException message.
    if ( !openConnections() )
      throw new SQLException(strError);
    
    ps = conndbcenope.prepareStatement ( "SELECT ID_INGE_INCIDENCIA FROM CENOPE_INGE_DETALLE WHERE ID_INGE_DETALLE = ?", nBrowseMode , ResultSet.CONCUR_READ_ONLY);
                    
    ps.setMaxRows(0);
  }

  private boolean openConnections () {

    boolean bOk = true;

    strError = new String();

    if (!bSetConnection) {

      try {
        // A connection is only fetched when the caller supplied none and none is held, so calling
        // this twice does not take two connections.
        if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_INCIDENCIA_BY_DETALLE");
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() +"\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  private boolean closeConnections () {

    boolean bOk = true;

    strError = new String();

    if  (!bSetConnection) {

      try {
        if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_GET_INCIDENCIA_BY_DETALLE", conndbcenope);
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() +"\r\n";
        bOk = false;
      }
      // Cleared even if freeing failed, so a later open always asks the pool again.
      conndbcenope = null;
    }
    return bOk;
  }


  private boolean executeQuerys ()
                                 throws GcqsQuerySystemException  {

    try {

      Vector vResultSetAux = new Vector( 1 );
      Vector vQueryArgument;
      Vector vResultSetQuery;


      //Query 1
      vQueryArgument = (Vector) vArguments.get( 0 );

      // Exactly one value, the detail id, is required. Any other count fails with code 1.
      if (vQueryArgument.size() != 1) 
        throw new GcqsQuerySystemException(1,"Invalid number of arguments");

      // Parsed via Double and truncated, so "17.0" and "17.8" both bind 17. Unparseable text or a
      // non-String value becomes code -2.
      ps.setLong( 1, new Double((String) vQueryArgument.get(0)).longValue() );

      vResultSetQuery = new Vector( 2 );
      vResultSetQuery.add( 0, "CENOPE_QRY_GET_INCIDENCIA_BY_DETALLE" );
      vResultSetQuery.add( 1, ps.executeQuery() );

      vResultSetAux.add( 0, vResultSetQuery );


      vResultSet = vResultSetAux;

    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1,sqlex.toString() );
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException(-2,ex.toString() );
    }

    return true;
  }
}
