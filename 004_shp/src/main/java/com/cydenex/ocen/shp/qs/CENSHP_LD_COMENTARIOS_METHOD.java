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
 * Metodo : CENSHP_LD_COMENTARIOS_METHOD
 */
public class CENSHP_LD_COMENTARIOS_METHOD implements IExecutorMethod
{
  /* Error codes */
  public static final long ERROR_ARGUMENT_VALUE = 1L;
  /**
   * Code carried by the NameNotFoundException that getResultSet throws for any name other than
   * this method's single query.
   */
  public static final long ERROR_NAME_NOT_FOUND = 13L;
  
  /* Instance variables */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * True once a caller-supplied connection is installed; from then on openConnections and
   * closeConnections leave conndbcenshp alone, so the caller keeps ownership of it.
   */
  private boolean bSetConnection = false;
  
  /**
   * Statement for the only query. prepare recreates it and closeStatements closes it, along with
   * any ResultSet it produced.
   */
  private PreparedStatement ps0 = null;

  private Pool refPool = Pool.getInstance();
  /**
   * Either a connection taken lazily from the pool under the name dbcenshp, or the one passed to
   * setConnection.
   */
  private Connection conndbcenshp = null;

  /**
   * Constructor.
   */  
  public CENSHP_LD_COMENTARIOS_METHOD()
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
    // A null connection is ignored, so the current connection and pool mode stay as they were.
    if (conn != null)
    {
      // Releases a pool connection taken earlier before it is replaced. This has effect only while
      // bSetConnection is still false.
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
    // One entry per query, in the same order as getResults. The 0 matches the setMaxRows (0) value
    // used in prepare.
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
    
    // Precondition: execute has succeeded, otherwise vResultSet is still null. strQueryName must
    // not be null.
    if (strQueryName.equals ("CENSHP_LD_COMENTARIOS_QUERY")) {
        // Position 0 is where executeQuerys stores this query. In each pair, element 0 is the name
        // and element 1 the ResultSet.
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
   * Ejecuta el metodo con el modo de recorrido del ResultSet indicado.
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
      // SQL failures from prepare are reported with code -1, the same code executeQuerys uses.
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
      // Closing the old statement also closes any ResultSet from a previous run, and returns a
      // pool connection that prepare then takes again.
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
    // Collects the message of every failed close, so the SQLException below reports all of them.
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
    // Cleared even when close failed, so the field never keeps a statement that a close was
    // attempted on.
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
    // The argument vector holds one block per query. This method has one query, so exactly one
    // block is accepted; any other count gives code 6.
    if (vArguments.size () != 1)
    {
      throw new GcqsQuerySystemException (6L, "Arguments blocks and number queries do not match");
    }

    if (! openConnections () )
    {
      throw new SQLException (strError);
    }

    /* ****************************************************
    * prepare Query 0: CENSHP_LD_COMENTARIOS_QUERY
    * **************************************************** */
    ps0 = conndbcenshp.prepareStatement ("SELECT ID_COMENTARIOS,ID_LD_DETALLE, COMENTARIOS " +
                                         "  FROM CENSHP_LD_COMENTARIOS " +
                                         "  WHERE ID_LD_DETALLE = :ARG_ID_LD_DETALLE",
                                         nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // Zero means no row limit under JDBC.
    ps0.setMaxRows (0);
  }

  /**
   * openConnections: abre las conexiones
   *
   */
  private boolean openConnections ()
  {
    // Returns false instead of throwing and leaves the message in strError for prepare to raise.
    // An existing connection is reused, so repeated calls take at most one from the pool.
    boolean bOk = true;
    strError = new String ();

    if (! bSetConnection)
    {
      try
      {
        if (conndbcenshp == null)
          conndbcenshp = refPool.getConnection ("dbcenshp", "CENSHP_LD_COMENTARIOS_METHOD");

      }
      catch (Exception excp)
      {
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
    // Only pool connections are released here. A connection given to setConnection stays open for
    // its owner.
    boolean bOk = true;
    strError = new String ();

    if (! bSetConnection)
    {
      try
      {
        if (conndbcenshp != null)
          refPool.freeConnection ("dbcenshp", "CENSHP_LD_COMENTARIOS_METHOD", conndbcenshp);

      }
      catch (Exception excp)
      {
        strError += "Msg=" + excp.getMessage () + "\r\n";
        bOk = false;
      }

      // Nulled even if freeConnection failed, so the next openConnections asks the pool for a new
      // connection.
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
    Vector vResultSetAux = null, vResultSetQuery = null, vQueryArgument = null;

    try
    {
      vResultSetAux = new Vector (1);
      
      /* ****************************************************
      * execute Query 0: CENSHP_LD_COMENTARIOS_QUERY
      * **************************************************** */
      vQueryArgument = (Vector)vArguments.get(0);

      // The single block must carry exactly one value, the one bound to the ID_LD_DETALLE filter.
      if (vQueryArgument.size () != 1)
      {
        throw new GcqsQuerySystemException (ERROR_ARGUMENT_VALUE, "Invalid number of arguments");
      }

      // The value must be a String; any other type raises ClassCastException, which is reported
      // below with code -2. JDBC parameter indexes start at 1.
      ps0.setString (1, (String)vQueryArgument.get (0));
      

      vResultSetQuery = new Vector (2);

      vResultSetQuery.add (0, "CENSHP_LD_COMENTARIOS_QUERY");
      vResultSetQuery.add (1, ps0.executeQuery());

      vResultSetAux.add (0, vResultSetQuery);
      
      // Assigned only after the query has run, so a failure leaves the results of the previous run
      // in place.
      vResultSet = vResultSetAux;
    }
    catch (SQLException sqlex)
    {
      throw new GcqsQuerySystemException (-1L, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException (-2L, ex.toString());
    }

    return (true);
  }
}
