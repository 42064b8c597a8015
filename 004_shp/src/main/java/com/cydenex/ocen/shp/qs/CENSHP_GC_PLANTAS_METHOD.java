/*
 * Runs one fixed, parameterless query that lists every plant's code and description from
 * CENSHP_GC_PLANTA, and exposes the open ResultSet under CENSHP_GC_PLANTAS_QUERY. Callers still
 * pass one argument block, which must be empty, through init or execute. Each execute releases the
 * previous statement and pooled connection, prepares the statement on a pooled or caller-supplied
 * connection, then runs it. A connection from setConnection is used but never returned to the
 * pool.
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

public class CENSHP_GC_PLANTAS_METHOD implements IExecutorMethod {

  //------------------------------------------------------------------------------
  // Declaring attributes
  private String strError     = null;
  private String strMethodName= null;
  /**
   * Must be a Vector holding one empty Vector: [[]] passes, while [] fails with error 6 and
   * [["x"]] with error 1.
   */
  private Vector vArguments   = null;
  /**
   * One entry of query name and ResultSet, replaced only when the query runs.
   */
  private Vector vResultSet   = null;
  /**
   * True after setConnection, so pool fetch and release are skipped from then on.
   */
  private boolean bSetConnection = false;
  /**
   * The one statement, rebuilt per execute; closing it closes its ResultSet.
   */
  private PreparedStatement ps0 = null;

  private Pool              refPool = Pool.getInstance();
  private Connection        conndbcenshp = null;

  //------------------------------------------------------------------------------
  public CENSHP_GC_PLANTAS_METHOD() {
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

    this.strMethodName = strMethod;
    // Only the argument blocks matter later; the user and locale values are not kept.
    this.vArguments    = vArgumentValues;
  }
  //------------------------------------------------------------------------------
  /**
   * This method is used to set the database connection to the method executor.
   *
   * @param conn, database connection.
   */
  public void setConnection(Connection conn) {
    // Null is ignored; a held pooled connection is returned before the caller's is adopted.
    if (conn != null) {
      closeConnections();
      conndbcenshp = conn;
      bSetConnection = true;
    }
  }

  //------------------------------------------------------------------------------
  public Vector getMaxNumberOfRecords() {
    // 0 mirrors setMaxRows(0), meaning no row limit in JDBC.
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }
  //------------------------------------------------------------------------------
  public ResultSet getResultSet (String strQueryName)
     throws NameNotFoundException {

     // The only recognised name; others raise error 13.
     if (strQueryName.equals("CENSHP_GC_PLANTAS_QUERY")) {
            return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
     } else {
            throw new NameNotFoundException(13L,
                                            strQueryName);
     }
  }

  //------------------------------------------------------------------------------
  public boolean execute()
         throws GcqsQuerySystemException {
    // Forward-only unless a browse mode is given.
    return this.execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  //--------------------------------------------------------------------------
  public boolean execute(int nBrowseMode)
         throws GcqsQuerySystemException {

    try {
      // Releases the previous statement and connection first, so older results are no longer
      // readable.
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
      // A close failure throws before the new arguments replace the old.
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
    // strError is rebuilt per call and becomes the message of the thrown SQLException.
    this.strError = new String();
    boolean bError = false;
    try{
        if (this.ps0 != null) this.ps0.close();
    } catch (SQLException sqlex) {
      this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }

    // Always cleared, so a failed close still forces a fresh statement.
    this.ps0 = null;

    // closeConnections resets strError, so the statement error is kept and prefixed to any
    // connection error.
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
    // Even with no parameters, exactly one block is required.
    if (vArguments.size() != 1){
      //<Number of statements> and <Arguments items> do not match.
       throw new GcqsQuerySystemException (6L ,
                                           "Arguments blocks and number queries do not match");
    }

    // Pool failures reach execute as an SQLException and are reported as code -1.
    if (openConnections() == false){
      throw new SQLException(this.strError);
    }

        // No placeholders; codes and descriptions come back in whatever order the database returns
        // them, as no ORDER BY is given.
        ps0 = this.conndbcenshp.prepareStatement("SELECT COD_PLANTA AS CODIGO,   \t   DES_PLANTA AS DESCRIPCION   FROM CENSHP_GC_PLANTA", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
          ps0.setMaxRows(0);
  }
  //-------------------------------------------------------
  private boolean openConnections() {
    boolean bOk = true;
    this.strError = new String();

    // Fetches from the pool only when nothing is held and no connection was supplied.
    if (bSetConnection == false){
          try{
        if (this.conndbcenshp == null) {
                  this.conndbcenshp = refPool.getConnection ("dbcenshp", "CENSHP_GC_PLANTAS_METHOD");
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

    // Caller-supplied connections are left open; a pooled reference is dropped even if freeing
    // fails.
    if (bSetConnection == false){

            try{
        if (this.conndbcenshp != null) {
                  this.refPool.freeConnection ("dbcenshp", "CENSHP_GC_PLANTAS_METHOD",this.conndbcenshp);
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
    // A non-empty block is error 1, since there is nothing to bind.
    if (vQueryArgument.size() != 0) {
      throw new GcqsQuerySystemException (1L ,
                                          "Invalid number of arguments");
    }

    //Query 0
    vResultSetQuery = new Vector(2);
    vResultSetQuery.add(0, "CENSHP_GC_PLANTAS_QUERY");
    // The open ResultSet depends on ps0 and the connection until the next closeStatements.
    vResultSetQuery.add(1, ps0.executeQuery());
    vResultSetAux.add(0, vResultSetQuery);

    // Published only after the query has run.
    vResultSet = vResultSetAux;
    return true;
        } catch (SQLException sqlex) {
          //"-1L": SQL exception
          throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
          // Validation codes pass through; SQL failures become -1 and anything else becomes -2.
          throw ex;
        } catch (Exception ex) {
          //-2: Not SQL exception
          throw new GcqsQuerySystemException(-2L, ex.toString());
        }
  }

}
