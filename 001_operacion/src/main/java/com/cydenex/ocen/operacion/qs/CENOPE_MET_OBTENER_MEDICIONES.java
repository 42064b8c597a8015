/*
 * Reads measurement codes and values for a caller-supplied list of codes, building the SQL text
 * per call from a template instead of binding parameters. The call order and connection handling
 * match the other executor methods: init or the argument-taking execute, then execute, then
 * getResultSet. execute closes the previous statement and pooled connection and then calls
 * prepare. prepare checks the single String[] argument, fills the template and prepares the
 * completed SQL. executeQuerys only runs that statement and stores its ResultSet under the query
 * name.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_OBTENER_MEDICIONES implements IExecutorMethod {
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;

  /* Statements */
  private PreparedStatement ps0 = null;
  /* Connection */
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public CENOPE_MET_OBTENER_MEDICIONES() {
  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    this.strMethodName = strMethod;
    this.vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) {
    if(conn != null) {
      // Returns any held pooled connection first. After that, the caller's connection is never
      // released by this class.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException	{
    // This needs a prior successful execute. The ResultSet stays readable until the next execute
    // or closeStatements closes ps0.
    if(strQueryName.equals("CENOPE_QRY_OBTENER_MEDICIONES")) return(((ResultSet)((Vector)vResultSet.get(0)).get(1)));
    else throw new NameNotFoundException(13, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return(execute(ResultSet.TYPE_FORWARD_ONLY));
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try
    {
      // Releases the earlier run's statement, which also closes its ResultSet, and returns its
      // pooled connection.
      closeStatements();
      prepare(nBrowseMode);
      return(executeQuerys());
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(SQLException ex) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return(execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Runs before the method name and arguments are replaced, so a close failure leaves the old
      // ones in place.
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return(executeQuerys());
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(SQLException ex)
    {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public Vector getResults() {
    return(vResultSet);
  }

  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;
    try {
      if (ps0 != null) ps0.close();
    }
    catch(SQLException sqlex)	{
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps0 = null;
    // Saved before closeConnections resets strError, so that statement and connection errors reach
    // the thrown SQLException together.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError || !bConnOk) throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // A block count other than one fails with code 6.
    if(vArguments.size() != 1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    if(!openConnections()) throw new SQLException(strError);
    // The argument count is checked only after the connection is opened. A bad count such as two
    // values therefore fails with code 1 while the pooled connection stays held until the next
    // closeStatements.
    Vector vQueryArgument = (Vector)vArguments.get(0);
    if(vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
    boolean bArrayExpected = false;
    try
    {
      PatternTemplateSQL ptSQL0 = new PatternTemplateSQL("SELECT COD_MEDIDA, VALOR FROM CENBDM_V_MEDIDAS WHERE COD_MEDIDA IN (? )");
      // The flag is set before any cast, so a ClassCastException from a non-array argument is
      // reported as code 11, "An array value was expected".
      bArrayExpected = true;
      // An empty array such as new String[0] is rejected with code 19, while a one-element array
      // such as {"A"} passes.
      if(((String[])vQueryArgument.get(0)).length == 0) throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
      // The code array goes into the template's first argument slot. getCompleteForm below can
      // throw NotEnoughArgumentsException, which is rewrapped as an SQLException and reaches the
      // caller as code -1.
      ptSQL0.setArgumentArray(0, (String[])vQueryArgument.get(0), 1);
      try
      {
        // The statement is prepared per call from the completed template, and executeQuerys binds
        // nothing afterwards. Like the other queries, it takes nBrowseMode as its result set type.
        ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
      }
      catch(NotEnoughArgumentsException neaex)
      {
        throw new SQLException(neaex.toString());
      }
    }
    catch(ClassCastException ex)
    {
      throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value " : "A primitive value ") + "was expected");
    }
  }

  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection) {
      try {
      	// A held connection is reused, and one is borrowed only when none is held.
      	if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_OBTENER_MEDICIONES");
      }
      catch(Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return(bOk);
  }

  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection) {
      try {
        if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_OBTENER_MEDICIONES", conndbcenope);
      }
      catch(Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // The reference is cleared even if releasing it failed.
      conndbcenope = null;
    }
    return(bOk);
  }

  private boolean executeQuerys() throws GcqsQuerySystemException	{
    try
    {
      /* Result Set */
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_OBTENER_MEDICIONES");
      // Nothing is bound here because prepare already put the values into the SQL text. The one
      // ResultSet is stored as the pair [query name, ResultSet].
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      /* Result Feeding */
      this.vResultSet = vResultSetAux;
      return(true);
    }
    catch(SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    }
    catch(Exception ex)
    {
      // Any other runtime failure while executing becomes code -2.
      throw new GcqsQuerySystemException(-2, ex.toString());
    }
  }
}
