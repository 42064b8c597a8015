/*
 * Loads one concession's detail, its beneficiaries and its documents through three prepared
 * statements on one database connection, so that a caller can read the three result sets by query
 * name. Each execute closes the previous statements, prepares all three from the argument blocks,
 * runs them in order and stores a Vector of [name, ResultSet] pairs. The connection is taken from
 * and returned to the pool entry "dbcensap" unless setConnection supplied one, in which case this
 * class never opens or frees it. strError is shared by the open, close and prepare steps and holds
 * the text of the latest failure.
 */
package com.cydenex.ocen.sap.qs;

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

public class CENSAP_VC_CONCESIONES_DETALLE implements IExecutorMethod
{

  // Variables to log exceptions
  private String strError = null;

  // Method name
  private String strMethodName = null;
  // Arguments to the method
  private Vector vArguments = null;
  // The result of excecuting the method
  private Vector vResultSet = null;
  // Is connection set by caller ?
  private boolean bSetConnection = false;
  // Prepared SQL statements
  private PreparedStatement ps0 = null;
  private PreparedStatement ps1 = null;
  private PreparedStatement ps2 = null;
  // Variable to hold the connection pool manager
  private Pool refPool = Pool.getInstance();
  // Stores de database connections used
  private Connection conndbcensap = null;

  /**
   * Only the method name and argument blocks are kept; the user, profile and locale values are
   * dropped, and no connection is opened until execute.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId,
      String strUserName, long lProfileId, String strLanguage,
      String strCountry)
  {
    this.strMethodName = strMethod;
    this.vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    if (conn != null)
    {
      // Any connection this object took from the pool is handed back first. Once bSetConnection is
      // true, openConnections and closeConnections leave the caller's connection alone. A null
      // argument changes nothing.
      this.closeConnections();
      this.conndbcensap = conn;
      this.bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    // Three zero entries, one per query in result order, the same value each statement gets from
    // setMaxRows(0), which JDBC treats as no row limit.
    Vector vMaxNumberOfRecords = new Vector(3);
    vMaxNumberOfRecords.add(0, new Integer(0));
    vMaxNumberOfRecords.add(1, new Integer(0));
    vMaxNumberOfRecords.add(2, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // Each name maps to a fixed position in vResultSet, the order in which executeQuerys adds the
    // pairs, and element 1 of each pair is the ResultSet. The lookup needs a prior successful
    // execute, because vResultSet stays null until then. Any other name ends in
    // NameNotFoundException with code 13.
    if (strQueryName.equals("CENSAP_VC_CONCESIONES_DETALLE"))
    {
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    }
    else if (strQueryName.equals("CENSAP_VC_CONCESSION_BENEFICIARY"))
    {
      return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
    }
    else if (strQueryName.equals("CENSAP_VC_CONCESSION_DOCUMENT"))
    {
      return (ResultSet) ((Vector) vResultSet.get(2)).get(1);
    }

    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException
  {
    // nBrowseMode is passed to prepareStatement as the result set type, so forward-only is the
    // default here.
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {

    try
    {
      // Closing first also releases a pooled connection, so result sets from an earlier run can no
      // longer be read; prepare then opens a fresh connection.
      this.closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      // Argument errors keep their own codes, and only raw SQL failures are wrapped with code -1.
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam,
      int nBrowseMode) throws GcqsQuerySystemException
  {

    try
    {
      // Same flow as execute(int), except that the method name and argument blocks are replaced
      // after the old statements are closed and before preparing.
      this.closeStatements();
      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;
      this.prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  /**
   * Returns the field itself, so its result sets stay readable only until the next closeStatements
   * or execute.
   */
  public Vector getResults()
  {
    return this.vResultSet;
  }

