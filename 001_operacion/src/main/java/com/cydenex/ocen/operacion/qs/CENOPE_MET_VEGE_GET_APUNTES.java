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
 * Obtener Apuntes de un Vertido 																			*
 *
 */
public class CENOPE_MET_VEGE_GET_APUNTES implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
  private PreparedStatement preparedStatement = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;


  // Constructor
  public CENOPE_MET_VEGE_GET_APUNTES()
  {
  }


  // Initialization required data
  public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    // Upper-cased once here, so a null language throws NullPointerException in init.
    strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
    vArguments = vArgumentValues;
  }  // public void init


  // Para establecer la conexión si se ha pedido externamente
  public void setConnection (Connection conn)
  {
    // A null connection is ignored. A non-null one first returns any pooled connection. After
    // that, the pool is skipped and the caller owns the connection.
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
    if (strQueryName.equals("CENOPE_QRY_VEGE_GET_APUNTES"))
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
    // Closing before storing new arguments releases the earlier statement and pooled connection.
    // The ResultSet from the earlier call closes with its statement.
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
    if (vArguments.size() != 1)
    {
      throw new GcqsQuerySystemException (6, "Arguments blocks and number queries do not match");
    }

    if (!openConnections())
    {
      throw new SQLException (strError);
    }

    // DES_TIPO_ACTIV_EVENTO comes from CENBDT_TRASLATE_VIEWID. Its last argument is the 'LAN_i18N'
    // placeholder that is replaced below.
    String sQuery = "SELECT CENOPE_RELA_APUNTES.ID_RELA_APUNTES,    CENOPE_RELA_APUNTES.FEC_HOR_APUNTE,    "+
    		"CENOPE_RELA_APUNTES.DES_APUNTE,    CENOPE_RELA_APUNTES.IND_RELEVANTE,    "+
    		"(CENBDT_TRASLATE_VIEWID('O1Z', 'DES', CENOPE_RELA_EV_ACT.COD_TIPO_EV_ACT, 'LAN_i18N')) AS DES_TIPO_ACTIV_EVENTO    "+
    		"FROM CENOPE_RELA_APUNTES, CENOPE_RELA_EV_ACT, CENOPE_VEGE_EVENTOS    "+
    		"WHERE CENOPE_VEGE_EVENTOS.ID_VEGE_VERTIDO = ?    "+
    		"AND CENOPE_RELA_APUNTES.ID_RELA_EV_ACT = CENOPE_RELA_EV_ACT.ID_RELA_EV_ACT    "+
    		"AND CENOPE_VEGE_EVENTOS.ID_RELA_APUNTES = CENOPE_RELA_APUNTES.ID_RELA_APUNTES";
	String table_des = "LAN_i18N"; 	//literal
	
	// The language becomes part of the SQL text rather than a bound parameter, so it must be
	// substituted before prepareStatement. For a user language "es", init stores "ES" and the
	// function argument becomes 'ES'.
	sQuery = replaceLanguage(sQuery, table_des, strLanguageUser); //Cambia el literal por el código de idioma
    preparedStatement = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    preparedStatement.setMaxRows(0);
  } // private void prepare(int nBrowseMode)
  
  /**
   * Replaces every non-overlapping occurrence from left to right, and inserted text is not scanned
   * again. For example, replaceLanguage("x LAN_i18N y", "LAN_i18N", "ES") gives "x ES y". A null
   * input or pattern throws NullPointerException.
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
    // An empty pattern would match at every index without advancing, so the input is returned
    // unchanged.
    if ( aOldPattern.equals("") ) {
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
    {
       result.append( aInput.substring(startIdx, idxOld) );
       result.append( aNewPattern );
       // Skipping past the whole match keeps overlapping matches from being replaced.
       startIdx = idxOld + aOldPattern.length();
    }
    result.append( aInput.substring(startIdx) );
    return result.toString();
  }


  // Abre todas las conexiones
  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();

    if (!bSetConnection)
    {
      try
      {
        if (conndbcenope == null)
        {
          conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_VEGE_GET_APUNTES");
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
          refPool.freeConnection ("dbcenope", "CENOPE_MET_VEGE_GET_APUNTES", conndbcenope);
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

      // The block must hold exactly one string, the spill id.
      if (vQueryArgument.size() != 1)
      {
        throw new GcqsQuerySystemException (1, "Invalid number of arguments");
      }

      // The spill id arrives as text and is converted through Double, so "42.0" binds as 42. Text
      // that is not a number ends up as error code -2.
      preparedStatement.setLong (1, (new Double((String)vQueryArgument.get(0))).longValue());

      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_VEGE_GET_APUNTES");
      vResultSetQuery.add(1, preparedStatement.executeQuery());

      vResultSetAux.add(0, vResultSetQuery);
      // Replaced only after the query ran; on failure the previous results stay.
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


} // Fin de la clase CENOPE_MET_VEGE_GET_APUNTES
