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

/**This class implements a single method and is used as an external user exit in a server query
 */
public class CENOPE_MET_PTCC_TIEMPO_PERMISO implements IExecutorMethod
{
  private String strError = null; // Error message
  private String strMethodName = null; // Name of the method currently being executed
  private Vector vArguments = null; // Arguments to be used in the query
  private Vector vResultSet = null; // Default ResultSet for queries
  /**
   * True once setConnection supplies a connection. From then on the pool is not used and the
   * caller owns that connection.
   */
  private boolean bSetConnection = false; // Connection type

  private PreparedStatement ps0 = null; // Query SQL ready to execute

  //Database connection
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  /** Initialize the object parameters
   * @param strMethod Name of the method called
   * @param vArgumentValues Vector with the arguments of all the queries that make up the method
   * @param lUserId User identifier (-1 internal user)
   * @param strUserName User name
   * @param lProfileId Active agent identifier
   * @param strLanguage Current language
   * @param strCountry Current country
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
  {
    strMethodName = strMethod;
    // Must hold exactly one block with two values. prepare and executeQuerys reject other counts.
    vArguments = vArgumentValues;
    return;
  }

  /** Establishes the connection to use
   * @param conn Connection to use
   */
  public void setConnection(Connection conn)
  {
    if (conn != null)
    {
      // Runs before the flag is set, because closeConnections only returns a pooled connection
      // while the flag is still false.
      closeConnections(); // Release any opened connection
      conndbcenope = conn; // Set the newly assigned connection
      bSetConnection = true;
    }
    return;
  }

  /** Gets the maximum number of records that each query returns. By default it returns 0, that means that all records are obtained.
   * @return vMaxNumberOfRecords Vector with an integer specifying the maximum number of records to be obtained for each query
   */
  public Vector getMaxNumberOfRecords()
  {
    // It returns 0 by default
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /** Gets the result of the query with the specified identifier
   * @param strQueryName Name of the query required
   * @return ResultSet of the required query
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // This is the only query name. Its result is the second element of the pair built by
    // executeQuerys, so it exists only after a successful execute.
    if(strQueryName.equals("CENOPE_QRY_PTCC_TIEMPO_PERMISO"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13, strQueryName);
  }

  /** Executes all the queries contained in the execution object. Uses forward-only cursors
   * @return TRUE if there are no errors
   */
  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /** Executes all the queries contained in the execution object
   * @param nBrowseMode Result set scrolling type
   * @return TRUE if there are no errors
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {throw ex;}
    catch (SQLException ex) {throw new GcqsQuerySystemException(-1, ex.toString());}
  }

  /** Executes all the queries contained in the execution object. Uses forward-only cursors
   * @param strMethod Name of the new method to replace the original one used to create the object of the method to be executed.
   * @param vArgumentsParam Vector with the arguments of all the queries that belong to the requested query of the method.
   * @return TRUE if there are no errors
   */
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }


  /** Executes all the queries contained in the execution object
   * @param strMethod Name of the new method to replace the original one used to create the object of the method to be executed.
   * @param vArgumentsParam Vector with the arguments of all the queries that belong to the requested query of the method.
   * @param nBrowseMode Result set scrolling type
   * @return TRUE if there are no errors
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Closes the previous statement and returns a pooled connection. prepare then obtains one
      // again.
      closeStatements(); // If any query has been executed, it is closed
      strMethodName = strMethod; // Name of the method to be executed is replaced
      vArguments = vArgumentsParam; // Arguments are updated
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {throw ex;}
    catch (SQLException ex) {throw new GcqsQuerySystemException(-1, ex.toString());}
  }

  /** Gets the query results
   * @return vResultSet Vector with the query results
   */
  public Vector getResults() {return vResultSet;}

  /** Closes all the statements opened by this object
   */
  public void closeStatements() throws SQLException
  {
    strError = new String();
    boolean bError = false;

    try {if (ps0 != null) {ps0.close();}}
    catch (SQLException sqlex)
    { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true; }
    ps0 = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ( bError || !bConnOk ) throw new SQLException(strError);
  }

  /** Prepares the objects for the query execution operation
   * @param nBrowseMode Way for browsing the table; it can be cursors
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // The arguments of the queries are validated
    if (vArguments.size() != 1) {throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");}

    // Connections are opened
    if (!openConnections()) {throw new SQLException(strError);}

    // Queries are prepared
    ps0 = conndbcenope.prepareStatement(	"SELECT ID_COMUN_PARAMETROS AS ID_TIEMPO, "+
                                          "  DES_PARAMETRO1 AS TIEMPO_PERMISO, "+
                                          "  OPTIMIST_LOCK "+
                                          "  FROM CENOPE_COMUN_PARAMETROS "+
                                          "  WHERE COD_PARAMETRO = ? AND "+
                                          "  ID_COMUN_MODULOS =?",
                                          nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    // 0 means no row limit, matching getMaxNumberOfRecords.
    ps0.setMaxRows(0);
  }

  /** Connects with different databases
   * @return TRUE if there are no errors
   */
  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();

    // With an externally set connection nothing is opened. A pooled connection already held is
    // reused.
    if (!bSetConnection)
    {
    // dbcenope
    try { if (conndbcenope == null)
            conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_TIEMPO_PERMISO"); }
    catch (Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
    }

    return bOk;
  }

  /** Closes the connections opened by this object
   */
  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();

    if (!bSetConnection)
    {
      // dbcenope
    try { if (conndbcenope != null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_TIEMPO_PERMISO", conndbcenope); }
    catch (Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
          // Cleared even if returning it failed, so the next openConnections asks the pool again.
          conndbcenope = null;
    }

    return bOk;
  }

  /** Executes the queries according to the identifier defining the set of those to be executed
   * @return TRUE if there are no errors
   */
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    // SQL errors become code -1 and the argument-count error keeps code 1. Anything else, such as
    // a non-String argument or unparsable text, becomes -2.
    try
    {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = (Vector)vArguments.get(0);
      // The two values are the parameter code, bound as text, and the module identifier.
      if (vQueryArgument.size() != 2) { throw new GcqsQuerySystemException(1, "Invalid number of arguments"); }

      ps0.setString(1,(String)vQueryArgument.get(0));
      // Parsed through Double, so "7.0" is accepted and a fraction is truncated: "7.9" gives 7.
      ps0.setLong(2,new Double((String)vQueryArgument.get(1)).longValue());

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PTCC_TIEMPO_PERMISO");
      vResultSetQuery.add(1, ps0.executeQuery() );

      vResultSetAux.add(0, vResultSetQuery);

      // Assigned only after the query ran, so a failure leaves earlier results untouched.
      vResultSet = vResultSetAux; // All query results are assigned to the queries results by default.

      return true;
    }
    catch(SQLException sqlex) {throw new GcqsQuerySystemException (-1, sqlex.toString());}
    catch(GcqsQuerySystemException ex) {throw ex;}
    catch(Exception ex) {throw new GcqsQuerySystemException(-2, ex.toString());}
  }
}
