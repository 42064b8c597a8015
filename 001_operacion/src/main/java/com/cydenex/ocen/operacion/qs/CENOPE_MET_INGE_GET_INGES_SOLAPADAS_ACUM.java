/*
 * Runs one read-only query that merges the incident segments overlapping a time window into one
 * row per incident and node, under the name CENOPE_QRY_INGE_GET_INGES_SOLAPADAS_ACUM. Each execute
 * closes the earlier statement and connection. prepare then opens or reuses the connection and
 * compiles the statement without binding anything. executeQuerys checks the four arguments, binds
 * them and runs the query. The connection comes from the pool unless setConnection supplied one,
 * and strError carries failure text between steps.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CENOPE_MET_INGE_GET_INGES_SOLAPADAS_ACUM implements IExecutorMethod
{

  //Variables de clase
  private String strError = null;
  private String strMethodName = null;
  /**
   * Must hold exactly one block: a Vector of four Strings, the mode followed by three date-times
   * that DateConverse.stringLargerToDate converts.
   */
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Once true, the pool is never used and the caller owns and closes the connection.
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
   * The pooled connection is released before the caller's connection is adopted; a null argument
   * is ignored.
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

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Valid only after a successful execute; any other name raises NameNotFoundException with code
   * 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if(strQueryName.equals("CENOPE_QRY_INGE_GET_INGES_SOLAPADAS_ACUM"))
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
   * Closing the statement closes its result set under JDBC. Statement and connection errors are
   * gathered into one SQLException.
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

    // closeConnections resets strError, so the statement text is saved and prepended.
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

    // Segments overlap the window when they end after the second argument and begin before the
    // third, both strictly. The fourth argument keeps only incidents requested before it. Each
    // group of incident, node, update time, nominal power and ACUM gives the earliest start, the
    // latest end and the largest unavailable power, with null values shown as 0. Within an
    // incident and node, the highest ACUM and unavailable power come first.
    ps = conndbcenope.prepareStatement("select   incidencias.ID_INGE_INCIDENCIA,   detalle.COD_NODO_ASOCIADO,   MIN(tramos.FEC_HOR_INI_TS) as FEC_HOR_INI_TS,   MAX(tramos.FEC_HOR_FIN_TS) as FEC_HOR_FIN_TS,   incidencias.FEC_HOR_ACT,   detalle.POT_NOMINAL,   NVL(MAX(tramos.POT_INDISPONIBLE), 0) AS POT_INDISPONIBLE,   NVL(tramos.acum, 0) AS ACUM   from   cenope_inge_incidencias incidencias,   cenope_inge_detalle detalle,   cenope_inge_tramos tramos,   cenope_inge_funcion_grupo funcion,   cenope_inge_estados estado   where   incidencias.ID_INGE_INCIDENCIA = detalle.ID_INGE_INCIDENCIA   and detalle.ID_INGE_DETALLE = tramos.ID_INGE_DETALLE   and incidencias.ID_INGE_INCIDENCIA = funcion.ID_INGE_INCIDENCIA(+)   and (((select valor from cenbdt_global_cte where global_cte = 'OPE_activate_req_management_function_group') = 0) OR funcion.COD_MODO_FUNCIONAM = ? )   and estado.id_inge_estado = incidencias.id_inge_estado   and tramos.FEC_HOR_FIN_TS > ?   and tramos.FEC_HOR_INI_TS < ?   and incidencias.fec_hor_solicitud_ts < ?   GROUP BY incidencias.ID_INGE_INCIDENCIA, detalle.COD_NODO_ASOCIADO, incidencias.FEC_HOR_ACT, POT_NOMINAL, ACUM   ORDER BY ID_INGE_INCIDENCIA, COD_NODO_ASOCIADO, ACUM DESC, POT_INDISPONIBLE DESC",
    		nBrowseMode,
    		ResultSet.CONCUR_READ_ONLY);

      // Zero means no row limit under JDBC, which matches getMaxNumberOfRecords.
      ps.setMaxRows(0);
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
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_GET_INGES_SOLAPADAS_ACUM");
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
          refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_GET_INGES_SOLAPADAS_ACUM", conndbcenope);
      }
      catch (Exception excp)
      {
        strError = strError + "Msg="+excp.getMessage() + "\r\n";
        bOk = false;
      }
      // The field is cleared even when freeing fails, so the next open fetches a fresh connection.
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
      Vector vQueryArgument = null;
      vQueryArgument = (Vector) vArguments.get(0);
      // The count is checked only here, after prepare has already opened the connection and
      // statement. Those stay held until the next execute or closeStatements.
      if(vQueryArgument.size() != 4)
        throw new GcqsQuerySystemException(1, "Invalid number of arguments");

      ps.setString(1, (String)vQueryArgument.get(0));
      // The strings become Timestamps so they compare directly with the date-time columns. A
      // conversion failure that is not an SQLException is reported with code -2.
      ps.setTimestamp(2, new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(1)).getTime()));
      ps.setTimestamp(3, new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(2)).getTime()));
      ps.setTimestamp(4, new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(3)).getTime()));

      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_INGE_GET_INGES_SOLAPADAS_ACUM");

      vResultSetQuery.add(1, ps.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      vResultSet = vResultSetAux;
      return true;
    } catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new GcqsQuerySystemException(-2, ex.toString());
    }
  }

}
