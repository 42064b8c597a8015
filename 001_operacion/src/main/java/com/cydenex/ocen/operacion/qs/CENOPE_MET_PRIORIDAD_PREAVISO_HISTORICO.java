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

/**
 * Query executor returning the history of priorities and pre-notices of the
 * central's groups.
 */
public class CENOPE_MET_PRIORIDAD_PREAVISO_HISTORICO implements IExecutorMethod
{
  /** Contains error messages */
  private String strError = null;

  /** The method name */
  private String strMethodName = null;

  /** A vector with pattern block to execute of method. */
  private Vector vArguments = null;

  /** A vector with results */
  private Vector vResultSet = null;

  /** If connection set flag */
  private boolean bSetConnection = false;

  /** The user language in upper case */
  private String strLanguageUser = null;

  /** The statement of the priority history query */
  private PreparedStatement statement = null;

  /** The statement of the pre-notice history query */
  private PreparedStatement statementPreaviso = null;

  /** The connection pool instance */
  private Pool pool = Pool.getInstance();

  /** The current connection instance */
  private Connection dbConnection = null;

  /**
   * Default constructor
   */
  public CENOPE_MET_PRIORIDAD_PREAVISO_HISTORICO() {
  }

  /**
   * Init. Method should be called if setConnection isn't used.
   * 
   * @param strMethod
   *          Method name.
   * @param vArgumentValues
   *          Pattern block Vector.
   * @param lUserId
   *          User id (Not used)
   * @param strUserName
   *          User name (Not used)
   * @param lProfileId
   *          Profile id (Not used)
   * @param strLanguage
   *          Language
   * @param strCountry
   *          User country (Not used)
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    this.strMethodName = strMethod;
    // strLanguage must not be null. It is stored upper case, so "es" becomes "ES".
    this.strLanguageUser = strLanguage.toUpperCase();
    this.vArguments = vArgumentValues;
  }

  /**
   * Set connection to use. Other way you should use an init previously
   * execute method call
   * 
   * @param conn
   *          The connection.
   */
  public void setConnection(Connection conn)
  {
    if (conn != null)
    {
      // A null connection is ignored. closeConnections runs while bSetConnection is still false,
      // so a pooled connection goes back to the pool first. Afterwards this object never frees the
      // given connection, and the caller owns it.
      closeConnections(); // Ensure old connections are closed
      dbConnection = conn;
      bSetConnection = true;
    }
  }

