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

/**
 * Metodo : CENSHP_LD_COMPONENT_MEASURES
 */
public class CENSHP_LD_COMPONENT_MEASURES implements IExecutorMethod
{
  /* Error codes */
  public static final long ERROR_ARGUMENT_VALUE = 1L;
  public static final long ERROR_ARRAY_VALUE = 11L;         //Argument was expected to be an array
  public static final long ERROR_PRIMITIVE_VALUE = 12L;     //Argument was expected not to be an array
  public static final long ERROR_ILLEGAL_ARRAY = 19L;       //An array value was empty (not allowed)
  public static final long ERROR_NAME_NOT_FOUND = 13L;
  
  /* Instance variables */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * True once setConnection installed a caller's connection. From then on the pool helpers never
   * obtain or release conndbcenshp, and the caller owns it.
   */
  private boolean bSetConnection = false;
  
  /**
   * ps0 serves CENSHP_LD_COMPONENT_MEASURES and ps1 serves CENSHP_PRECISION_UNIT. prepare rebuilds
   * both with one placeholder per value in their argument array.
   */
  private PreparedStatement ps0 = null;
  private PreparedStatement ps1 = null;

  private Pool refPool = Pool.getInstance();
  /**
   * Taken lazily from the pool under dbcenshp, or the connection supplied to setConnection.
   */
  private Connection conndbcenshp = null;

  /**
   * Constructor.
   */  
  public CENSHP_LD_COMPONENT_MEASURES()
  {
  }

