/*
 * Runs one parameterised read-only query that lists the hourly energy rows of a plan detail in
 * hour order, with the detail's DIA_GAS repeated on each row. The open ResultSet is exposed under
 * the name CENSHP_GC_PLANIF_HOUR_DET_QUERY. Arguments come through init or the two-argument
 * execute. Each execute first closes the previous statement and returns any pooled connection,
 * then prepare checks the argument blocks, opens a connection and builds the statement, and
 * executeQuerys binds the values and stores the result. The connection is either fetched lazily
 * from the "dbcenshp" pool and freed on the next close, or supplied through setConnection and then
 * never freed here.
 */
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

public class CENSHP_GC_PLANIF_HOUR_DET_METHOD implements IExecutorMethod {

  //------------------------------------------------------------------------------
  // Declaring attributes
  private String strError     = null;
  private String strMethodName= null;
  /**
   * Must hold exactly one block, itself a Vector of two Strings: the detail id for the DIA_GAS
   * subquery and the detail id that selects the hour rows.
   */
  private Vector vArguments   = null;
  /**
   * Holds one entry, a two-element Vector of query name and ResultSet; it is replaced only when a
   * query succeeds, so after a failure it still refers to the previous result, whose statement has
   * been closed by then.
   */
  private Vector vResultSet   = null;
  /**
   * Set once a caller supplies a connection; from then on openConnections and closeConnections
   * leave the connection alone, so the caller keeps ownership of it.
   */
  private boolean bSetConnection = false;
  /**
   * Recreated by every execute; closing it also closes, per JDBC, the ResultSet it produced.
   */
  private PreparedStatement ps0 = null;

  private Pool              refPool = Pool.getInstance();
  /**
   * Null between executions when pooled; keeps the caller's connection for good once
   * bSetConnection is true.
   */
  private Connection        conndbcenshp = null;

  //------------------------------------------------------------------------------
  public CENSHP_GC_PLANIF_HOUR_DET_METHOD() {
  }
  //------------------------------------------------------------------------------
  /**
   * This method can be used to initialize the object.
   *
   * @param strMethod, method name.
   * @param vArgumentValues, set of argument values to apply to each "select"
   *     statements.
   * @param lUserId, user id.
   * @param strUserName, user name.
   * @param lProfileId, user profile.
   * @param strLanguage, language.
   * @param strCountry, country.
   */
  public void init(String strMethod,
                   Vector     vArgumentValues,
                   long       lUserId,
                   String     strUserName,
                   long       lProfileId,
                   String     strLanguage,
                   String     strCountry) {

    // Only the method name and argument blocks are kept; the user, profile and locale values are
    // not used.
    this.strMethodName = strMethod;
    this.vArguments    = vArgumentValues;
  }
  //------------------------------------------------------------------------------
  /**
   * This method is used to set the database connection to the method executor.
   *
   * @param conn, database connection.
   */
  public void setConnection(Connection conn) {
    // A null connection is ignored. A pooled connection held so far goes back to the pool before
    // the caller's is adopted; once bSetConnection is true, later calls just swap in the new
    // connection without closing the old one.
    if (conn != null) {
      closeConnections();
      conndbcenshp = conn;
      bSetConnection = true;
    }
  }

  //------------------------------------------------------------------------------
  public Vector getMaxNumberOfRecords() {
    // Reports a limit of 0 for the single query, matching setMaxRows(0) in prepare, which JDBC
    // treats as no row limit.
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }
  //------------------------------------------------------------------------------
  public ResultSet getResultSet (String strQueryName)
     throws NameNotFoundException {

     // Only this name is recognised, and any other name raises error 13; the ResultSet is element
     // 1 of the first result block.
     if (strQueryName.equals("CENSHP_GC_PLANIF_HOUR_DET_QUERY")) {
            return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
     } else {
            throw new NameNotFoundException(13L,
                                            strQueryName);
     }
  }

