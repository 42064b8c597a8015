/*
 * Looks up the plans of a given plan date that have a group row with a given VALOR_CARACT_UP
 * value, and returns plan id, element id and state as an open ResultSet through the executor
 * interface. Arguments arrive via init or the two-argument execute as one block of two strings.
 * execute closes any earlier statement, prepares the single statement on a pooled or injected
 * connection, binds the values and stores the result under the query name. A pooled connection
 * stays held until closeStatements, setConnection or the next execute releases it.
 */
package com.cydenex.ocen.operacion.qs;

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

public class CENOPE_MET_PROCA_GET_PLAN_DAY implements IExecutorMethod {
  private String strError = null;
  private String strMethodName = null;
  /**
   * Must hold exactly one block, a Vector of two Strings: the plan date text, then the group
   * value.
   */
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Set to true after setConnection; from then on the connection is the caller's, and this class
   * never takes or frees a pooled one.
   */
  private boolean bSetConnection = false;
  private PreparedStatement ps0 = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public void init(String strMethod,Vector vArgumentValues,
            long lUserId,String strUserName,long lProfileId,
            String strLanguage,String strCountry)
  {
    this.strMethodName = strMethod;
    this.vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) {
    if (conn!=null) {
      // The pooled connection held so far is freed first, so switching to an injected connection
      // does not keep a pool slot.
      this.closeConnections();

      this.conndbcenope = conn;
      this.bSetConnection = true;
    }
  }

  /**
   * The single entry 0 mirrors setMaxRows(0), meaning the query has no row cap.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }
  
  /**
   * Any name other than this query's raises code 13; calling this before a successful execute
   * finds no result vector.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_PROCA_GET_PLAN_DAY"))
      return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13,strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return this.execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * The old statement and pooled connection are released before re-preparing, so results from the
   * previous run are gone once this starts.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      this.closeStatements();
      this.prepare(nBrowseMode);
      return this.executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1,ex.toString());
    }
  }

  public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException {
    return this.execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * These arguments replace the ones stored by init and stay in use for later argument-less
   * execute calls.
   */
  public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException {
    try {
      this.closeStatements();
      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;
      this.prepare(nBrowseMode);
      return this.executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1,ex.toString());
    }
  }

  public Vector getResults() {
    return this.vResultSet;
  }

  /**
   * Closing ps0 closes its result set, so read results first.
   */
  public void closeStatements() throws SQLException {
    this.strError = new String();
    boolean bError = false;

    // Close Statement ps0
    try {
      if (this.ps0 != null) this.ps0.close();
    } catch (SQLException sqlex) {
      this.strError = this.strError + "Msg=" + sqlex.getMessage() +
          ", Error code=" + sqlex.getErrorCode() +
          ", State=" + sqlex.getSQLState() +
          "\r\n";
      bError = true;
    }
    this.ps0 = null;

    // The statement error is kept aside because closeConnections overwrites strError.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // Statement and connection failures are reported together in one SQLException after both
    // cleanups have been tried.
    if (bError || !bConnOk) throw new SQLException(this.strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // Code 6 is raised unless there is exactly one argument block, matching the one prepared
    // statement.
    if (this.vArguments.size()!=1)
      throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
    // Without a connection nothing can be prepared, so the pool error text becomes the
    // SQLException message.
    if (!this.openConnections()) throw new SQLException(this.strError);

    // Prepare statement ps0
    this.ps0 = this.conndbcenope.prepareStatement(
        "SELECT   \t CENOPE_PROCA_PLANES.ID_PLAN,   \t "+
        "CENOPE_PROCA_PLANES.ID_SECUENCIAL_ELEMENTOS ,   \t "+
        "CENOPE_PROCA_PLANES.COD_ESTADO   FROM   \t "+
        "CENOPE_PROCA_PLANES,   \t "+
        "CENOPE_PROCA_CJTO_GRUPOS   WHERE   \t "+
        "CENOPE_PROCA_PLANES.FEC_PLAN = ?   \t "+
        "AND CENOPE_PROCA_PLANES.ID_PLAN = CENOPE_PROCA_CJTO_GRUPOS.ID_PLAN   \t "+
        "AND CENOPE_PROCA_CJTO_GRUPOS.VALOR_CARACT_UP = ?",
        nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    // The SQL has no DISTINCT, so a plan with several group rows carrying the same value comes
    // back once per row; 0 here leaves the row count unlimited.
    this.ps0.setMaxRows(0);
  }

  private boolean openConnections() {
    boolean bOk = true;
    this.strError = new String();

    if (!this.bSetConnection) {
      try {
        // A pooled connection is fetched only when not in injected mode and none is held, so
        // repeated opens reuse it.
        if (this.conndbcenope==null)
          this.conndbcenope = this.refPool.getConnection("dbcenope","CENOPE_MET_PROCA_GET_PLAN_DAY");
      } catch (Exception excp) {
          this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
          bOk = false;
      }
    }
    return bOk;
  }

  private boolean closeConnections() {
    boolean bOk = true;
    this.strError = new String();

    // An injected connection is left open and kept, since its owner closes it.
    if (!this.bSetConnection) {
      try {
        if (this.conndbcenope!=null)
          this.refPool.freeConnection("dbcenope","CENOPE_MET_PROCA_GET_PLAN_DAY",this.conndbcenope);
      } catch (Exception excp) {
        this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // The reference is dropped even if freeing failed, so the next run requests a new pooled
      // connection.
      this.conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument;
      // Execute query (0,"CENOPE_QRY_PROCA_GET_PLAN_DAY")
      vQueryArgument = (Vector) this.vArguments.get(0);
      // Exactly two values are expected; any other count raises code 1.
      if (vQueryArgument.size() != 2)
        throw new GcqsQuerySystemException(1,"Invalid number of arguments");
      // The date text is converted to a java.sql.Date, which matches FEC_PLAN on equality.
      this.ps0.setDate(1,new Date(DateConverse.stringToDate((String) vQueryArgument.get(0)).getTime()));
      this.ps0.setString(2,(String) vQueryArgument.get(1));
            Vector vResultSetQuery = new Vector(2);
                  vResultSetQuery.add(0,"CENOPE_QRY_PROCA_GET_PLAN_DAY");
                  // The ResultSet is kept open, unread, in [name, ResultSet] form, and is tied to
                  // ps0 until the next closeStatements.
                  vResultSetQuery.add(1,this.ps0.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);
      this.vResultSet = vResultSetAux;
    } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1,sqlex.toString());
    } catch (GcqsQuerySystemException ex) {
            throw ex;
    } catch (Exception ex) {
            // Failures other than SQL or query-system ones, such as a non-String argument, are
            // wrapped as code -2.
            throw new GcqsQuerySystemException(-2,ex.toString());
    }
    return true;
  }
}