  /**
   * init: inicializa el metodo.
   *
   * @param       strMethod
   * Nombre del metodo
   *
   * @param       vArgumentValues
   * Los valores de los bloques de argumentos 
   */
  public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    this.strMethodName = strMethod;
    this.vArguments = vArgumentValues;
  }
  
  /**
   * setConnection: conexion
   *
   * @param       conn
   * Conexi&oacute;n
   *
   */
  public void setConnection (Connection conn)
  {
    // A null connection is ignored and the current state is kept.
    if (conn != null)
    {
      // Returns a connection borrowed from the pool before it is overwritten. This does nothing
      // once bSetConnection is true.
      closeConnections ();
      conndbcenshp = conn;
      bSetConnection = true;
    }
  }
  
  /**
   * getMaxNumberOfRecords : Devuelve el numero maximo de records para cada query
   * contenida el metodo.
   *
   * @return     
   * Un vector con el numero maximo de registros para cada query
   *
   * @see isf.domain.gcqs.IExecutorMethod
   */
  public Vector  getMaxNumberOfRecords() 
  {
    // Two entries, one per query, in getResults order. Both are 0, matching setMaxRows (0) in
    // prepare.
    Vector vMaxNumberOfRecords = new Vector (2);
    
    vMaxNumberOfRecords.add (0, new Integer (0));
    vMaxNumberOfRecords.add (1, new Integer (0));
    return (vMaxNumberOfRecords);
  }
  
  /**
   * getResultSet: devuelve un ResultSet para el nombre de query especificado.
   * Si la query no pertenece al metodo, una exception sera lanzada.
   *
   * @param       strQueryName
   * Nombre de la query
   *
   * @return      
   * Java.sql.ResultSet
   *
   * @exception   NameNotFoundException
   * La query no existe o no pertenece al metodo
   *
   * @see isf.domain.gcqs.IExecutorMethod
   * @see NameNotFoundException
   */
  public ResultSet getResultSet (String strQueryName) throws NameNotFoundException
  {
    java.sql.ResultSet rsResultSet = null;
    
    // Precondition: execute has succeeded, since vResultSet is null until then. strQueryName must
    // not be null.
    if (strQueryName.equals ("CENSHP_LD_COMPONENT_MEASURES")) {
        rsResultSet = (ResultSet) ((Vector)vResultSet.get (0)).get (1);
    } else
    if (strQueryName.equals ("CENSHP_PRECISION_UNIT")) {
        // Index 1 holds CENSHP_PRECISION_UNIT because executeQuerys adds it second.
        rsResultSet = (ResultSet) ((Vector)vResultSet.get (1)).get (1);
    } else
    {
      throw (new NameNotFoundException (ERROR_NAME_NOT_FOUND, strQueryName));
    }
    
    return (rsResultSet);
  }
  
  /**
   * execute.
   * Ejecuta el metodo. Equivale a llamar a <I>execute (ResultSet.TYPE_FORWARD_ONLY) </I>.
   *
   * @return      
   * true si el metodo se ejecuto con exito, false en caso contrario
   *
   * @exception   GcqsQuerySystemException
   * Error en la tarea
   *
   * @see isf.domain.gcqs.IExecutorMethod
   */
  public boolean execute () throws GcqsQuerySystemException
  {
    return (execute (ResultSet.TYPE_FORWARD_ONLY));
  }

  /**
   * execute (int nBrowseMode)
   * Ejecuta el metodo.
   *
   * @return      
   * true si el metodo se ejecuto con exito, false en caso contrario
   *
   * @exception   GcqsQuerySystemException
   * Error en la tarea
   *
   * @see isf.domain.gcqs.IExecutorMethod
   */
  public boolean execute (int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements ();
      prepare (nBrowseMode);
      return (executeQuerys () );
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException (-1L, ex.toString());
    }
  }

  /**
   * execute (String strMethod, Vector vArgumentsParam)
   * Ejecuta el metodo. Equivale a llamar a <I>execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY)</I>.
   *
   * @param        strMethod
   * Metodo a ejecutar
   *
   * @param        vArgumentsParam
   * Vector que contiene los valores de los argumentos del metodo
   *
   * @return      
   * true si el metodo se ejecuto con exito, false en caso contrario
   *
   * @exception   GcqsQuerySystemException
   * Error en la tarea
   *
   * @see isf.domain.gcqs.IExecutorMethod
   */
  public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return (execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
  }

  /**
   * execute (String strMethod, Vector vArgumentsParam, int nBrowseMode)
   * Ejecuta el metodo. 
   *
   * @return      
   * true si el metodo se ejecuto con exito, false en caso contrario
   *
   * @param        strMethod
   * Metodo a ejecutar
   *
   * @param        vArgumentsParam
   * Vector que contiene los valores de los argumentos del metodo
   *
   * @param        nBrowseMode
   * Modo de recorrido del ResultSet
   *
   * @exception   GcqsQuerySystemException
   * Error en la tarea
   *
   * @see isf.domain.gcqs.IExecutorMethod
   */
  public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Closing the previous statements also closes the ResultSets they returned and frees the
      // pool connection, which prepare takes again.
      closeStatements ();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare (nBrowseMode);
      return (executeQuerys () );
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException (-1L, ex.toString());
    }
  }
  
  /**
   * getResults: Devuelve un Vector con todos los ResultSet ejecutados dentro de este
   * metodo.
   *
   * @return
   * Vector of Vector.  Each of its elements is a Vector with 2 values:
   * <PRE>
   *	  - The query name
   *	  - The query associated ResultSet
   * </PRE>
   *
   * @see isf.domain.gcqs.IExecutorMethod
   */
  public Vector getResults ()
  {
    return (vResultSet);
  }

  /**
   * closeStatements: cierra los preparedstatement y libera las conexiones
   *
   */
  public void closeStatements () throws SQLException
  {
    boolean bError = false;
    strError = new String ();

    try
    {
      // Each statement is closed in its own try, so a failure on ps0 still lets ps1 be closed.
      // Messages accumulate in strError.
      if (ps0 != null)
        ps0.close ();
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage()+ ", Error code=" +  sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps0 = null;

    try
    {
      if (ps1 != null)
        ps1.close ();
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage()+ ", Error code=" +  sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps1 = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections ();
    strError = strStmtError + strError;
    if (bError || ! bConnOk)
      throw new SQLException (strError);
  }

  /**
   * prepare: carga los statements
   *
   */
  private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    Vector vQueryArgument = null;
    boolean bArrayExpected = false;

    // Two queries, so exactly two argument blocks: block 0 for the F_LNG_BOIL filter and block 1
    // for the ID_PREC filter. Any other count gives code 6.
    if (vArguments.size () != 2)
    {
      throw new GcqsQuerySystemException (6L, "Arguments blocks and number queries do not match");
    }

    if (! openConnections () )
    {
      throw new SQLException (strError);
    }

    /* ****************************************************
    * prepare Query 0: CENSHP_LD_COMPONENT_MEASURES
    * **************************************************** */
    vQueryArgument = (Vector)vArguments.get(0);

    // Each block holds a single value, which is itself a String array listing the IN values.
    if (vQueryArgument.size () != 1)
    {
      throw new GcqsQuerySystemException (ERROR_ARGUMENT_VALUE, "Invalid number of arguments");
    }

    try
    {
      String[] astrValues0 = null;

      // Set before the cast, so a value that is not a String array is reported with
      // ERROR_ARRAY_VALUE.
      bArrayExpected = true;
      astrValues0 = (String[])vQueryArgument.get (0);

      // Rejected because buildInList (0) would leave an empty IN ( ) list.
      if (astrValues0.length == 0)
        throw new GcqsQuerySystemException (ERROR_ILLEGAL_ARRAY, "Empty arrays not allowed");

      // The SQL text depends on the array length, so the statement is prepared on every call. The
      // values are still bound as parameters, not concatenated.
      ps0 = conndbcenshp.prepareStatement ("SELECT ID_MED_C , F_LNG_BOIL , COD_COMP , COD_MEDIDA " +
                                           "  FROM CENSHP_MEDIDAS_CARGA " +
                                           "  WHERE F_LNG_BOIL IN (" + buildInList (astrValues0.length) + " ) " +
                                           "  ORDER BY ID_MED_C", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      ps0.setMaxRows (0);
      // Placeholders are 1-based. For {"a", "b"}, "a" is bound to index 1 and "b" to index 2.
      for (int i = 0; i < astrValues0.length; i++)
        ps0.setString (i + 1, astrValues0[i]);
    }
    catch (ClassCastException ex)
    {
      throw new GcqsQuerySystemException (bArrayExpected? ERROR_ARRAY_VALUE: ERROR_PRIMITIVE_VALUE, (bArrayExpected? "An array value": "A primitive value") + " was expected");
    }
    
    /* ****************************************************
    * prepare Query 1: CENSHP_PRECISION_UNIT
    * **************************************************** */
    vQueryArgument = (Vector)vArguments.get(1);

    if (vQueryArgument.size () != 1)
    {
      throw new GcqsQuerySystemException (ERROR_ARGUMENT_VALUE, "Invalid number of arguments");
    }

    bArrayExpected = false;
    try
    {
      String[] astrValues1 = null;

      bArrayExpected = true;
      astrValues1 = (String[])vQueryArgument.get (0);

      // Same rule as for block 0: an empty array would yield IN ( ).
      if (astrValues1.length == 0)
        throw new GcqsQuerySystemException (ERROR_ILLEGAL_ARRAY, "Empty arrays not allowed");

      ps1 = conndbcenshp.prepareStatement ("SELECT ID_PREC, MAGNITUD, DECIMALES, FORMATO, MASCARA " +
                                           "  FROM CENSHP_CFG_PRECISION " +
                                           "  WHERE ID_PREC IN (" + buildInList (astrValues1.length) + " )", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      ps1.setMaxRows (0);
      for (int i = 0; i < astrValues1.length; i++)
        ps1.setString (i + 1, astrValues1[i]);
    }
    catch (ClassCastException ex)
    {
      throw new GcqsQuerySystemException (bArrayExpected? ERROR_ARRAY_VALUE: ERROR_PRIMITIVE_VALUE, (bArrayExpected? "An array value": "A primitive value") + " was expected");
    }
  }

  /**
   * buildInList: genera la lista de marcadores para una clausula IN
   *
   */
  private static String buildInList (int nValues)
  {
    // Produces nValues comma-separated markers: 3 gives "?, ?, ?", 1 gives "?", and 0 gives an
    // empty string.
    StringBuffer sbList = new StringBuffer ();

    for (int i = 0; i < nValues; i++)
      sbList.append (i == 0 ? "?" : ", ?");

    return (sbList.toString ());
  }

  /**
   * openConnections: abre las conexiones
   *
   */
  private boolean openConnections ()
  {
    boolean bOk = true;
    strError = new String ();

    if (! bSetConnection)
    {
      try
      {
        // Reuses a connection already held, so at most one is borrowed until closeConnections
        // returns it.
        if (conndbcenshp == null)
          conndbcenshp = refPool.getConnection ("dbcenshp", "CENSHP_LD_COMPONENT_MEASURES");

      }
      catch (Exception excp)
      {
        // The failure is reported through the return value and strError, which prepare turns into
        // an SQLException.
        strError += "Msg=" + excp.getMessage () + "\r\n";
        bOk = false;
      }
    }

    return (bOk);
  }

  /**
   * closeConnections: libera las conexiones
   *
   */
  private boolean closeConnections ()
  {
    boolean bOk = true;
    strError = new String ();

    // Only a pool connection is returned here. A caller's connection is left open.
    if (! bSetConnection)
    {
      try
      {
        if (conndbcenshp != null)
          refPool.freeConnection ("dbcenshp", "CENSHP_LD_COMPONENT_MEASURES", conndbcenshp);

      }
      catch (Exception excp)
      {
        strError += "Msg=" + excp.getMessage () + "\r\n";
        bOk = false;
      }

      // Cleared even when freeConnection failed, so the next open borrows a new one.
      conndbcenshp = null;
    }

    return (bOk);
  }

  /**
   * executeQuerys: ejecuta los statements
   *
   */
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    Vector vResultSetAux = null, vResultSetQuery = null;

    try
    {
      // Pairs are added in the order getResultSet expects: index 0 for the measures query, index 1
      // for the precision query.
      vResultSetAux = new Vector (2);
      
      /* ****************************************************
      * execute Query 0: CENSHP_LD_COMPONENT_MEASURES
      * **************************************************** */
      vResultSetQuery = new Vector (2);

      vResultSetQuery.add (0, "CENSHP_LD_COMPONENT_MEASURES");
      vResultSetQuery.add (1, ps0.executeQuery());

      vResultSetAux.add (0, vResultSetQuery);
      
      /* ****************************************************
      * execute Query 1: CENSHP_PRECISION_UNIT
      * **************************************************** */
      vResultSetQuery = new Vector (2);

      vResultSetQuery.add (0, "CENSHP_PRECISION_UNIT");
      vResultSetQuery.add (1, ps1.executeQuery());

      vResultSetAux.add (1, vResultSetQuery);
      
      // Published only after both queries ran. If ps1 fails, vResultSet still holds the previous
      // run's results.
      vResultSet = vResultSetAux;
    }
    catch (SQLException sqlex)
    {
      // SQL errors map to -1; any other runtime failure maps to -2.
      throw new GcqsQuerySystemException (-1L, sqlex.toString());
    }
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException (-2L, ex.toString());
    }

    return (true);
  }
}
