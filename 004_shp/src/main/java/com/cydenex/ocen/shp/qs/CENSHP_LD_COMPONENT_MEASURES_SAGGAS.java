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
 * Metodo : CENSHP_LD_COMPONENT_MEASURES_SAGGAS
 */
public class CENSHP_LD_COMPONENT_MEASURES_SAGGAS implements IExecutorMethod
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
   * True after setConnection. From then on openConnections and closeConnections neither borrow nor
   * release conndbcenshp, which stays with the caller.
   */
  private boolean bSetConnection = false;
  
  /**
   * Single statement for CENSHP_LD_COMPONENT_MEASURES_SAGGAS. It is rebuilt by each prepare with
   * one placeholder per value in the argument array.
   */
  private PreparedStatement ps0 = null;

  private Pool refPool = Pool.getInstance();
  /**
   * Borrowed lazily from the pool under dbcenshp, or supplied through setConnection.
   */
  private Connection conndbcenshp = null;

  /**
   * Constructor.
   */  
  public CENSHP_LD_COMPONENT_MEASURES_SAGGAS()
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
    // Null is ignored, keeping the current connection and mode.
    if (conn != null)
    {
      // Returns any pool connection held before it is replaced. This has no effect once
      // bSetConnection is true.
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
    // One entry because this method runs one query. The 0 matches setMaxRows (0) in prepare.
    Vector vMaxNumberOfRecords = new Vector (1);
    
    vMaxNumberOfRecords.add (0, new Integer (0));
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
    
    // Precondition: a successful execute has filled vResultSet, and strQueryName is not null.
    if (strQueryName.equals ("CENSHP_LD_COMPONENT_MEASURES_SAGGAS")) {
        rsResultSet = (ResultSet) ((Vector)vResultSet.get (0)).get (1);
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
      // Closing the previous statement also closes its ResultSet and frees the pool connection
      // before prepare borrows one again.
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
    // Collects close failures so the SQLException below can report them.
    strError = new String ();

    try
    {
      if (ps0 != null)
        ps0.close ();
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage()+ ", Error code=" +  sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    // Cleared regardless of the close outcome.
    ps0 = null;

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

    // One query, so exactly one argument block; any other count gives code 6.
    if (vArguments.size () != 1)
    {
      throw new GcqsQuerySystemException (6L, "Arguments blocks and number queries do not match");
    }

    if (! openConnections () )
    {
      throw new SQLException (strError);
    }

    /* ****************************************************
    * prepare Query 0: CENSHP_LD_COMPONENT_MEASURES_SAGGAS
    * **************************************************** */
    vQueryArgument = (Vector)vArguments.get(0);

    // The block holds one value: a String array with the F_LNG_BOIL values for the IN list.
    if (vQueryArgument.size () != 1)
    {
      throw new GcqsQuerySystemException (ERROR_ARGUMENT_VALUE, "Invalid number of arguments");
    }

    try
    {
      String[] astrValues0 = null;

      // Set before the cast, so a value that is not a String array yields ERROR_ARRAY_VALUE.
      bArrayExpected = true;
      astrValues0 = (String[])vQueryArgument.get (0);

      // An empty array is refused because buildInList (0) would produce IN ( ).
      if (astrValues0.length == 0)
        throw new GcqsQuerySystemException (ERROR_ILLEGAL_ARRAY, "Empty arrays not allowed");

      // Prepared per call because the number of markers follows the array length. The values are
      // bound, not concatenated.
      ps0 = conndbcenshp.prepareStatement ("SELECT ID_MED_C , F_LNG_BOIL , COD_COMP , COD_MEDIDA " +
                                           "  FROM CENSHP_MEDIDAS_CARGA " +
                                           "  WHERE F_LNG_BOIL IN (" + buildInList (astrValues0.length) + " ) " +
                                           "  ORDER BY ID_MED_C", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      ps0.setMaxRows (0);
      // Index i + 1 because JDBC parameters start at 1. For example, {"x", "y", "z"} fill indexes
      // 1 to 3.
      for (int i = 0; i < astrValues0.length; i++)
        ps0.setString (i + 1, astrValues0[i]);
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
    // Builds nValues markers: 2 gives "?, ?" and 0 gives an empty string.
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
        // An existing connection is reused, so at most one is borrowed from the pool.
        if (conndbcenshp == null)
          conndbcenshp = refPool.getConnection ("dbcenshp", "CENSHP_LD_COMPONENT_MEASURES_SAGGAS");

      }
      catch (Exception excp)
      {
        // The failure is returned as false with the message in strError, which prepare raises as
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

    // Only a pool connection is freed. One given to setConnection is left to its owner.
    if (! bSetConnection)
    {
      try
      {
        if (conndbcenshp != null)
          refPool.freeConnection ("dbcenshp", "CENSHP_LD_COMPONENT_MEASURES_SAGGAS", conndbcenshp);

      }
      catch (Exception excp)
      {
        strError += "Msg=" + excp.getMessage () + "\r\n";
        bOk = false;
      }

      // Nulled even after a failed free, so the next open borrows a new connection.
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
      vResultSetAux = new Vector (1);
      
      /* ****************************************************
      * execute Query 0: CENSHP_LD_COMPONENT_MEASURES_SAGGAS
      * **************************************************** */
      vResultSetQuery = new Vector (2);

      vResultSetQuery.add (0, "CENSHP_LD_COMPONENT_MEASURES_SAGGAS");
      vResultSetQuery.add (1, ps0.executeQuery());

      vResultSetAux.add (0, vResultSetQuery);
      
      // Assigned only after the query ran, so a failure leaves the previous results in place.
      vResultSet = vResultSetAux;
    }
    catch (SQLException sqlex)
    {
      // SQL errors map to -1; other runtime failures map to -2.
      throw new GcqsQuerySystemException (-1L, sqlex.toString());
    }
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException (-2L, ex.toString());
    }

    return (true);
  }
}