  public void closeStatements() throws SQLException
  {
    this.strError = new String();
    boolean bError = false;

    // Each statement is closed in its own try, so one failure does not stop the others from
    // closing. Each field is nulled either way, and the messages accumulate in strError.
    try
    {
      if (this.ps0 != null)
        this.ps0.close();
    }
    catch (SQLException sqlex)
    {
      this.strError += "Msg=" + sqlex.getMessage() + ", Error code="
      + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    this.ps0 = null;
    try
    {
      if (this.ps1 != null)
        this.ps1.close();
    }
    catch (SQLException sqlex)
    {
      this.strError += "Msg=" + sqlex.getMessage() + ", Error code="
      + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    this.ps1 = null;
    try
    {
      if (this.ps2 != null)
        this.ps2.close();
    }
    catch (SQLException sqlex)
    {
      this.strError += "Msg=" + sqlex.getMessage() + ", Error code="
      + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    this.ps2 = null;
    // The connection is released even when a statement failed to close; either failure ends in
    // one SQLException, the statement messages ahead of the pool's.
    String strStmtError = this.strError;
    // closeConnections resets strError, which is why the statement messages were saved just before
    // this call.
    boolean bConnOk = this.closeConnections();
    this.strError = strStmtError + this.strError;
    if (bError == false)
    {
      if (bConnOk == true)
        return;
    }
    throw new SQLException(this.strError);
  }

  /**
   * ps0 and ps1 are prepared with their id placeholder left unbound for executeQuerys to fill. ps2
   * is bound in full here, because its IN list length depends on the array argument. The error
   * codes are 6 for a wrong block count, 1 for a wrong block 2 size, 19 for an empty array, and 11
   * or 12 for a value of the wrong type.
   */
  private void prepare(int nBrowseMode) throws SQLException,
  GcqsQuerySystemException
  {

    // Check iteration matches
    if (this.vArguments.size() != 3)
    {
      throw new GcqsQuerySystemException(6L,
      "Arguments blocks and number queries do not match");
    }

    // Get connections
    if (this.openConnections() == false)
    {
      // openConnections leaves the pool's message in strError, and execute wraps this SQLException
      // as code -1.
      throw new SQLException(this.strError);
    }


    // Generate SQLized query form
    this.ps0 = this.conndbcensap.prepareStatement(
    // Query SQL sentence
    "SELECT CONC.ID_NODE," +
    "   ELEM.NOM_FUNCIONAL," +
    "   CONC.ID_CONCESSION," +
    "   CONC.VALIDATE_DATE," +
    "   CONC.VOLUME_AVE," +
    "   CONC.VOLUME_MAX," +
    "   CONC.JUMP," +
    "   CONC.POWER_AVE_NOM," +
    "   CONC.POWER_CAN_PUB," +
    "   CONC.RATE_CAN_PUB," +
    "   CONC.EXEM_CAN_PUB," +
    "   CONC.POWER_CAN_PUB_ASIDE," +
    "   CONC.NOTE_CAN_PUB_ASIDE," +
    "   CONC.POWER_OUT_COAST," +
    "   CONC.RATE_OUT_COAST," +
    "   CONC.POWER_OUT_COAST_ASIDE," +
    "   CONC.NOTE_OUT_COAST_ASIDE," +
    "   CONC.POWER_OUT_BIM," +
    "   CONC.RATE_OUT_BIM," +
    "   CONC.POWER_OUT_BIM_ASIDE," +
    "   CONC.NOTE_OUT_BIM_ASIDE," +
    "   CONC.ADDITIONAL_REGIONAL," +
    "   CONC.PUMPING_ABSORPTION," +
    "   CONC.OPTIMIST_LOCK," +
    "   CONC.ID_SIZE," +
    "   CONC.SCADENZA_DATE," +
    "   CONC.YEAR_PUMPING_ABSORTION," +
    "   CONC.ID_MEASURE_PUMPING," +
    "   CONC.TIPOLOGIA," +
    "   CONC.NOTE_PUMPING_ABS," +
    "   CONC.NOTE_ADDITIONAL_REGIONAL," +
    "   CONC.POWER_ADD_REG_ASIDE," +
    "   CONC.UPDATE_PROGRAM" +
    "    FROM CENSAP_VC_CONCESSION CONC," +
    "    \t CENBDE_ELEMENTOS ELEM" +
    "    WHERE CONC.ID_CONCESSION = ?" +
    "    AND CONC.ID_NODE = ELEM.ID_SECUENCIAL_ELEMENTOS"
    , nBrowseMode, ResultSet.CONCUR_READ_ONLY
    );
    this.ps0.setMaxRows(0);
    // Generate SQLized query form
    this.ps1 = this.conndbcensap.prepareStatement
    (
    // Query SQL sentence
    "SELECT\tCONCBEN.TYPE_BENEFICIARY," +
    "   \t\tCONCBEN.BENEFICIARY," +
    "   \t\tCONCBEN.PERCENT," +
    "   \t\tCONCBEN.POWER," +
    "    \t\tCONCBEN.ID_CONCESSION_BENEFICIARY," +
    "   \t\tCONCBEN.OPTIMIST_LOCK," +
    "   \t\tTBEN.VISTA" +
    " \t\t    FROM CENSAP_VC_CONC_BENEFICIARY CONCBEN," +
    "    CENBDT_V_SAP_VC_TBENEFICIARY TBEN" +
    "    WHERE CONCBEN.ID_CONCESSION = ?" +
    "    AND CONCBEN.TYPE_BENEFICIARY = TBEN.CODIGO"
    , nBrowseMode, ResultSet.CONCUR_READ_ONLY
    );
    this.ps1.setMaxRows(0);
    // Extract the arguments needed to evaluate query 3
    Vector vQueryArgument = (Vector) this.vArguments.get(2);
    // Check the right number of arguments were received
    if (vQueryArgument.size() != 5)
    throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
    // Set before each cast, so that the catch can tell whether the failing value should have been
    // a String[] (code 11) or a String (code 12).
    boolean bArrayExpected = false;
    try

    {
      // Extract the argument values
      bArrayExpected = false;

      String strArg0 = (String) vQueryArgument.get(0);

      bArrayExpected = false;

      String strArg1 = (String) vQueryArgument.get(1);

      bArrayExpected = false;

      String strArg2 = (String) vQueryArgument.get(2);

      bArrayExpected = true;

      String[] astrArg3 = (String[]) vQueryArgument.get(3);
      // An empty array would leave the IN list with no placeholders, so it is refused with code
      // 19.
      if (astrArg3.length == 0)
      throw new GcqsQuerySystemException(19L , "Empty arrays not allowed");
      bArrayExpected = false;

      String strArg4 = (String) vQueryArgument.get(4);

      // Builds one placeholder per array element, so three values give "?, ?, ?".
      StringBuffer sbInList = new StringBuffer();
      for (int i = 0; i < astrArg3.length; i++)
      {
        if (i > 0)
          sbInList.append(", ");
        sbInList.append("?");
      }

      // Build the statement for query 3
      ps2 = this.conndbcensap.prepareStatement(
      "SELECT\tTYPE_ARG.DESCRIPCION AS ARG_DESCRIPCION," +
      "   \t\tTYPE_DOC.DESCRIPCION AS DOC_DESCRIPCION," +
      "   \t\tDOC.EMISSION_DATE," +
      "   \t\tDOC.NUM_DOCUMENT," +
      "   \t\tDOC.BENEFICIARY," +
      "   \t\tDOC.TYPE_BENEFICIARY," +
      "   \t\tTBEN.VISTA," +
      "   \t\tDOC.SIPAD_CODE, DOC.ID_DOCUMENT," +
      "   \t\tCONCDOC.ID_CONCESSION_DOCUMENT," +
      "   \t\tCONCDOC.OPTIMIST_LOCK" +
      "    FROM CENSAP_VC_CONCESSION_DOCUMENT CONCDOC," +
      "    \t CENSAP_VC_DOCUMENT DOC," +
      "   \t CENBDT_V_SAP_VC_TYPE_ARGUMENT TYPE_ARG," +
      "   \t CENBDT_V_SAP_VC_TYPE_DOCUMENT TYPE_DOC," +
      "   \t CENSAP_VC_DOCUMENT_ARG ARG," +
      "   \t CENBDT_V_SAP_VC_TBENEFICIARY TBEN" +
      "    WHERE CONCDOC.ID_DOCUMENT = DOC.ID_DOCUMENT" +
      "    AND CONCDOC.ID_CONCESSION = ?" +
      "    AND TYPE_ARG.CODIGO = ARG.TYPE_ARGUMENT" +
      "    AND TYPE_DOC.CODIGO = DOC.TYPE_DOCUMENT" +
      "    AND ARG.ID_DOCUMENT = DOC.ID_DOCUMENT" +
      "    AND TBEN.CODIGO (+) = DOC.TYPE_BENEFICIARY" +
      "    AND (DOC.ACTIVE = ? OR 0 = ? )" +
      "   AND (TYPE_ARG.CODIGO IN (" + sbInList.toString() + ") OR 0 = ? )" +
      "   ORDER BY TYPE_ARG.ORDEN, EMISSION_DATE"
      , nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      ps2.setMaxRows(0);
      // Set arguments
      int nParam = 1;
      // Placeholders are bound in SQL order: the concession id, DOC.ACTIVE, the first "0 = ?"
      // switch, the array values, then the second switch. A switch bound to a value equal to 0
      // makes its OR true, so that filter is skipped. With three array values the statement has 7
      // parameters, and strArg4 is bound at index 7.
      ps2.setString(nParam++, strArg0);
      ps2.setString(nParam++, strArg1);
      ps2.setString(nParam++, strArg2);
      for (int i = 0; i < astrArg3.length; i++)
      {
        ps2.setString(nParam++, astrArg3[i]);
      }
      ps2.setString(nParam++, strArg4);
    }
    catch (java.lang.ClassCastException ex)
    {
      throw new GcqsQuerySystemException
      ((bArrayExpected ? 11L : 12L),
      (bArrayExpected ? "An array value" : "A primitive value") +
      " was expected");
    }
  }

  /**
   * Returns false, with the cause in strError, when the pool throws. A caller-set connection, or
   * one already held, is reused without asking the pool.
   */
  private boolean openConnections()
  {
    boolean bOk = true;
    this.strError = new String();
    // Open the database connections if not set by caller of method
    if (this.bSetConnection == false)
    {
      try
      {
        if (this.conndbcensap == null)
        this.conndbcensap = refPool.getConnection
        ("dbcensap", "CENSAP_VC_CONCESIONES_DETALLE");
      }
      catch (Exception excp)
      {
        this.strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

    }
    return bOk;
  }

  /**
   * Clears strError on entry, so it reports only its own failure. The field is nulled even when
   * freeing fails, so the next openConnections asks the pool again.
   */
  private boolean closeConnections()
  {
    boolean bOk = true;
    this.strError = new String();
    // Free the connections
    if (this.bSetConnection == false)
    {
      try
      {
        if (this.conndbcensap != null)
        {
          this.refPool.freeConnection("dbcensap",
          "CENSAP_VC_CONCESIONES_DETALLE",
          this.conndbcensap);
        }
      }
      catch (Exception excp)
      {
        this.strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      this.conndbcensap = null;
    }
    return bOk;
  }

  /**
   * Binds the concession id for ps0 and ps1 and runs all three statements in order; ps2's
   * parameters were already bound in prepare.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException
  {

    try
    {
      // Create a list of all the result sets
      Vector vResultSetAux = new Vector(3);
      // Extract the arguments needed to evaluate query 1
      Vector vQueryArgument = (Vector) this.vArguments.get(0);
      // Blocks 0 and 1 must each hold exactly one String. It is read as a Double and truncated, so
      // "42.9" binds 42, while non-numeric text raises NumberFormatException, which ends up as
      // code -2.
      if (vQueryArgument.size() != 1)
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      // Get argument 0 for query 1
      this.ps0.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
      // Set the query name and the result set
      Vector vResultSetQuery = new Vector(2);
      // Set the set name
      vResultSetQuery.add(0, "CENSAP_VC_CONCESIONES_DETALLE");
      // And the result set
      vResultSetQuery.add(1, this.ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      // Extract the arguments needed to evaluate query 2
      Vector vQueryArgument1 = (Vector) this.vArguments.get(1);
      if (vQueryArgument1.size() != 1)
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      // Get argument 0 for query 2
      this.ps1.setLong(1, new Double((String) vQueryArgument1.get(0)).longValue());
      // Set the query name and the result set
      Vector vResultSetQuery1 = new Vector(2);
      // Set the set name
      vResultSetQuery1.add(0, "CENSAP_VC_CONCESSION_BENEFICIARY");
      // And the result set
      vResultSetQuery1.add(1, this.ps1.executeQuery());
      vResultSetAux.add(1, vResultSetQuery1);
      // Set the query name and the result set
      Vector vResultSetQuery2 = new Vector(2);
      // Set the set name
      vResultSetQuery2.add(0, "CENSAP_VC_CONCESSION_DOCUMENT");
      // And the result set
      vResultSetQuery2.add(1, this.ps2.executeQuery());
      vResultSetAux.add(2, vResultSetQuery2);
      // The list is built in a local and assigned only after all three queries have run, so a
      // failure part way through leaves vResultSet unchanged.
      this.vResultSet = vResultSetAux;
    }
    catch (SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (Exception ex)
    {
      // Failures other than SQL ones, such as a non-String id in blocks 0 or 1, are reported here
      // as code -2.
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
    return true;
  }
}