  /**
   * Returns a list with the maximum number of records for each resultset
   * returned by the method. If a resultset is not limited in number of
   * records the value will be 0
   * 
   * @return A Vector with the maximum number of records for each resultset
   *         (Integer instances), if a resultset is not limited in number
   *         of records the value will be 0
   */
  public Vector getMaxNumberOfRecords()
  {
    // There is one entry per query, both 0 (unlimited), matching setMaxRows(0). The row cap is
    // applied by the ROWNUM condition in the SQL instead.
    Vector vMaxNumberOfRecords = new Vector(2);
    vMaxNumberOfRecords.add(0, new Integer(0));
    vMaxNumberOfRecords.add(1, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Get a specific resultset
   * 
   * @param strQueryName
   *          The query name
   * @return The resultset correspondent to queryname
   * @exception NameNotFoundException
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // Index 0 holds the priority history and index 1 the pre-notice history, matching the order
    // built in executeQuerys. Valid only after a successful execute.
    if (strQueryName.equals("CENOPE_QRY_PRIORIDAD_FUNC_CICLADO_GRUPOS_CENTRAL_H"))
      return (ResultSet) ((Vector) this.vResultSet.get(0)).get(1);
    else if (strQueryName.equals("CENOPE_QRY_PREAVISO_GRUPOS_CENTRAL_H"))
      return (ResultSet) ((Vector) this.vResultSet.get(1)).get(1);
    else
      throw new NameNotFoundException(13L, strQueryName);
  }

  /**
   * Executes the method with the arguments given in init.
   * 
   * @return TRUE when the queries have been executed.
   * @exception GcqsQuerySystemException
   *              if the queries can't be prepared or executed.
   */
  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Executes the method with the arguments given in init.
   * 
   * @param nBrowseMode
   *          Browsing mode of the resultset.
   * @return TRUE when the queries have been executed.
   * @exception GcqsQuerySystemException
   *              if the queries can't be prepared or executed.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      prepare(nBrowseMode); // May throw an exception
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
   * Executes the method with the arguments passed, closing the previous
   * statements first.
   * 
   * @param strMethod
   *          Name of method to execute
   * @param vArgumentsParam
   *          Pattern block Vector.
   * @return TRUE when the queries have been executed.
   * @exception GcqsQuerySystemException
   *              if the queries can't be prepared or executed.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Executes the method with the arguments passed, closing the previous
   * statements first.
   * 
   * @param strMethod
   *          Name of method to execute
   * @param vArgumentsParam
   *          Pattern block Vector.
   * @param nBrowseMode
   *          Browsing mode of the resultset. The default value is
   *          ResultSet.TYPE_FORWARD_ONLY.
   * @return TRUE when the queries have been executed.
   * @exception GcqsQuerySystemException
   *              if the queries can't be prepared or executed.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // This closes both statements, and with them both ResultSets of the previous run, and
      // returns a pooled connection that prepare fetches again.
      closeStatements();
      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;
      prepare(nBrowseMode); // May throw an exception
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
   * Get all results values. Each element is a Vector holding the query name
   * and its ResultSet.
   * 
   * @return fetched values of query system
   */
  public Vector getResults()
  {
    return this.vResultSet;
  }

  /**
   * Close all the statements
   * 
   * @exception SQLException
   *              if can't close any statement or connection
   */
  public void closeStatements() throws SQLException
  {
    strError = new String();
    boolean bError = false;
    try
    {
      // Each statement is closed in its own try, so a failure on this one still lets the second be
      // closed. Both fields are nulled either way.
      if (statement != null)
        statement.close();
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", " + "Error code=" + sqlex.getErrorCode() + ", " + "State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    statement = null;
    try
    {
      if (statementPreaviso != null)
        statementPreaviso.close();
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", " + "Error code=" + sqlex.getErrorCode() + ", " + "State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    statementPreaviso = null;
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
    {
      throw new SQLException(strError);
    }
  }

  /**
   * 
   * Fills information of all resultset parameters.
   * 
   * @param nBrowseMode
   *          Browsing mode of the resultset.
   * @exception SQLException
   *              if an error has been detected on the database
   * @exception GcqsQuerySystemException
   *              if a non database related error aroused
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    Vector queryArgument; // Query arguments
    PatternTemplateSQL template; // Template to use
    boolean arrayExpected; // Control what data type is expected
    String queryStr = null; // Query string
    String[] elementIds; // Element ids of the current query
    String startFlag; // Start date filter flag
    String startDate; // Start date
    String endFlag; // End date filter flag
    String endDate; // End date

    // Check any number queries
    if (vArguments.size() != 2)
    {
      // Two blocks are required: block 0 for the priority history query and block 1 for the
      // pre-notice history query.
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }

    if (!openConnections())
    {
      // Error
      throw new SQLException(strError);
    }

    // The markers appear in this order: the IN list of element ids, start flag, start date, end
    // flag, end date. The cap applies after ORDER BY, so the first rows in that order are kept.
    // With the constant set to 100, up to 101 rows come back.
    queryStr = "select * from (select   ID_PRIORI_FUNC_CICLA_H AS ID_PRIORIDAD,   FEC_MODIF AS FECHA_MODIF,   OPTIMIST_LOCK,   ID_ELEMENTO AS ID_INSTALACION,   (select nom_funcional from cenbde_elementos where id_secuencial_elementos = CP.ID_ELEMENTO) AS DES_INSTALACION,   PRIORIDAD,   CICLADO,   MOTIVO,   (select count (*) from cenbde_elementos where cod_tipo_elemento =   (select valor from cenbdt_global_cte where global_cte like 'OPE_group_net')   and cod_funcional_padre = (select cod_funcional from cenbde_elementos where id_secuencial_elementos = CP.ID_ELEMENTO)) AS NUM_GRUPOS   from   CENOPE_PRIORI_FUNC_CICLA_H CP   where   CP.ID_ELEMENTO IN (? )   AND (? = 0 OR (CP.FEC_MODIF >= ? ))   AND (? = 0 OR (CP.FEC_MODIF <= ? ))   order by des_instalacion, FECHA_MODIF DESC) WHERE ROWNUM <= (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_rela_max_register_filter_priorizacion_preaviso_h') + 1";

    queryStr = this.replaceLanguage(queryStr, "LAN_i18N", this.strLanguageUser);

    queryArgument = (Vector) vArguments.get(0); // Arguments of the first query

    if (queryArgument.size() != 5)
    {
      // Each block holds five values: the id array, start flag, start date, end flag and end date.
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
    }

    arrayExpected = false; // Only used in catch for get recovery
    try
    {
      // arrayExpected is true only around the cast of argument 0. A value that is not a String[]
      // there reports code 11, and any other failed cast reports code 12.
      template = new PatternTemplateSQL(queryStr);
      // Set argument 0: element ids
      arrayExpected = true; // Only used in catch for get recovery
      // Fill in statement array
      elementIds = (String[]) queryArgument.get(0);
      // IN () with no values is not valid SQL, so an empty id array is rejected with code 19
      // before any statement is prepared.
      if (elementIds.length == 0)
      {
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
      }
      // One marker is added per id. With 3 ids, the IN list takes markers 1 to 3 and the flags and
      // dates take 4 to 7.
      template.setArgumentArray(0, parameterMarkers(elementIds.length), 1);

      // Set argument 1: 0 disables the start date filter
      arrayExpected = false; // Only used in catch for get recovery
      startFlag = (String) queryArgument.get(1);
      template.setArgument(1, "?", 1);

      // Set argument 2: start date
      arrayExpected = false; // Only used in catch for get recovery
      startDate = (String) queryArgument.get(2);
      // The date string is converted by TO_DATE in the SQL, so it must match the format given
      // here. The marker is bound even when its flag disables the filter.
      template.setArgument(2, "TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???')", 1);

      // Set argument 3: 0 disables the end date filter
      arrayExpected = false; // Only used in catch for get recovery
      endFlag = (String) queryArgument.get(3);
      template.setArgument(3, "?", 1);

      // Set argument 4: end date
      arrayExpected = false; // Only used in catch for get recovery
      endDate = (String) queryArgument.get(4);
      template.setArgument(4, "TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???')", 1);

      try
      {
        statement = dbConnection.prepareStatement(template.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        statement.setMaxRows(0);
        // bindArguments relies on the marker order of the completed template.
        bindArguments(statement, elementIds, startFlag, startDate, endFlag, endDate);
      }
      catch (NotEnoughArgumentsException notEnoughException)
      {
        throw new SQLException(notEnoughException.toString()); // Ambiguous
        // message
      }
    }
    catch (ClassCastException ex)
    {
      throw new GcqsQuerySystemException(arrayExpected ? 11L : 12L,
          (arrayExpected ? "An array value" : "A primitive value") + " was expected");
    }

    // This uses the same argument layout and filters as the priority query, but its block is
    // checked and bound on its own, so the two queries may get different ids and dates. Rows are
    // also sorted by group.
    queryStr = "select * from (select   ID_PREAVISO_GRUPOS_H AS ID_PREAVISO,   FEC_MODIF AS FECHA_MODIF,   OPTIMIST_LOCK,   ID_ELEMENTO AS ID_INSTALACION,   (select nom_funcional from cenbde_elementos where id_secuencial_elementos = CP.ID_ELEMENTO) AS DES_INSTALACION,   GRUPO,   PREAVISO,   MOTIVO   from   CENOPE_PREAVISO_GRUPOS_H CP   where   CP.ID_ELEMENTO IN (? )   AND (? = 0 OR (CP.FEC_MODIF >= ? ))   AND (? = 0 OR (CP.FEC_MODIF <= ? ))   order by des_instalacion, grupo, FECHA_MODIF DESC) WHERE ROWNUM <= (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_rela_max_register_filter_priorizacion_preaviso_h') + 1";

    queryStr = this.replaceLanguage(queryStr, "LAN_i18N", this.strLanguageUser);

    queryArgument = (Vector) vArguments.get(1); // Arguments of the second query

    if (queryArgument.size() != 5)
    {
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
    }

    arrayExpected = false; // Only used in catch for get recovery
    try
    {
      template = new PatternTemplateSQL(queryStr);
      // Set argument 0: element ids
      arrayExpected = true; // Only used in catch for get recovery
      // Fill in statement array
      elementIds = (String[]) queryArgument.get(0);
      if (elementIds.length == 0)
      {
        throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
      }
      template.setArgumentArray(0, parameterMarkers(elementIds.length), 1);

      // Set argument 1: 0 disables the start date filter
      arrayExpected = false; // Only used in catch for get recovery
      startFlag = (String) queryArgument.get(1);
      template.setArgument(1, "?", 1);

      // Set argument 2: start date
      arrayExpected = false; // Only used in catch for get recovery
      startDate = (String) queryArgument.get(2);
      template.setArgument(2, "TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???')", 1);

      // Set argument 3: 0 disables the end date filter
      arrayExpected = false; // Only used in catch for get recovery
      endFlag = (String) queryArgument.get(3);
      template.setArgument(3, "?", 1);

      // Set argument 4: end date
      arrayExpected = false; // Only used in catch for get recovery
      endDate = (String) queryArgument.get(4);
      template.setArgument(4, "TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???')", 1);

      try
      {
        statementPreaviso = dbConnection.prepareStatement(template.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        statementPreaviso.setMaxRows(0);
        bindArguments(statementPreaviso, elementIds, startFlag, startDate, endFlag, endDate);
      }
      catch (NotEnoughArgumentsException notEnoughException)
      {
        throw new SQLException(notEnoughException.toString()); // Ambiguous
        // message
      }
    }
    catch (ClassCastException ex)
    {
      throw new GcqsQuerySystemException(arrayExpected ? 11L : 12L,
          (arrayExpected ? "An array value" : "A primitive value") + " was expected");
    }

  }

  /**
   * Builds an array of JDBC parameter markers.
   * 
   * @param count
   *          Number of markers
   * @return Array holding <tt>count</tt> markers
   */
  private static String[] parameterMarkers(int count)
  {
    String[] markers = new String[count];
    for (int i = 0; i < count; i++)
    {
      markers[i] = "?";
    }
    return markers;
  }

  /**
   * Binds the history query arguments to the statement in marker order.
   * 
   * @param ps
   *          The statement
   * @param elementIds
   *          Element ids
   * @param startFlag
   *          Start date filter flag
   * @param startDate
   *          Start date
   * @param endFlag
   *          End date filter flag
   * @param endDate
   *          End date
   * @exception SQLException
   *              if a value can't be bound
   */
  private static void bindArguments(PreparedStatement ps, String[] elementIds, String startFlag, String startDate, String endFlag, String endDate) throws SQLException
  {
    // JDBC indexes start at 1. The ids fill the first positions, then the four filter values
    // follow in the order their markers appear. With two ids, positions 1 and 2 are ids, 3 is the
    // start flag, 4 the start date, 5 the end flag and 6 the end date.
    int idx = 1;
    for (int i = 0; i < elementIds.length; i++)
    {
      ps.setString(idx++, elementIds[i]);
    }
    ps.setString(idx++, startFlag);
    ps.setString(idx++, startDate);
    ps.setString(idx++, endFlag);
    ps.setString(idx, endDate);
  }

  /**
   * Replace in an 'input' string each instance of old pattern for a new
   * pattern
   * 
   * @param input
   *          String. The string with pattern to replace
   * @param oldPattern
   *          String. Substring to replace
   * @param newPattern
   *          String. New substring for the old pattern
   * @return <tt>input</tt> with substring replaced
   */
  public static String replaceLanguage(String input, String oldPattern, String newPattern)
  {
    // If there aren't old patterns, its OK
    if (oldPattern.equals(""))
    {
      // indexOf of an empty string always matches at startIdx without advancing, so the loop below
      // would never end.
      return input;
    }

    // Example: replacing "LAN_i18N" by "ES" in "A_LAN_i18N_B" gives "A_ES_B". Matches are replaced
    // left to right without overlap, so replacing "aa" by "b" in "aaa" gives "ba".
    StringBuffer result = new StringBuffer();
    // Index of the last and found oldPattern on the string
    int startIdx = 0;
    int idxOld = 0;

    // While oldPattern is found on string
    while ((idxOld = input.indexOf(oldPattern, startIdx)) >= 0)
    {
      // Add string before old pattern and a new pattern
      result.append(input.substring(startIdx, idxOld));
      result.append(newPattern);
      // Point to the next char of the pattern
      startIdx = idxOld + oldPattern.length();
    }

    // Concat the last part of the input
    result.append(input.substring(startIdx));

    // Return it as a string
    return result.toString();
  }

  /**
   * Open all connections if not set
   * 
   * @return TRUE if all connections opened correctly, otherwise return FALSE
   *         and fill strError message
   */
  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();

    if (!bSetConnection)
    {
      try
      {
        // A held connection is reused, and the pool is asked only when none is held. It stays held
        // after execute because the returned ResultSets read through it.
        if (dbConnection == null)
          dbConnection = pool.getConnection("dbcenope", "CENOPE_MET_PRIORIDAD_PREAVISO_HISTORICO");
      }
      catch (Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  /**
   * Close all connections if not set
   * 
   * @return TRUE if all connections closed without problems, otherwise
   *         return FALSE and fill strError message
   */
  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();

    if (!bSetConnection)
    {
      try
      {
        if (dbConnection != null)
          pool.freeConnection("dbcenope", "CENOPE_MET_PRIORIDAD_PREAVISO_HISTORICO", dbConnection);
      }
      catch (Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      dbConnection = null;
    }
    return bOk;
  }

  /**
   * Execute querys.
   * 
   * @return TRUE if executed correctly.
   * @exception GcqsQuerySystemException
   *              if cant execute all querys
   */
  private boolean executeQuerys() throws GcqsQuerySystemException
  {

    try
    {

      Vector vResultSetAux = new Vector(2);
      Vector vResultSetQuery;

      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PRIORIDAD_FUNC_CICLADO_GRUPOS_CENTRAL_H");
      vResultSetQuery.add(1, statement.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PREAVISO_GRUPOS_CENTRAL_H");
      // This runs only after the first query returned. If it fails, vResultSet keeps the previous
      // run's results and the first ResultSet stays open until closeStatements.
      vResultSetQuery.add(1, statementPreaviso.executeQuery());
      vResultSetAux.add(1, vResultSetQuery);

      this.vResultSet = vResultSetAux;
    }
    catch (SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }

    return true;
  }

} /* End of class definition */
