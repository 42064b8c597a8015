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

/**
 * Fecha Turno Cerrado                                                      *
 *
 */
public class CENOPE_MET_ULTIMA_FECHA_TURNO_CERRADO implements IExecutorMethod
{
  /**
   * Each instance keeps its statement, connection and last results in fields, so calls on one
   * instance must not overlap.
   */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;
  private PreparedStatement preparedStatement = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;


  // Constructor
  public CENOPE_MET_ULTIMA_FECHA_TURNO_CERRADO()
  {
  }


  // Initialization required data
  public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    // User, profile and locale values are not used by this query.
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }  // public void init


  // Para establecer la conexión si se ha pedido externamente
  public void setConnection (Connection conn)
  {
    // A null connection is ignored. A non-null one first returns any pooled connection. After
    // that, open and close skip the pool, so the caller owns the given connection and must close
    // it.
    if (conn != null)
    {
      // Si hay una conexión abierta, debemos cerrarla
      closeConnections();

      conndbcenope = conn;

      bSetConnection = true;
    }
  } // public void setConnection


  // Get the maximum number of possible records for each query
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);

    vMaxNumberOfRecords.add(0,new Integer(0));

    return vMaxNumberOfRecords;
  }


  // Devuelve el resultset de la query solicitada
  public ResultSet getResultSet (String strQueryName) throws NameNotFoundException
  {
    if (strQueryName.equals("CENOPE_QRY_ULTIMA_FECHA_TURNO_CERRADO"))
    {
      // Valid only after a successful execute; before that vResultSet is null.
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    }
    else
    {
      throw new NameNotFoundException (13, strQueryName);
    }
  } // public ResultSet getResultSet (String


  // Execution of all querys
  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  } // public boolean execute()


  // Execution of all querys
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      // Preparamos las querys para ejecutarlas
      prepare(nBrowseMode);

      // Ejecutamos
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException (-1, ex.toString());
    }
  } // public boolean execute(int nBrowseMode)


  // Execution of all querys
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  } // public boolean execute(String, Vector)


  // Execution of all querys
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    // Closing first releases the earlier statement and any pooled connection. The ResultSet from
    // the earlier call closes with its statement, so read it before calling again.
    try
    {
      // Cerramos todo lo posible
      closeStatements();

      // Almacenamos parámetros
      strMethodName = strMethod;
      vArguments = vArgumentsParam;

      // Preparamos las querys para ejecutarlas
      prepare(nBrowseMode);

      // Ejecutamos
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException (-1, ex.toString());
    }
  } // public boolean execute(String strMethod, Vector, int nBrowseMode)


  // Devuelve todos los resultsets
  public Vector getResults()
  {
    return vResultSet;
  }


  // Cierra todos los statements
  public void closeStatements() throws SQLException
  {
    strError = new String();
    boolean bError = false;

    try
    {
      if (preparedStatement!=null)
      {
        preparedStatement.close();
      }
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }

    // Cleared even when close failed, so the next prepare starts from a new statement.
    preparedStatement = null;

    // Cerramos las conexiones aunque haya habido errores
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (!bError && bConnOk)
    {
      // Todo ha salido bien
    }
    else
    {
      throw new SQLException(strError);
    }
  } // public void closeStatements()


  // Prepara las querys para ser ejecutadas
  private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
  {
    // Exactly one argument block is expected, matching the single query.
    if (vArguments.size() != 1)
    {
      throw new GcqsQuerySystemException (6, "Arguments blocks and number queries do not match");
    }

    if (!openConnections())
    {
      throw new SQLException (strError);
    }

    // The subquery takes the latest FEC_HOR_SALIDA for the installation across all rows, whatever
    // their IND_DENTRO_TURNO. If the row at that time has another indicator, the result is empty.
    // UNIQUE merges rows that share turn description and time.
    preparedStatement = conndbcenope.prepareStatement("SELECT UNIQUE A.DES_TURNO, B.FEC_HOR_SALIDA " +
                                                      "   FROM CENOPE_RELA_CONFIG_TURNOS A, CENOPE_RELA_USUARIO_TURNO B " +
                                                      "   WHERE B.IND_DENTRO_TURNO = ? " +
                                                      "   AND A.COD_INSTALACION = ? " +
                                                      "   AND A.ID_RELA_CONFIG_TURNOS = B.ID_RELA_CONFIG_TURNOS " +
                                                      "   AND B.FEC_HOR_SALIDA = " +
                                                      "   (SELECT MAX (FEC_HOR_SALIDA) " +
                                                      "   FROM CENOPE_RELA_USUARIO_TURNO A, " +
                                                      "   CENOPE_RELA_CONFIG_TURNOS B " +
                                                      "   WHERE A.ID_RELA_CONFIG_TURNOS = B.ID_RELA_CONFIG_TURNOS " +
                                                      "   AND B.COD_INSTALACION = ? )",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    // For JDBC, 0 means no row limit.
    preparedStatement.setMaxRows(0);
  } // private void prepare(int nBrowseMode)


  // Abre todas las conexiones
  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();

    // An external connection is used as given.
    if (!bSetConnection)
    {
      try
      {
        if (conndbcenope == null)
        {
          conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_ULTIMA_FECHA_TURNO_CERRADO");
        }
      }
      catch (Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }


  // Cierra todas las conexiones
  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();

    if (!bSetConnection)
    {
      try
      {
        if (conndbcenope != null)
        {
          refPool.freeConnection ("dbcenope", "CENOPE_MET_ULTIMA_FECHA_TURNO_CERRADO", conndbcenope);
        }
      }
      catch (Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      // Cleared even when freeing failed, so the next open takes a fresh connection.
      conndbcenope = null;
    }

    return bOk;
  } // private boolean closeConnections()


  // Ejecuta los querys
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery;
      Vector vQueryArgument = (Vector)vArguments.get(0);

      // The block must hold two strings: the indicator, then the installation code.
      if (vQueryArgument.size() != 2)
      {
        throw new GcqsQuerySystemException (1, "Invalid number of arguments");
      }

      // The indicator arrives as text and is converted through Double, so "1", "1.0" and "1.9" all
      // bind as 1. Text that is not a number ends up as error code -2.
      preparedStatement.setLong (1, (new Double((String)vQueryArgument.get(0))).longValue());
      // The installation code is bound twice: once to the outer filter and once to the subquery
      // that finds the latest exit time.
      preparedStatement.setString (2, (String)vQueryArgument.get(1));
      preparedStatement.setString (3, (String)vQueryArgument.get(1));

      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_ULTIMA_FECHA_TURNO_CERRADO");
      vResultSetQuery.add(1, preparedStatement.executeQuery());

      vResultSetAux.add(0, vResultSetQuery);
      // Replaced only after the query ran, so a failed run leaves the previous results in place.
      vResultSet = vResultSetAux;
    }
    catch (SQLException sqlex)
    {
      // Error en la ejecución de la query
      throw new GcqsQuerySystemException (-1, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException (-2, ex.toString());
    }

    return true;
  } // private boolean executeQuerys()


} // Fin de la clase CENOPE_MET_ULTIMA_FECHA_TURNO_CERRADO
