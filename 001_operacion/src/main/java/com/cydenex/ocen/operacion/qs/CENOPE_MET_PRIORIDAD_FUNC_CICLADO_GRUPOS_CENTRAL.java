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
 * Query executor returning the functional priority and cycling of the
 * central's groups.
 */
public class CENOPE_MET_PRIORIDAD_FUNC_CICLADO_GRUPOS_CENTRAL implements IExecutorMethod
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

  /** The statement */
  private PreparedStatement statement = null;

  /** The connection pool instance */
  private Pool pool = Pool.getInstance();

  /** The current connection instance */
  private Connection dbConnection = null;

  /**
   * Default constructor
   */
  public CENOPE_MET_PRIORIDAD_FUNC_CICLADO_GRUPOS_CENTRAL() {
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
   *          Language (Not used)
   * @param strCountry
   *          User country (Not used)
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    this.strMethodName = strMethod;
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
    // A null connection is ignored and the current state is kept. closeConnections runs while
    // bSetConnection is still false, so a pooled connection held so far goes back to the pool
    // before it is replaced. The flag never returns to false, so this object never frees a
    // connection given here, and the caller keeps ownership of it.
    if (conn != null)
    {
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
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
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
    // Valid only after a successful execute, since vResultSet is null before it. Entry 0 is the
    // [query name, ResultSet] pair built in executeQuerys.
    if (strQueryName.equals("CENOPE_QRY_PRIORIDAD_FUNC_CICLADO_GRUPOS_CENTRAL"))
      return (ResultSet) ((Vector) this.vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13L, strQueryName);
  }

  /**
   * Executes the method with the arguments given in init.
   * 
   * @return TRUE when the query has been executed.
   * @exception GcqsQuerySystemException
   *              if the query can't be prepared or executed.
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
   * @return TRUE when the query has been executed.
   * @exception GcqsQuerySystemException
   *              if the query can't be prepared or executed.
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
   * @return TRUE when the query has been executed.
   * @exception GcqsQuerySystemException
   *              if the query can't be prepared or executed.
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
   * @return TRUE when the query has been executed.
   * @exception GcqsQuerySystemException
   *              if the query can't be prepared or executed.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Closing the statement also closes the ResultSet of the previous run. A pooled connection
      // is returned here and fetched again in prepare. If closing fails, the new method and
      // arguments are not stored and the error surfaces as code -1.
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
      if (statement != null)
        statement.close();
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", " + "Error code=" + sqlex.getErrorCode() + ", " + "State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    statement = null;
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

    // Check any number queries
    if (vArguments.size() != 1)
    {
      // Exactly one argument block is accepted, one per query of this method.
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }

    if (!openConnections())
    {
      // Error
      throw new SQLException(strError);
    }

    queryArgument = (Vector) vArguments.get(0); // Arguments of the query

    if (queryArgument.size() != 2)
    {
      // The block must hold exactly two values: the root element id and the all-elements flag.
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
    }

    arrayExpected = false; // Only used in catch for get recovery
    try
    {
      // Oracle hierarchical query. START WITH picks the element whose id is bound to the first
      // marker, and CONNECT BY PRIOR walks down to every descendant whose COD_FUNCIONAL_PADRE
      // equals its parent's COD_FUNCIONAL. Of those, only elements of the station type read from
      // CENBDT_GLOBAL_CTE are kept. When the second marker equals 1, the hierarchy filter is
      // bypassed and every row of CENOPE_PRIORI_FUNC_CICLA is returned. NUM_GRUPOS counts the
      // group-type elements whose parent is the row's element.
      queryStr = "select   ID_PRIORI_FUNC_CICLA AS ID_PRIORIDAD,   FEC_MODIF AS FECHA_MODIF,   OPTIMIST_LOCK,   ID_ELEMENTO AS ID_INSTALACION,   (select nom_funcional from cenbde_elementos where id_secuencial_elementos = CP.ID_ELEMENTO) AS DES_INSTALACION,   PRIORIDAD,   CICLADO,   MOTIVO,   (select count (*) from cenbde_elementos where cod_tipo_elemento = (select valor from cenbdt_global_cte where global_cte like 'OPE_group_net') and cod_funcional_padre = (select cod_funcional from cenbde_elementos where id_secuencial_elementos = CP.ID_ELEMENTO)) AS NUM_GRUPOS   from   CENOPE_PRIORI_FUNC_CICLA CP   where   CP.ID_ELEMENTO IN (SELECT id_secuencial_elementos FROM CENBDE_ELEMENTOS WHERE cod_tipo_elemento = (select valor from cenbdt_global_cte where global_cte like 'OPE_station_net') START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) OR ? = 1   order by des_instalacion";

      template = new PatternTemplateSQL(queryStr);
      // Set argument 0: root element of the hierarchy
      arrayExpected = false; // Only used in catch for get recovery
      // Both arguments must be Strings. arrayExpected is never true in this method, so a failed
      // cast here or below is reported as code 12.
      String strRootElement = (String) queryArgument.get(0);
      template.setArgument(0, "?", 1);

      // Set argument 1: 1 returns all elements
      arrayExpected = false; // Only used in catch for get recovery
      String strAllElements = (String) queryArgument.get(1);
      template.setArgument(1, "?", 1);

      try
      {
        statement = dbConnection.prepareStatement(template.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // 0 means no row limit, which matches the 0 reported by getMaxNumberOfRecords.
        statement.setMaxRows(0);
        // Indexes follow marker order in the SQL: 1 is the root element id and 2 is the
        // all-elements flag.
        statement.setString(1, strRootElement);
        statement.setString(2, strAllElements);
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
        // A held connection is reused, and the pool is asked only when none is held. The
        // connection stays held after execute because the returned ResultSet reads through it.
        // closeStatements gives it back.
        if (dbConnection == null)
          dbConnection = pool.getConnection("dbcenope", "CENOPE_MET_PRIORIDAD_FUNC_CICLADO_GRUPOS_CENTRAL");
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
          pool.freeConnection("dbcenope", "CENOPE_MET_PRIORIDAD_FUNC_CICLADO_GRUPOS_CENTRAL", dbConnection);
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

      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery;

      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PRIORIDAD_FUNC_CICLADO_GRUPOS_CENTRAL");
      vResultSetQuery.add(1, statement.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      // vResultSet is replaced only after the query ran, so a failed run leaves the previous
      // results in place.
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
