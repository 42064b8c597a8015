/*
 * Runs one read-only query that lists incident time segments overlapping a time window, under the
 * name CENOPE_QRY_INGE_GET_INGES_SOLAPADAS. Arguments arrive through init or the argument-taking
 * execute. Each execute first closes the earlier statement and connection, then prepare opens or
 * reuses the connection and binds the three arguments, and executeQuerys runs the statement. The
 * connection comes from the shared pool unless setConnection supplied one. strError carries
 * failure text between the open, close and statement steps.
 */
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

public class CENOPE_MET_INGE_GET_INGES_SOLAPADAS implements IExecutorMethod
{

  //Variables de clase
  private String strError = null;
  private String strMethodName = null;
  /**
   * prepare requires exactly one block here, and that block must be a Vector of three Strings:
   * mode, window start, window end.
   */
  private Vector vArguments = null;
  /**
   * After a successful execute this is a one-element Vector holding a pair [query name,
   * ResultSet]; it is null before the first execute.
   */
  private Vector vResultSet = null;
  /**
   * Once true, openConnections and closeConnections never touch the pool, so the caller keeps
   * ownership of the connection and must close it.
   */
  private boolean bSetConnection = false;
  private PreparedStatement ps = null;


  //Ref. al pool de conexiones
  private Pool refPool = Pool.getInstance();


  //Conexión.
  private Connection conndbcenope = null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  /**
   * Any pooled connection is released first so it is not leaked; a null argument is ignored and
   * pooled mode stays on.
   */
  public void setConnection(Connection conn)
  {
    if(conn != null)
    {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * Zero matches the setMaxRows(0) call in prepare, which under JDBC means no row limit.
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Valid only after a successful execute, because it reads vResultSet; any other name raises
   * NameNotFoundException with code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if(strQueryName.equals("CENOPE_QRY_INGE_GET_INGES_SOLAPADAS"))
      return (ResultSet)((Vector)(vResultSet.get(0))).get(1);
    else
      throw new NameNotFoundException(13, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Reuses the arguments stored by init or by an earlier execute.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      prepare(nBrowseMode) ;
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {

    try
    {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public Vector getResults()
  {
    return vResultSet;
  }

  /**
   * Under JDBC, closing the statement also closes its result set, so results must be read before
   * this is called. Statement and connection errors are gathered and thrown together as one
   * SQLException.
   */
  public void closeStatements() throws SQLException
  {
    strError = new String();
    boolean bError = false;

    try
    {
        if(ps != null)
          ps.close();
    } catch (SQLException sqlex)  {
      strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
      bError = true;
    }
    ps = null;

    // closeConnections resets strError, so the statement error text is saved here and put back in
    // front of it.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError || !bConnOk)
      throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    if(vArguments.size() != 1)
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

    if(!openConnections())
      throw new SQLException(strError);

    Vector vQueryArgument = null;
    vQueryArgument = (Vector) vArguments.get(0);
    if(vQueryArgument.size() != 3)
      throw new GcqsQuerySystemException(1, "Invalid number of arguments");
    boolean bArrayExpected = false;
    try
    {
      bArrayExpected = false;
      String strModo = (String)vQueryArgument.get(0);
      // Dates are bound as text and converted by TO_DATE in the query
      bArrayExpected = false;
      String strFecIni = String.valueOf((String)vQueryArgument.get(1));
      bArrayExpected = false;
      String strFecFin = String.valueOf((String)vQueryArgument.get(2));

    	// A segment is kept when it ends after the start and begins before the end, both strictly.
    	// For a window 10:00–12:00, a segment 11:00–13:00 matches but 12:00–13:00 does not. The
    	// mode filter applies only when the function-group constant is not 0, and the outer join
    	// keeps incidents that have no function-group row. fec_creacion is the earliest change
    	// time, or the request time if there are no changes.
    	ps = conndbcenope.prepareStatement("select   (select valor from cenbdt_global_cte where global_cte = 'OPE_ID_COMUN_MODULOS_INGE') as TIPO,   incidencias.ID_INGE_INCIDENCIA,   detalle.COD_INGE_DETALLE_USU,   detalle.COD_NODO_ASOCIADO,   detalle.POT_NOMINAL,   tramos.ID_INGE_TRAMOS,   tramos.FEC_HOR_INI_TS,   tramos.FEC_HOR_FIN_TS,   tramos.POT_DISPONIBLE,   estado.DES_ESTADO,   nvl((select min(cambios.fec_hor_act) from cenope_inge_cambios_inc cambios where incidencias.id_inge_incidencia = cambios.id_inge_incidencia),   \tincidencias.fec_hor_solicitud_ts) as fec_creacion,   tramos.ENE_INDISPONIBLE,   tramos.ACUM,   tramos.POT_INDISPONIBLE,   incidencias.FEC_HOR_ACT   from   cenope_inge_incidencias incidencias,   cenope_inge_detalle detalle,   cenope_inge_tramos tramos,   cenope_inge_funcion_grupo funcion,   cenope_inge_estados estado   where   incidencias.ID_INGE_INCIDENCIA = detalle.ID_INGE_INCIDENCIA   and detalle.ID_INGE_DETALLE = tramos.ID_INGE_DETALLE   and incidencias.ID_INGE_INCIDENCIA = funcion.ID_INGE_INCIDENCIA (+)   and (((select valor from cenbdt_global_cte where global_cte = 'OPE_activate_req_management_function_group') = 0) OR funcion.COD_MODO_FUNCIONAM = ? )   and estado.id_inge_estado = incidencias.id_inge_estado   and tramos.FEC_HOR_FIN_TS > TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.?')   and tramos.FEC_HOR_INI_TS < TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.?')", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      ps.setMaxRows(0);
      ps.setString(1, strModo);
      ps.setString(2, strFecIni);
      ps.setString(3, strFecFin);
    }
    catch(ClassCastException ex)
    {
      // bArrayExpected is never set to true, so a non-String argument always ends with code 12.
      throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
    }
  }

  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();

    if(!bSetConnection)
    {
      try
      {
        if(conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_GET_INGES_SOLAPADAS");
      } catch (Exception excp) {
        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();

    if(!bSetConnection)
    {
      try
      {
        if(conndbcenope != null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_GET_INGES_SOLAPADAS", conndbcenope);
      }
      catch (Exception excp)
      {
        strError = strError + "Msg="+excp.getMessage() + "\r\n";
        bOk = false;
      }
      // The field is cleared even when freeing fails, so the next openConnections fetches a fresh
      // pooled connection.
      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector (1);
      Vector vResultSetQuery = null;
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_INGE_GET_INGES_SOLAPADAS");

      // The ResultSet stays open, tied to ps, until the next execute or closeStatements.
      vResultSetQuery.add(1, ps.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      vResultSet = vResultSetAux;
      return true;
    } catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    } catch (Exception ex) {
      throw new GcqsQuerySystemException(-2, ex.toString());
    }
  }

}