  //------------------------------------------------------------------------------
  public boolean execute()
         throws GcqsQuerySystemException {
    return this.execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  //--------------------------------------------------------------------------
  public boolean execute(int nBrowseMode)
         throws GcqsQuerySystemException {

    try {
      // Cleanup runs before preparing, so reading of an earlier ResultSet must be finished by now;
      // a failed close surfaces as code -1.
      closeStatements();
      this.prepare(nBrowseMode);
      return (executeQuerys());
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      //"-1L": SQL exception
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  //----------------------------------------------------------------------------
  public boolean execute(String strMethod,
                         Vector vArgumentsParam)
         throws GcqsQuerySystemException {
    return this.execute(strMethod,
                        vArgumentsParam,
                        ResultSet.TYPE_FORWARD_ONLY);
  }

  //----------------------------------------------------------------------------
  public boolean execute(String strMethod,
                         Vector vArgumentsParam,
                         int    nBrowseMode)
         throws GcqsQuerySystemException {

    try {
      // Cleanup runs before the new arguments are stored, so a failed close leaves the old
      // arguments in place.
      closeStatements();
      this.strMethodName = strMethod;
      this.vArguments    = vArgumentsParam;
      this.prepare(nBrowseMode);

      return (executeQuerys());
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      //"-1L": SQL exception
      throw new GcqsQuerySystemException(-1L, ex.toString());
  }
}
  //--------------------------------------------------------------------
  public Vector getResults() {
    return this.vResultSet;
  }
  //--------------------------------------------------------------------
  public void closeStatements() throws SQLException {
    // strError is rebuilt on each call and collects statement and connection errors into the
    // message of the thrown SQLException.
    this.strError = new String();
    boolean bError = false;
    try{
        if (this.ps0 != null) this.ps0.close();
    } catch (SQLException sqlex) {
      this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }

    // Cleared even when close failed, so the next prepare always builds a new statement.
    this.ps0 = null;

    // closeConnections resets strError, so the statement error is saved here and put back in front
    // of any connection error.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ((bError) || (!bConnOk) ) {
      throw new SQLException(this.strError);
    }
  }

  //--------------------------------------------------------------------
private void prepare(int nBrowseMode)
         throws SQLException, GcqsQuerySystemException {
    // One argument block per statement is required; any other count is error 6, raised before a
    // connection is opened.
    if (vArguments.size() != 1){
      //<Number of statements> and <Arguments items> do not match.
       throw new GcqsQuerySystemException (6L ,
                                           "Arguments blocks and number queries do not match");
    }

    // A pool failure reaches execute as an SQLException carrying strError, and execute reports it
    // as code -1.
    if (openConnections() == false){
      throw new SQLException(this.strError);
    }

        // nBrowseMode becomes the ResultSet type, with read-only concurrency. The first
        // placeholder feeds the scalar subquery, which yields null when no detail row matches; the
        // second selects the hour rows, returned by N_HORA.
        ps0 = this.conndbcenshp.prepareStatement("select\t(SELECT DIA_GAS FROM censhp_gc_planif_DET WHERE ID_GC_PLANIF_DET=? ) AS DIA_GAS,   \t\tH.N_HORA,   \t \tH.ENERGIA    from censhp_gc_planif_DET_HORA H \t    where H.ID_GC_PLANIF_DET= ?    ORDER BY H.N_HORA",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
          ps0.setMaxRows(0);
  }
  //-------------------------------------------------------
  private boolean openConnections() {
    boolean bOk = true;
    this.strError = new String();

    // A caller-supplied connection is used as is; a pooled one is fetched only when none is held.
    if (bSetConnection == false){
          try{
        if (this.conndbcenshp == null) {
                  this.conndbcenshp = refPool.getConnection ("dbcenshp", "CENSHP_GC_PLANIF_HOUR_DET_METHOD");
                }
          } catch (Exception excp){
              this.strError += "Msg=" + excp.getMessage() + "\r\n";
              bOk = false;
          }
    }
    return bOk;
  }
  //-------------------------------------------------------
  private boolean closeConnections() {
    boolean bOk = true;
    this.strError = new String();

    // Only pooled connections are returned, and the reference is dropped even if freeing fails, so
    // the next openConnections fetches again.
    if (bSetConnection == false){

            try{
        if (this.conndbcenshp != null) {
                  this.refPool.freeConnection ("dbcenshp", "CENSHP_GC_PLANIF_HOUR_DET_METHOD",this.conndbcenshp);
                }
            } catch (Exception excp){
              this.strError += "Msg=" + excp.getMessage() + "\r\n";
              bOk = false;
            }

      this.conndbcenshp = null;
    }

    return bOk;
  }

  //--------------------------------------------------------------------
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
    Vector vResultSetAux;
    Vector vResultSetQuery;
    Vector vQueryArgument;

    vResultSetAux = new Vector(1);
    vQueryArgument = (Vector) vArguments.get(0);
    // Any count other than two is error 1; a non-String element raises ClassCastException, which
    // is reported below as code -2.
    if (vQueryArgument.size() != 2) {
      throw new GcqsQuerySystemException (1L ,
                                          "Invalid number of arguments");
    }

    ps0.setString(1,(String)vQueryArgument.get(0));
    ps0.setString(2,(String)vQueryArgument.get(1));

    //Query 0
    vResultSetQuery = new Vector(2);
    vResultSetQuery.add(0, "CENSHP_GC_PLANIF_HOUR_DET_QUERY");
    // The ResultSet stays open, tied to ps0 and the connection, until the next closeStatements.
    vResultSetQuery.add(1, ps0.executeQuery());
    vResultSetAux.add(0, vResultSetQuery);

    // Published only after the query has run.
    vResultSet = vResultSetAux;
    return true;
        } catch (SQLException sqlex) {
          //"-1L": SQL exception
          throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
          // Validation errors keep their own code; SQL errors become -1 and any other exception
          // becomes -2.
          throw ex;
        } catch (Exception ex) {
          //-2: Not SQL exception
          throw new GcqsQuerySystemException(-2L, ex.toString());
        }
  }

}
