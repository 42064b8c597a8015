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

/* ************************************************************************** *
 * Class definition                                                           *
 *                                                                            *
 * - Name         : CENOPE_MET_PADICC_NUMERO_INDISP_N                                          *
 * - Description  : Counts the incidences of the given nodes started within  *
 *                  a date range.                                             *
 *                                                                            *
 * ************************************************************************** */
public class CENOPE_MET_PADICC_NUMERO_INDISP_N
implements IExecutorMethod
{
  // Set of variables used to store the query information
  private String     strError = null;
  /**
   * strMethodName is kept from init and execute but does not choose the query; this class always
   * runs CENOPE_QRY_PADICC_NUMERO_INDISP_N.
   */
  private String     strMethodName = null;
  private Vector     vArguments = null;
  private Vector     vResultSet = null;
  /**
   * Once true, the pool is bypassed in both openConnections and closeConnections, so the caller
   * that passed the connection must close it. Nothing here sets it back to false.
   */
  private boolean    bSetConnection = false;
  private PreparedStatement statement = null;

  // Connection related variables
  private Pool       refPool = Pool.getInstance ();
  /**
   * Taken from the pool on first use and held across executions until closeConnections releases
   * it.
   */
  private Connection conndbcenope = null;

  /**
   * Stores the method name and the argument values used by execute.
   *
   * @param   strMethod         The method to be executed
   * @param   vArgumentValues   The argument values for the methods
   * @param   lUserId           The user identification
   * @param   strUserName       The user name
   * @param   lProfileId        The profile identification
   * @param   strLanguage       The language selected
   * @param   strCountry        The country selected
   */
  public void init (String strMethod, Vector vArgumentValues,long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
  {
    // Save info
    strMethodName = strMethod;
    // Only stored; the argument checks happen in prepare when execute runs.
    vArguments    = vArgumentValues;
  }

  /**
   * Allows the setting of an external connection to be used.
   *
   * @param   conn   Connection to be used by this class.
   */
  public void setConnection (Connection conn)
  {
    // A null connection leaves the current pool handling untouched.
    if (conn != null) {
      // Frees a pooled connection held before the switch, because after bSetConnection is set it
      // would never be released.
      closeConnections ();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * Returns the maximum number of records for each query. This value has only
   * informative purposes since it will not prevent a query from yielding more
   * rows than the maximum number configured for the application.
   *
   * @return     A vector containing an integer that indicates the maximum
   *             number of records for each query.
   */
  public Vector getMaxNumberOfRecords ()
  {
    Vector vMaxNumberOfRecords = new Vector (1);

    // Zero matches setMaxRows (0) in prepare, which in JDBC means no limit.
    vMaxNumberOfRecords.add (0,  new Integer (0));
    return vMaxNumberOfRecords;
  }

  /**
   * Returns the ResultSet for the requested query name.
   *
   * @param      strQueryName   Name of the query to be executed.
   *
   * @return     The ResultSet obtained from the query.
   *
   * @exception  NameNotFoundException   If the query name is not contained within this class.
   */
  public ResultSet getResultSet (String strQueryName) throws NameNotFoundException
  {
    // Usable only after a successful execute. The ResultSet closes with its statement in
    // closeStatements or in the next execute with arguments.
    if (strQueryName.equals ("CENOPE_QRY_PADICC_NUMERO_INDISP_N"))
      return (ResultSet) ((Vector) vResultSet.get (0)).get (1);

    throw new NameNotFoundException (13, strQueryName);
  }

  /**
   * Executes all methods with the stored parameters.
   *
   * @return  Returns true in this case.
   *
   * @exception GcqsQuerySystemException   If a problem arises when setting the
   *                                       provided arguments to the SQL template.
   */
  public boolean execute () throws GcqsQuerySystemException
  {
    // Runs with the method name and arguments stored by init.
    return execute (ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Executes all methods with the stored parameters.
   *
   * @param   nBrowseMode   Requested ResultSet type (a ResultSet.TYPE_* value),
   *                        applied to the statement.
   *
   * @return  Returns true in this case.
   *
   * @exception GcqsQuerySystemException   If a problem arises when setting the
   *                                       provided arguments to the SQL template.
   */
  public boolean execute (int nBrowseMode) throws GcqsQuerySystemException
  {
    try {
      closeStatements ();
      prepare (nBrowseMode);
      return executeQuerys ();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      // Connection and statement preparation errors are reported with code -1, as in
      // executeQuerys.
      throw new GcqsQuerySystemException (-1, ex.toString ());
    }
  }

  /**
   * Executes the specified method with the provided parameters.
   *
   * @param   strMethod         Indicates which query in this class should be executed.
   * @param   vArgumentsParam   Arguments to be passed to the query.
   *
   * @return  Returns true in this case.
   *
   * @exception GcqsQuerySystemException   If a problem arises when setting the
   *                                       provided arguments to the SQL template.
   */
  public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Executes the specified method with the provided parameters.
   *
   * @param   strMethod         Indicates which query in this class should be executed.
   * @param   vArgumentsParam   Arguments to be passed to the query.
   * @param   nBrowseMode       Requested ResultSet type (a ResultSet.TYPE_* value),
   *                            applied to the statement.
   *
   * @return  Returns true in this case.
   *
   * @exception GcqsQuerySystemException   If a problem arises when setting the
   *                                       provided arguments to the SQL template.
   */
  public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try {
      // Releases the previous statement, its ResultSet and any pooled connection before the
      // arguments are replaced.
      closeStatements ();

      strMethodName = strMethod;
      vArguments    = vArgumentsParam;

      prepare (nBrowseMode);

      return executeQuerys ();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException (-1, ex.toString ());
    }
  }

  /**
   * Obtains a vector with the result set.
   *
   * The resulting vector has in each position a vector with ResultSets
   * paired with the name of the query, and is constructed as follows:
   *   [[Key: Query Name 1, Value: ResultSet 1], [Key: Query Name 2, Value: ResultSet 2], ...]
   *
   * @return     Returns a Vector with the query results.
   */
  public Vector getResults ()
  {
    return vResultSet;
  }

  /**
   * Liberates memory and closes any Statement, ResultSet or connection objects.
   */
  public void closeStatements () throws SQLException
  {
    // Resets the error text thrown when closing fails.
    strError = new String ();
    boolean bError = false;

    // -------------------------------------------
    // Close the SQL statement objects
    // -------------------------------------------
    try {
      // May be called before any execute, when statement is still null.
      if (statement != null)
        statement.close ();
    }
    catch (SQLException sqlex) {
      strError += "Msg=" + sqlex.getMessage () + ", Error code=" + sqlex.getErrorCode () +
        ", State=" + sqlex.getSQLState () + "\r\n";
      bError = true;
    }

    // Cleared even if close failed, so the same statement is not closed twice.
    statement = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections ();
    strError = strStmtError + strError;
    if (bError || (! bConnOk))
      throw new SQLException (strError);
  }

  /**
   * Constructs the executable SQL statements to be used in each of the
   * queries, taking data from the stored arguments.
   *
   * @param   nBrowseMode   Requested ResultSet type (a ResultSet.TYPE_* value),
   *                        applied to the statement.
   *
   * @exception  SQLException     If a problem arises when obtaining the connection.
   * @exception  GcqsQuerySystemException   If the received argument was invalid.
   */
  private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
  	// A single argument block is expected, one for the single query of this class.
  	if (vArguments.size () != 1)
      throw new GcqsQuerySystemException (6, "Arguments blocks and number queries do not match");

    // -------------------------------------------
    // Get the necessary Connections
    // -------------------------------------------
    if (! openConnections ())
      throw new SQLException (strError);

    // -------------------------------------------
    // Construct the SQL statements and add parameters
    // -------------------------------------------
    Vector          vQueryArgument   = null;
    boolean         bArrayExpected   = false;

    // The block must be a Vector. Any other type raises ClassCastException outside the try that
    // maps casts to codes 11 and 12.
    vQueryArgument = (Vector) vArguments.get (0);

    // The block holds the node code array, then the start and end dates as yyyy-mm-dd strings.
    if (vQueryArgument.size () != 3)
      throw new GcqsQuerySystemException (1, "Invalid number of arguments");

    // -------------------------------------------
    // QUERY CENOPE_QRY_PADICC_NUMERO_INDISP_N:
    // -------------------------------------------
    // Query code:
    //  select count(DISTINCT A.ID_INGE_INCIDENCIA) AS NUM_INDISP
    //   from CENOPE_INGE_INCIDENCIAS A, CENOPE_INGE_DETALLE B
    //   where
    //   A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA
    //   AND
    //   B.COD_NODO_ASOCIADO IN (? )
    //   AND
    //   ((A.FEC_HOR_INI_TS >= to_date ( ? , 'yyyy-mm-dd' )) AND (A.FEC_HOR_INI_TS < to_date( ? , 'yyyy-mm-dd' )))
    //
    try {
      // Records which element is being cast, so a failed cast reports 11 for the node array and 12
      // for a date.
      bArrayExpected = true;

      String [] aNodos = (String []) vQueryArgument.get (0);

      // getPlaceholders always yields at least one marker, so an empty array would leave a marker
      // with no bound value.
      if (aNodos.length == 0)
        throw new GcqsQuerySystemException (19, "Empty arrays not allowed");

      bArrayExpected = false;
      // A non-String date raises ClassCastException reported as code 12.
      String strFecIni = (String) vQueryArgument.get (1);

      bArrayExpected = false;
      String strFecFin = (String) vQueryArgument.get (2);

      // The IN list gets one marker per node, while the values stay bound parameters. COUNT
      // DISTINCT stops an incidence linked to two of the listed nodes from being counted twice.
      // The start day is inclusive and the end day exclusive, because to_date with this mask
      // gives midnight.
      statement = conndbcenope.prepareStatement ("select count(DISTINCT A.ID_INGE_INCIDENCIA) AS NUM_INDISP " +
      "  from CENOPE_INGE_INCIDENCIAS A, CENOPE_INGE_DETALLE B " +
      "  where " +
      "  A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA " +
      "  AND " +
      "  B.COD_NODO_ASOCIADO IN (" + getPlaceholders (aNodos.length) + " ) " +
      "  AND " +
      "  ((A.FEC_HOR_INI_TS >= to_date ( ? , 'yyyy-mm-dd' )) AND (A.FEC_HOR_INI_TS < to_date( ? , 'yyyy-mm-dd' )))", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      statement.setMaxRows (0);

      // Binding follows marker order: nodes, then start date, then end date. With three nodes the
      // dates go to positions 4 and 5.
      int nParam = 1;
      for (int i = 0; i < aNodos.length; i++)
        statement.setString (nParam++, aNodos [i]);
      statement.setString (nParam++, strFecIni);
      statement.setString (nParam++, strFecFin);
    }
    catch (ClassCastException ex) {
      throw new GcqsQuerySystemException ((bArrayExpected ? 11 : 12),
        (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
    }

  }

  /**
   * Builds a comma separated list with the given number of parameter markers.
   *
   * @param   nCount   Number of markers (at least one).
   *
   * @return  The list of markers.
   */
  private static String getPlaceholders (int nCount)
  {
    // nCount should be at least one. For 4 the result is "?, ?, ?, ?"; any value below 2 gives
    // "?".
    StringBuffer sbMarkers = new StringBuffer ("?");
    for (int i = 1; i < nCount; i++)
      sbMarkers.append (", ?");
    return sbMarkers.toString ();
  }

  /**
   * Attempts to obtain a connection for the queries.
   *
   * @return  A boolean value indicating the success or failure of the operation.
   */
  private boolean openConnections ()
  {
    boolean bOk = true;

    strError = new String ();

    // -------------------------------------------
    // Obtain the necessary connection objects
    // -------------------------------------------
    if (! bSetConnection) {
      try {
        // An existing connection is reused, so repeated executions stay on one pooled connection
        // until it is released. The pool name and the class name must match those used in
        // freeConnection.
        if (conndbcenope == null)
           conndbcenope =
            refPool.getConnection ("dbcenope", "CENOPE_MET_PADICC_NUMERO_INDISP_N");
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage () + "\r\n";
        bOk       = false;
      }
    }
    return bOk;
  }

  /**
   * Attempts to close any connections used in the queries.
   *
   * @return  A boolean value indicating the success or failure of the operation.
   */
  private boolean closeConnections ()
  {
    boolean bOk = true;
    strError = new String ();

    // -------------------------------------------
    // Attempt to close any necessary connections
    // -------------------------------------------
    if (! bSetConnection) {
      try {
        // Released with the same pool name and owner that were used in getConnection.
        if (conndbcenope != null)
          refPool.freeConnection ("dbcenope", "CENOPE_MET_PADICC_NUMERO_INDISP_N", conndbcenope);
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage () + "\r\n";
        bOk       = false;
      }

      // Cleared even if the release fails, so openConnections will ask the pool again.
      conndbcenope = null;
    }
    return bOk;
  }

  /**
   * Executes the directly executable SQL statements and stores their
   * results.
   *
   * @exception   GcqsQuerySystemException   If an error occurs in the ResultSet.
   */
  private boolean executeQuerys () throws GcqsQuerySystemException
  {
    try {
      Vector vResultSetAux   = null;
      Vector vResultSetQuery = null;

      vResultSetAux = new Vector (1);
      vResultSetQuery = new Vector (2);

      vResultSetQuery.add (0, "CENOPE_QRY_PADICC_NUMERO_INDISP_N");
      // The query runs here; failures are wrapped with -1 for SQL errors and -2 for any other
      // exception.
      vResultSetQuery.add (1, statement.executeQuery ());
      vResultSetAux.add (0, vResultSetQuery);
      // Replaced only after the query succeeds; on failure the previous results stay referenced.
      vResultSet = vResultSetAux;

      return true;
    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException (-1, sqlex.toString ());
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException (-2, ex.toString ());
    }
  }
}
