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

/** Executor for the nomination detail queries. */
public class CENSHP_NOM_NOMINATION_DETAIL
  implements IExecutorMethod
{
  /** Error message(s). */
  private String strError = null;

  /** The executor method name. */
  private String strMethodName = null;

  /** Method input arguments. */
  private Vector vArguments = null;

  /** Vector of Vector of results (Query name, 
    ResultSet object). */
  private Vector vResultSet = null;

  /** Database connection flag. True if the database connection
    has been set externally. */
  private boolean bSetConnection = false;

  /** Query 0. */
  private PreparedStatement psGeneral = null;

  /** Query 1. */
  private PreparedStatement psAmount = null;

  /** Query 2. */
  private PreparedStatement psLoadDelivery = null;

  /** Query 3. */
  private PreparedStatement psMaintenanceProgram = null;

  /** Query 4. */
  private PreparedStatement psAnnualProduction = null;

  /** Query 5. */
  private PreparedStatement psAnnualProductionByMonth = null;

  /** Pool from which the database connections will be obtained. */
  private Pool refPool = Pool.getInstance();

  /** Database connection. */
  private Connection conndbcenshp = null;

  /** Constructor. */
  public CENSHP_NOM_NOMINATION_DETAIL()
  {
  }

  /** Initialize the executor method.
    @param strMethod The executor method name.
    @param vArgumentValues Input arguments.
    @param lUserId Used for tracking.
    @param strUserName Used for tracking.
    @param lProfileId Used for tracking.
    @param strLanguage Used for tracking.
    @param strCountry Used for tracking.
    */
  public void init(String strMethod, Vector  vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    // The vector is kept by reference, not copied. Changes the caller makes before execute are
    // seen by the queries.
    vArguments = vArgumentValues;
  }
  
  /** Sets the DB Connection. Sets the bSetConnection flag to true.
    @param conn The DB Connection.
    */
  public  void  setConnection(Connection  conn)
  {
    if (conn != null)
    {
      // Any pooled connection is returned before the caller's connection is taken. After this the
      // flag stays true, so the class never fetches or frees a connection again. The caller owns
      // and closes it. A null argument is ignored and leaves the current connection in place.
      closeConnections();
      conndbcenshp = conn;
      bSetConnection = true;
    }
  }
  
  /** Returns the maximum number of records for all the queries.
    @return Vector of Integer objects with the maximum number of records
    for each query. The default value is zero.
    */
  public Vector  getMaxNumberOfRecords()
  {
    // There is one entry per query, in the same order as the result slots. Zero matches the
    // setMaxRows(0) calls in prepare, which place no limit on rows.
    Vector  vMaxNumberOfRecords = new Vector(6);
    vMaxNumberOfRecords.add( 0, new Integer(0));
    vMaxNumberOfRecords.add( 1, new Integer(0));
    vMaxNumberOfRecords.add( 2, new Integer(0));
    vMaxNumberOfRecords.add( 3, new Integer(0));
    vMaxNumberOfRecords.add( 4, new Integer(0));
    vMaxNumberOfRecords.add( 5, new Integer(0));
    return vMaxNumberOfRecords;
  }
    
  /** Return a ResultSet contained in vResultSet based on the 
    ResultSet name.
    @param strQueryName The ResultSet name.
    @return ResultSet object.
    @exception  NameNotFoundException  The ResultSet name does not exists 
    in vResultSet.
    */
  public ResultSet  getResultSet(String strQueryName)
  throws NameNotFoundException
  {
    if (strQueryName.equals("CENSHP_NOM_DETAIL_GENERAL"))
    {
      // This requires a completed execute, since vResultSet is null until then. Element 1 of each
      // slot is the ResultSet. Element 0 is the name.
      return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
    }
    else
    if (strQueryName.equals("CENSHP_NOM_DETAIL_AMOUNT"))
    {
      return (ResultSet) ((Vector)vResultSet.get(1)).get(1);
    }
    else
    if (strQueryName.equals("CENSHP_NOM_DETAIL_LOAD_DELIVERY"))
    {
      return (ResultSet) ((Vector)vResultSet.get(2)).get(1);
    }
    else
    if (strQueryName.equals("CENSHP_NOM_DETAIL_MAINTENANCE_PROGRAM"))
    {
      return (ResultSet) ((Vector)vResultSet.get(3)).get(1);
    }
    else
    if (strQueryName.equals("CENSHP_NOM_DETAIL_ANUAL_PRODUCTION"))
    {
      return (ResultSet) ((Vector)vResultSet.get(4)).get(1);
    }
    else
    if (strQueryName.equals("CENSHP_NOM_DETAIL_ANUAL_PRODUCTION_BY_MONTH"))
    {
      return (ResultSet) ((Vector)vResultSet.get(5)).get(1);
    }
    else
    {
      // Names are matched exactly and are case sensitive. Any other name fails with code 13.
      throw new NameNotFoundException(13L,strQueryName);
    }
  }
  
  /** Executes queries in a ResultSet non-scrollable read-only 
    mode.
    @return True if the execution was completed without errors.
    @exception GcqsQuerySystemException The arguments block and
    number of queries do not match.
    */
  public boolean execute()
  throws GcqsQuerySystemException
  {
    // Defaults to a forward-only cursor. All queries are read-only in every mode.
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /** Executes queries in a read-only mode with the given ResultSet type.
    @param nBrowseMode Indicates the ResultSet type.
    It uses the constants defined in the ResultSet interface class.
    One of:
    - TYPE_FORWARD_ONLY (default)
    - TYPE_SCROLL_INSENSITIVE
    - TYPE_SCROLL_SENSITIVE
    @return True if the execution was completed without errors.
    @exception GcqsQuerySystemException The arguments block and
    number of queries do not match.
    */
  public boolean execute(int nBrowseMode)
  throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      prepare(nBrowseMode);
      // This overload runs with the arguments stored by init. init, or the other execute overload,
      // must have set them first. It closes the previous statements first.
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
  		// GcqsQuerySystemException is rethrown above so its own code (6 or 1) reaches the caller.
  		// Only SQL errors are wrapped here with code -1.
  		throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  /** Executes queries in a ResultSet non-scrollable read-only 
    mode.
    @param strMethod The method that will execute all the querys.
    @param vArgumentsParam Vector of arguments for the querys. Each argument is 
    a Vector of arguments for a query.
    @return True if the execution was completed without errors.
    @exception GcqsQuerySystemException The arguments block and
    number of queries do not match.
    */
  public boolean execute(String strMethod, Vector  vArgumentsParam)
  throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }
  
  /** Executes queries in a read-only mode with the given ResultSet type.
    @param strMethod The method that will execute all the querys.
    @param vArgumentsParam Vector of arguments for the querys. Each argument is 
    a Vector of arguments for a query.
    @param nBrowseMode Indicates the ResultSet type.
    It uses the constants defined in the ResultSet interface class.
    One of:
    - TYPE_FORWARD_ONLY (default)
    - TYPE_SCROLL_INSENSITIVE
    - TYPE_SCROLL_SENSITIVE
    @return True if the execution was completed without errors.
    @exception GcqsQuerySystemException The arguments block and
    number of queries do not match.
    */
  public boolean execute(String strMethod, Vector  vArgumentsParam, int nBrowseMode)
  throws GcqsQuerySystemException
  {
    try 
    {
      // Closing the old statements also closes every ResultSet from the previous run, under JDBC
      // rules. It also returns a pooled connection, which prepare then fetches again. Callers must
      // finish reading earlier results before calling this.
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }
  
  /** Returns the queries results.
    @return Vector of Vectors of results (element 0 contains the 
    query name and element 1, the ResultSet object)
    */
  public Vector  getResults()
  {
    return vResultSet;
  }
  
  /** Frees the statements resources (connections and cursors).
    @exception SQLException An exception occurred while trying
    to free a statement.
    */
  public void  closeStatements()
  throws SQLException
  {
    // Each failed close below appends one line with the message, vendor code and SQLState. The
    // remaining statements are still closed.
    strError = new String();
    boolean bError = false;
    try 
    {
      if (psGeneral != null) 
        psGeneral.close();
    }
    catch (SQLException sqlex)
    {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    // The field is cleared even when close failed, so prepare always creates a fresh statement and
    // a repeated call does not close it twice.
    psGeneral = null;
    try 
    {
      if (psAmount != null) 
        psAmount.close();
    }
    catch (SQLException sqlex)
    {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psAmount = null;
    try 
    {
      if (psLoadDelivery != null) 
        psLoadDelivery.close();
    }
    catch (SQLException sqlex)
    {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psLoadDelivery = null;
    try 
    {
      if (psMaintenanceProgram != null) 
        psMaintenanceProgram.close();
    }
    catch (SQLException sqlex)
    {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psMaintenanceProgram = null;
    try 
    {
      if (psAnnualProduction != null) 
        psAnnualProduction.close();
    }
    catch (SQLException sqlex)
    {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psAnnualProduction = null;
    try 
    {
      if (psAnnualProductionByMonth != null) 
        psAnnualProductionByMonth.close();
    }
    catch (SQLException sqlex)
    {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psAnnualProductionByMonth = null;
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
  
  /** Create the PreparedStatement objects.
    @param nBrowseMode Indicates the ResultSet type.
    It uses the constants defined in the ResultSet interface class.
    One of:
    - TYPE_FORWARD_ONLY (default)
    - TYPE_SCROLL_INSENSITIVE
    - TYPE_SCROLL_SENSITIVE
    @exception SQLException An exception occurred while trying
    to open the connection or to create a PreparedStatement object.
    @exception GcqsQuerySystemException The arguments block and
    number of queries do not match.
    */
  private void  prepare(int nBrowseMode)
  throws SQLException, GcqsQuerySystemException
  {
    // Exactly six argument blocks are required, one per query, in the order 0 to 5 used by
    // executeQuerys and getResultSet. Each block must then hold exactly one value.
    if (vArguments.size() != 6)
    {
      throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
    }
    if (!(openConnections()))
    {
      throw new SQLException(strError);
    }
    // Query 0
    psGeneral = conndbcenshp.prepareStatement("SELECT N.COD_NOM , N.CLIENTE , N.COD_TIPO_NOM , TN.DESC_TIPO_NOM , N.ESTADO , "+
    "  \t N.FECHA_GENERACION , N.FECHA_INICIAL , N.FECHA_FINAL , "+
    "  \t TN.TIPO_PERIODO , TN.TIPO_PERIODO_DETALLE , "+
    "  \t N.OPTIMIST_LOCK "+
    "  FROM CENSHP_NOMINACION N , CENSHP_NOM_TIPO_NOMINACION TN "+
    "  WHERE N.COD_NOM = ? AND "+
    "  \t N.COD_TIPO_NOM = TN.COD_TIPO_NOM",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    // no limit on the number of records retrieved
    psGeneral.setMaxRows( 0);
    // Query 1
    psAmount = conndbcenshp.prepareStatement("SELECT F_LG , FECHA_HORA , round ( VOLUMEN ) VOLUMEN , round ( ENERGIA_MMBTU ) ENERGIA_MMBTU , round ( ENERGIA_KWH ) ENERGIA_KWH "+
    "  FROM CENSHP_NOM_LNG_FEEDGAS "+
    "  WHERE COD_NOM = ? "+
    "  ORDER BY F_LG , FECHA_HORA",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    // no limit on the number of records retrieved
    psAmount.setMaxRows( 0);
    // Query 2
    psLoadDelivery = conndbcenshp.prepareStatement("SELECT NC.ID_BUQUE , B.NOMBRE AS BUQUE_DESC , NC.FECHA_HORA , NC.PORCENTAJE_CARGA , "+
    "  \t NC.TERMINAL_DESCARGA AS ID_TERMINAL , TD.DESC_TERMINAL , "+
    "  \t round ( COOLDOWN ) COOLDOWN , UNIDAD_COOLDOWN , TIEMPO_CARGA , FECHA_48_INICIO , FECHA_48_FIN , "+
    "  \t round ( LNG_VOLUMEN ) LNG_VOLUMEN , round ( LNG_ENERGIA_MMBTU ) LNG_ENERGIA_MMBTU , round ( LNG_ENERGIA_KWH ) LNG_ENERGIA_KWH "+
    "  FROM CENSHP_NOM_CARGAS_BUQUES NC , CENSHP_BUQUE B , CENSHP_TERMINAL_DESCARGA TD "+
    "  WHERE COD_NOM = ? AND "+
    "  \t NC.ID_BUQUE = B.ID_INV_BUQUE AND "+
    "  \t NC.TERMINAL_DESCARGA = TD.ID_TERMINAL ( + ) "+
    "  ORDER BY NC.FECHA_HORA",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    // no limit on the number of records retrieved
    psLoadDelivery.setMaxRows( 0);
    // Query 3
    psMaintenanceProgram = conndbcenshp.prepareStatement("SELECT FECHA_INICIAL , FECHA_FINAL , ELEMENTO , DESCRIPCION "+
    "  FROM CENSHP_NOM_PROGRAMA_MTO "+
    "  WHERE COD_NOM = ? "+
    "  ORDER BY FECHA_INICIAL",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    // no limit on the number of records retrieved
    psMaintenanceProgram.setMaxRows( 0);
    // Query 4
    psAnnualProduction = conndbcenshp.prepareStatement("SELECT P.PROD_NOMINAL , P.PROD_PLANIFICADA , "+
    "  \t PC.ID_CLIENTE , PC.PORCENTAJE_PROD , PC.CAPACIDAD_NOMINAL , PC.SHARING "+
    "  FROM CENSHP_NOM_PRODUCCION P , CENSHP_NOM_PRODUCCION_CLIENTE PC "+
    "  WHERE P.COD_NOM = ? AND "+
    "  \t PC.COD_NOM ( + ) = P.COD_NOM "+
    "  ORDER BY PC.PORCENTAJE_PROD DESC",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    // no limit on the number of records retrieved
    psAnnualProduction.setMaxRows( 0);
    // Query 5
    psAnnualProductionByMonth = conndbcenshp.prepareStatement("SELECT FECHA_HORA, CAPACIDAD, ID_CLIENTE, PORCENTAJE "+
    "  FROM CENSHP_NOM_PRODUCCION_MES "+
    "  WHERE COD_NOM = ? "+
    "  ORDER BY FECHA_HORA",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    // no limit on the number of records retrieved
    psAnnualProductionByMonth.setMaxRows( 0);
  }    
  
  /** Abre la conexion a la base de datos.
    @return Devuelve true si la operacion fue exitosa.
    */
  private boolean  openConnections()
  {
    boolean bOk = true;
    strError = new String();
    // An externally set connection is neither fetched nor replaced here.
    if (!bSetConnection)
    {
      try 
      {
        // An already held pooled connection is reused, so repeated prepare calls without
        // closeStatements keep the same connection.
        if (conndbcenshp == null) 
          conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_NOM_NOMINATION_DETAIL");
      }
      catch (Exception excp)
      {
        // A pool failure is reported through strError. prepare turns this into an SQLException.
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }
  
  /** Cierra la conexion a la base de datos.
    @return Devuelve true si la operacion fue exitosa.
    */
  private boolean  closeConnections()
  {
    boolean bOk = true;
    strError = new String();
    // Only pooled connections are handed back. An external connection is left open and kept.
    if (!bSetConnection)
    {
      try 
      {
        if (conndbcenshp != null) 
          refPool.freeConnection("dbcenshp", "CENSHP_NOM_NOMINATION_DETAIL", conndbcenshp);
      }
      catch (Exception excp)
      {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // The reference is dropped even when freeConnection threw, so the next open asks the pool
      // again.
      conndbcenshp = null;
    }
    return bOk;
  }
  
  /** Executes all the prepared queries.
    @return True if the execution was completed wothout errors.
    */
  private boolean  executeQuerys()
  throws GcqsQuerySystemException
  {
    try
    {
      // Slot i holds a two-element Vector, (query name, ResultSet). The slot order must stay in
      // step with the indices in getResultSet and getMaxNumberOfRecords.
      Vector  vResultSetAux = new Vector(6);
      // Query 0 (CENSHP_NOM_DETAIL_GENERAL)
      Vector  vGeneralArgument = (Vector) vArguments.get(0);
      if (vGeneralArgument.size() != 1)
      {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      // The block's only value is bound as a String to the single placeholder, which matches
      // COD_NOM. The same applies to queries 1 to 5.
      psGeneral.setString( 1, (String)vGeneralArgument.get( 0));
      Vector  vResultSetGeneral = new Vector(2);
      vResultSetGeneral.add( 0, "CENSHP_NOM_DETAIL_GENERAL");
      // The ResultSet stays tied to its open statement and connection. It is released only by
      // closeStatements.
      vResultSetGeneral.add( 1, psGeneral.executeQuery());
      vResultSetAux.add( 0,vResultSetGeneral);
      
      // Query 1 (CENSHP_NOM_DETAIL_AMOUNT)
      Vector  vAmountArgument = (Vector) vArguments.get(1);
      if (vAmountArgument.size() != 1)
      {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      psAmount.setString( 1, (String)vAmountArgument.get( 0));
      Vector  vResultSetAmount = new Vector(2);
      vResultSetAmount.add( 0, "CENSHP_NOM_DETAIL_AMOUNT");
      vResultSetAmount.add( 1, psAmount.executeQuery());
      vResultSetAux.add( 1,vResultSetAmount);
      
      // Query 2 (CENSHP_NOM_DETAIL_LOAD_DELIVERY)
      Vector  vLoadDeliveryArgument = (Vector) vArguments.get(2);
      if (vLoadDeliveryArgument.size() != 1)
      {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      psLoadDelivery.setString( 1, (String)vLoadDeliveryArgument.get( 0));
      Vector  vResultSetLoadDelivery = new Vector(2);
      vResultSetLoadDelivery.add( 0, "CENSHP_NOM_DETAIL_LOAD_DELIVERY");
      vResultSetLoadDelivery.add( 1, psLoadDelivery.executeQuery());
      vResultSetAux.add( 2,vResultSetLoadDelivery);
      
      // Query 3 (CENSHP_NOM_DETAIL_MAINTENANCE_PROGRAM)
      Vector  vMaintenanceProgramArgument = (Vector) vArguments.get(3);
      if (vMaintenanceProgramArgument.size() != 1)
      {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      psMaintenanceProgram.setString( 1, (String)vMaintenanceProgramArgument.get( 0));
      Vector  vResultSetMaintenanceProgram = new Vector(2);
      vResultSetMaintenanceProgram.add( 0, "CENSHP_NOM_DETAIL_MAINTENANCE_PROGRAM");
      vResultSetMaintenanceProgram.add( 1, psMaintenanceProgram.executeQuery());
      vResultSetAux.add( 3,vResultSetMaintenanceProgram);
      
      // Query 4 (CENSHP_NOM_DETAIL_ANUAL_PRODUCTION)
      Vector  vAnnualProductionArgument = (Vector) vArguments.get(4);
      if (vAnnualProductionArgument.size() != 1)
      {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      psAnnualProduction.setString( 1, (String)vAnnualProductionArgument.get( 0));
      Vector  vResultSetAnnualProduction = new Vector(2);
      vResultSetAnnualProduction.add( 0, "CENSHP_NOM_DETAIL_ANUAL_PRODUCTION");
      vResultSetAnnualProduction.add( 1, psAnnualProduction.executeQuery());
      vResultSetAux.add( 4,vResultSetAnnualProduction);
      
      // Query 5 (CENSHP_NOM_DETAIL_ANUAL_PRODUCTION_BY_MONTH)
      Vector  vAnnualProductionByMonthArgument = (Vector) vArguments.get(5);
      if (vAnnualProductionByMonthArgument.size() != 1)
      {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      psAnnualProductionByMonth.setString( 1, (String)vAnnualProductionByMonthArgument.get( 0));
      Vector  vResultSetAnnualProductionByMonth = new Vector(2);
      vResultSetAnnualProductionByMonth.add( 0, "CENSHP_NOM_DETAIL_ANUAL_PRODUCTION_BY_MONTH");
      vResultSetAnnualProductionByMonth.add( 1, psAnnualProductionByMonth.executeQuery());
      vResultSetAux.add( 5,vResultSetAnnualProductionByMonth);
      
      // The results vector is replaced only after all six queries succeed. If any step throws,
      // getResults keeps returning the previous vector, or null if no run has completed.
      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1L,sqlex.toString());
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (Exception ex)
    {
      // Anything else is wrapped with code -2. This covers an argument block that is not a Vector,
      // or a value that is not a String.
      throw new GcqsQuerySystemException(-2L,ex.toString());
    }
  }
}
