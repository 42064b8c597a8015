/*
 * Loads one event by its id, together with its user's description and the functional name of its
 * affected element. It also returns the nearest element of a caller-chosen type on that element's
 * parent chain, six numbered own-data values and the equipment's state record, all as one JDBC
 * ResultSet. Arguments come from init or execute as one block of two strings. execute closes the
 * previous statement and releases a pooled connection, prepare checks the block count, opens a
 * connection and prepares the SQL, and executeQuerys binds the values and runs it. The [query
 * name, ResultSet] pair stays in vResultSet for getResultSet and getResults until the next
 * execute.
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

public class CENOPE_MET_ME_OBTAIN_GENER_EVENT implements IExecutorMethod{

  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Once setConnection sets this, the pool is no longer used: openConnections takes nothing and
   * closeConnections frees nothing.
   */
  private boolean bSetConnection = false;
  private PreparedStatement ps0 = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public CENOPE_MET_ME_OBTAIN_GENER_EVENT(){
  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }
  
  /**
   * Returns a pooled connection still held before switching to the caller's connection; a null
   * argument is ignored.
   */
  public void setConnection(Connection conn) {
    if (conn != null) {
        closeConnections();
        conndbcenope = conn;
        bSetConnection = true;
    }
  }  

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer (0));
    return vMaxNumberOfRecords;
  }

  /**
   * Callable only after a successful execute; the name must match exactly, otherwise
   * NameNotFoundException with code 13 is thrown.
   */
  public ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException {
    if(strQueryName.equals("CENOPE_QRY_ME_OBTAIN_GENER_EVENT"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13, strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
      return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
      try {
          closeStatements();
          prepare(nBrowseMode);
          return executeQuerys();
      } catch (GcqsQuerySystemException ex) {
          throw ex;
      } catch (SQLException ex) {
          throw new GcqsQuerySystemException(-1L, ex.toString());
      }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
      return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * The old statement is closed before the new method name and arguments are stored, so a failed
   * close keeps the previous arguments.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
      try {
          closeStatements();
          strMethodName = strMethod;
          vArguments = vArgumentsParam;
          prepare(nBrowseMode);
          return executeQuerys();
      } catch (GcqsQuerySystemException ex) {
          throw ex;
      } catch (SQLException ex) {
          throw new GcqsQuerySystemException(-1L, ex.toString());
      }
  }

  public Vector getResults() {
      return vResultSet;
  }

  public void closeStatements()
      throws SQLException {
      strError = new String();
      boolean bError = false;
      try {
          if(ps0 != null)
              ps0.close();
      } catch (SQLException sqlex) {
          strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
          bError = true;
      }
      ps0 = null;
      // Saved because closeConnections resets strError; the final text lists statement errors
      // before connection errors.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if (bError || !bConnOk)
          throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // One argument block serves the single query; a mismatch raises code 6 before any connection
    // is opened.
    if (vArguments.size() != 1) {
        throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }
    if(!openConnections()) throw new SQLException(strError);
    // Placeholder 1 sits inside the DES_CENTRAL subquery and placeholder 2 in the outer WHERE, so
    // moving a column that holds a ? changes the bind order used by executeQuerys. DES_CENTRAL
    // starts at the event's element and follows COD_FUNCIONAL_PADRE upward, keeping rows whose
    // type equals the bound code; as a scalar subquery it may match at most one. Each NUM_ORDEN
    // subquery from 1 to 6 reads one own-data value of this event and yields null when that value
    // is absent. The inner joins return nothing when the equipment has no element row or no state
    // row.
    ps0=conndbcenope.prepareStatement("SELECT APUNTE.ID_RELA_APUNTES, " +
    "  \t APUNTE.FEC_HOR_INI FECHA_EVENTO, " +
    "  \t APUNTE.COD_USUARIO_ACT, " +
    "  \t (SELECT V_USU.DESCRIPCION " +
    "  \t FROM CENBDT_V_USUARIOS V_USU " +
    "  \t WHERE V_USU.CODIGO = APUNTE.COD_USUARIO_ACT) NOMBRE_USUARIO, " +
    "  \t APUNTE.COD_INSTALACION, " +
    "  \t ELEM.NOM_FUNCIONAL DES_GRUPO, " +
    "  \t (SELECT ELEM2.NOM_FUNCIONAL " +
    "  \t\t FROM CENBDE_V_ELEMENTOS ELEM2 " +
    "  \t\t WHERE ELEM2.COD_TIPO_ELEMENTO = ? " +
    "  \t\t CONNECT BY PRIOR ELEM2.COD_FUNCIONAL_PADRE = ELEM2.COD_FUNCIONAL " +
    "  \t\t START WITH ELEM2.COD_FUNCIONAL = ELEM.COD_FUNCIONAL) DES_CENTRAL, " +
    "  \t APUNTE.ID_RELA_EV_ACT, " +
    "  \t APUNTE.DES_DESCRIPCION, " +
    "  \t (SELECT DES_VALOR " +
    "  \t FROM CENOPE_RELA_APUNTE_DATO_PROPIO DATO, " +
    "  \t \t\tCENOPE_RELA_DATOS_PROPIOS DEF_DATO " +
    "  \t\tWHERE DATO.ID_RELA_DATOS_PROPIOS = DEF_DATO.ID_RELA_DATOS_PROPIOS AND " +
    "  \t\t\t DEF_DATO.NUM_ORDEN = 1 AND " +
    "  \t\t\t DATO.ID_RELA_APUNTES = APUNTE.ID_RELA_APUNTES) ESTADO_INI, " +
    "  \t (SELECT DES_VALOR " +
    "  \t FROM CENOPE_RELA_APUNTE_DATO_PROPIO DATO, " +
    "  \t \t\tCENOPE_RELA_DATOS_PROPIOS DEF_DATO " +
    "  \t\tWHERE DATO.ID_RELA_DATOS_PROPIOS = DEF_DATO.ID_RELA_DATOS_PROPIOS AND " +
    "  \t\t\t DEF_DATO.NUM_ORDEN = 2 AND " +
    "  \t\t\t DATO.ID_RELA_APUNTES = APUNTE.ID_RELA_APUNTES) ESTADO_FIN, " +
    "  \t (SELECT DES_VALOR " +
    "  \t FROM CENOPE_RELA_APUNTE_DATO_PROPIO DATO, " +
    "  \t \t\tCENOPE_RELA_DATOS_PROPIOS DEF_DATO " +
    "  \t\tWHERE DATO.ID_RELA_DATOS_PROPIOS = DEF_DATO.ID_RELA_DATOS_PROPIOS AND " +
    "  \t\t\t DEF_DATO.NUM_ORDEN = 3 AND " +
    "  \t\t\t DATO.ID_RELA_APUNTES = APUNTE.ID_RELA_APUNTES) TIPO_ESTADO, " +
    "  \t (SELECT DES_VALOR " +
    "  \t FROM CENOPE_RELA_APUNTE_DATO_PROPIO DATO, " +
    "  \t \t\tCENOPE_RELA_DATOS_PROPIOS DEF_DATO " +
    "  \t\tWHERE DATO.ID_RELA_DATOS_PROPIOS = DEF_DATO.ID_RELA_DATOS_PROPIOS AND " +
    "  \t\t\t DEF_DATO.NUM_ORDEN = 4 AND " +
    "  \t\t\t DATO.ID_RELA_APUNTES = APUNTE.ID_RELA_APUNTES) ID_CAUSA, " +
    "  \t (SELECT DES_VALOR " +
    "  \t FROM CENOPE_RELA_APUNTE_DATO_PROPIO DATO, " +
    "  \t \t\tCENOPE_RELA_DATOS_PROPIOS DEF_DATO " +
    "  \t\tWHERE DATO.ID_RELA_DATOS_PROPIOS = DEF_DATO.ID_RELA_DATOS_PROPIOS AND " +
    "  \t\t\t DEF_DATO.NUM_ORDEN = 5 AND " +
    "  \t\t\t DATO.ID_RELA_APUNTES = APUNTE.ID_RELA_APUNTES) POTENCIA_NOMINAL, " +
    "  \t (SELECT DES_VALOR " +
    "  \t FROM CENOPE_RELA_APUNTE_DATO_PROPIO DATO, " +
    "  \t \t\tCENOPE_RELA_DATOS_PROPIOS DEF_DATO " +
    "  \t\tWHERE DATO.ID_RELA_DATOS_PROPIOS = DEF_DATO.ID_RELA_DATOS_PROPIOS AND " +
    "  \t\t\t DEF_DATO.NUM_ORDEN = 6 AND " +
    "  \t\t\t DATO.ID_RELA_APUNTES = APUNTE.ID_RELA_APUNTES) POTENCIA_DISPONIBLE, " +
    "  \tELEM_ESTADO.ID_RELA_APUNTES ID_ULTIMO_APUNTE_GRUPO, " +
    "  \tAPUNTE.OPTIMIST_LOCK, " +
    "  \tELEM_ESTADO.POT_DISPONIBLE_ANT, " +
    "  \tAPUNTE.COD_EQUIPO_AFECTADO " +
    "  FROM CENOPE_RELA_APUNTES APUNTE, " +
    "  \t CENBDE_V_ELEMENTOS ELEM, " +
    "  \t CENOPE_RELA_ME_ELEM_ESTADO ELEM_ESTADO " +
    "  WHERE APUNTE.ID_RELA_APUNTES = ? AND " +
    "  \t ELEM.ID_SECUENCIAL_ELEMENTOS = APUNTE.COD_EQUIPO_AFECTADO AND " +
    "  \t APUNTE.COD_EQUIPO_AFECTADO = ELEM_ESTADO.ID_SECUENCIAL_ELEMENTOS", nBrowseMode ,ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
  }

  /**
   * Asks the pool only when no connection is held and none was supplied; a failure returns false
   * with the message in strError instead of throwing.
   */
  private boolean openConnections(){
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection)
    {
      try{
            if(conndbcenope == null)conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_ME_OBTAIN_GENER_EVENT");
      }catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  /**
   * Clears the field even when freeing fails, so the next openConnections asks the pool again; a
   * supplied connection is neither freed nor cleared.
   */
  private boolean closeConnections(){
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection)
    {
      try{
        if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_ME_OBTAIN_GENER_EVENT", conndbcenope);
      }catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      conndbcenope = null;
    }
    return bOk;

  }

  @SuppressWarnings("rawtypes")
private boolean executeQuerys() throws GcqsQuerySystemException 
  {
    try
    {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = (Vector)vArguments.get(0);
      // The block must hold exactly two strings: the element type code, then the event id.
      if (vQueryArgument.size() != 2) {
          throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      // Bound first because its placeholder comes first in the SQL text, inside DES_CENTRAL.
      ps0.setString(1,(String)vQueryArgument.get(0));
      // Parsed through Double and truncated, so "1500.7" binds 1500; a non-numeric id throws
      // NumberFormatException, reported as code -2.
      ps0.setLong(2,(new Double((String)vQueryArgument.get(1))).longValue());
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_ME_OBTAIN_GENER_EVENT");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      vResultSet = vResultSetAux;

      return true;
    }catch(SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    }catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }catch(Exception ex)
    {
      throw new GcqsQuerySystemException(-2, ex.toString());
    }
  }
}
