/*
 * Lists distinct open shift entries, meaning user-shift rows flagged IND_DENTRO_TURNO = 1, with
 * their configuration, shift description and node. It covers an installation and, depending on a
 * global setting, the group elements below it. execute closes the previous statement and pooled
 * connection. prepare then checks the argument block, opens a connection and builds the statement,
 * and executeQuerys binds the single installation id and stores the open ResultSet under its query
 * name. getResultSet returns that ResultSet until the next execute or closeStatements closes it.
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

/**
 * Clase de acceso a datos que obtiene los eventos y turnos abiertos en función 
 * de la instalación.
*/
public class CENOPE_MET_RELA_CALENDARIO_TURNO_ABIERTO implements IExecutorMethod {

  /**
   * Reset at the start of each close and open helper; carries the text used in thrown SQLException
   * messages.
   */
  private String strError                 = null;
  private String strMethodName            = null;
  private Vector vArguments               = null;
  private Vector vResultSet               = null;
  /**
   * True after setConnection receives a non-null connection; from then on the pool is no longer
   * used for getting or freeing connections.
   */
  private boolean bSetConnection          = false;
  private PreparedStatement ps            = null;
  private Pool refPool                    = Pool.getInstance();
  private Connection conndbcenope         = null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
      long lProfileId, String strLanguage, String strCountry) {
    this.strMethodName = strMethod;
    this.vArguments    = vArgumentValues;
  }

  /**
   * Frees any pooled connection held so far before adopting the caller's one; a null argument
   * leaves the state unchanged.
   */
  public void setConnection(Connection conn) {
    if (conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * One entry of 0, which, as in setMaxRows(0), means no limit.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if(strQueryName.equals("CENOPE_QRY_RELA_CALENDARIO_TURNO_ABIERTO"))
    {
      // Needs a prior successful execute; otherwise vResultSet is null and this throws
      // NullPointerException.
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    }
    else {
      throw new NameNotFoundException(13, strQueryName);
    }
  }

  /**
   * Ejecuta la query
   * @return boolean
   * @throws GcqsQuerySystemException
   */
  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Ejecuta la query
   * @param nBrowseMode
   * @return boolean
   * @throws GcqsQuerySystemException
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Releases the previous statement, which also closes any ResultSet handed out earlier.
      closeStatements ();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1,ex.toString());
    }
  }

  /**
   * Ejecuta la query estableciendo los parametros de entrada
   * @param strMethod
   * @param vArgumentsParam
   * @return boolean
   * @throws GcqsQuerySystemException
   */
  public boolean execute(String strMethod, Vector vArgumentsParam)
      throws GcqsQuerySystemException {
    return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Ejecuta la query estableciendo los parametros de entrada
   * @param strMethod
   * @param vArgumentsParam
   * @param nBrowseMode
   * @return boolean
   * @throws GcqsQuerySystemException
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
      throws GcqsQuerySystemException {
    try {
      closeStatements ();

      // The new arguments replace those from init before prepare checks them.
      strMethodName = strMethod;
      vArguments = vArgumentsParam;

      prepare(nBrowseMode);

      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1,ex.toString());
    }
  }

  public Vector getResults() {
    return vResultSet;
  }

  public void closeStatements () throws SQLException {
    strError = new String();
    boolean bError = false;

    try {
      if (ps != null)
        ps.close();
    }
    catch (SQLException sqlex) {
      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }

    ps = null;

    String strStmtError = strError;
    // The statement error is kept aside because closeConnections clears strError; both messages
    // end up in the exception.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk) {
      throw new SQLException(strError);
    }
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // One argument block is required; any other count fails with code 6 before a connection is
    // opened.
    if (vArguments.size() != 1) {
      throw new GcqsQuerySystemException (6,"Arguments blocks and number queries do not match");
    }

    if (!openConnections()) {
      throw new SQLException(strError);
    }

    // Subquery D walks the element tree down from the installation via CONNECT BY PRIOR
    // COD_FUNCIONAL = COD_FUNCIONAL_PADRE. It keeps the installation itself, plus every element of
    // type GRU in that tree only when the global constant OPE_ACTIVAR_GESTION_TURNOS_NIVEL_CENTRAL
    // reads 'true' in any letter case; a missing constant counts as 'false' through NVL. For
    // example, with the constant 'TRUE', installation 7 and its GRU descendants qualify; with
    // 'false', only 7. The outer query keeps user-shift rows with IND_DENTRO_TURNO = 1 whose
    // shift-type node is in D, and UNIQUE drops duplicates.
    ps = conndbcenope.prepareStatement(
        "SELECT UNIQUE " +
        "   A.ID_RELA_APUNTES, " +
        "   A.ID_RELA_CONFIG_TURNOS, " +
        "   B.DES_TURNO, " +
        "   G.COD_NODO_ASOCIADO " +
        "  FROM " +
        "   CENOPE_RELA_USUARIO_TURNO A, " +
        "   CENOPE_RELA_CONFIG_TURNOS B, " +
        "   CENOPE_RELA_APUNTES C, " +
        "   (SELECT ID_SECUENCIAL_ELEMENTOS AS COD_INSTALACION " + 
        "   FROM CENBDE_ELEMENTOS V " + 
        "   WHERE " +
        "   (NVL((SELECT LOWER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = " +
        " 'OPE_ACTIVAR_GESTION_TURNOS_NIVEL_CENTRAL'),'false') = 'true' AND V.COD_TIPO_ELEMENTO = 'GRU') OR "+ 
        "(V.ID_SECUENCIAL_ELEMENTOS = ? ) OR "+
        "   (NVL((SELECT LOWER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = " +
        " 'OPE_ACTIVAR_GESTION_TURNOS_NIVEL_CENTRAL'),'false') = 'false' AND V.ID_SECUENCIAL_ELEMENTOS = ? ) " +
        "   START WITH ID_SECUENCIAL_ELEMENTOS = ? " +
        "   CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE" +
        "   ) D, " +
        "   CENOPE_RELA_TIPOS_TURNO G " +
        "  WHERE " +
        "   A.IND_DENTRO_TURNO = 1 " +
        "  AND A.ID_RELA_APUNTES = C.ID_RELA_APUNTES " +
        "  AND A.ID_RELA_CONFIG_TURNOS = B.ID_RELA_CONFIG_TURNOS " +
        "  AND B.ID_TIPO_TURNO = G.ID_TIPO_TURNO" +
        "  AND G.COD_NODO_ASOCIADO = D.COD_INSTALACION",
        nBrowseMode,
        ResultSet.CONCUR_READ_ONLY);

        // 0 means no row limit, so every matching entry is returned.
        ps.setMaxRows(0);
  }


  /**
   * Reuses a connection already held and fetches from the pool only when none was set externally;
   * a failure returns false with the message in strError.
   */
  private boolean openConnections(){
      boolean bOk = true;
      strError = new String();

      if(!bSetConnection){
          try {
            if (conndbcenope == null)
              conndbcenope = refPool.getConnection ("dbcenope", 
                  "CENOPE_MET_RELA_CALENDARIO_TURNO_ABIERTO");
          }
          catch (Exception excp) {
            strError = strError + "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
          }
      }
      return bOk;
  }

  /**
   * The field is nulled even when freeing throws, so the next open takes a new pool connection; an
   * external connection is kept.
   */
  private boolean closeConnections(){
      boolean bOk = true;
      strError = new String();

      if(!bSetConnection){
          try {
            if (conndbcenope != null)
              refPool.freeConnection("dbcenope",
                  "CENOPE_MET_RELA_CALENDARIO_TURNO_ABIERTO",conndbcenope);
          }
          catch (Exception excp) {
            strError = strError + "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
          }

          conndbcenope = null;
      }
    return bOk;
  }


  private boolean executeQuerys() throws GcqsQuerySystemException{
    try {
      Vector vResultSetAux = new Vector(1);

      Vector vQueryArgument = (Vector)vArguments.get(0);
      // Only one value, the installation id, is accepted.
      if (vQueryArgument.size() != 1)
        throw new GcqsQuerySystemException(1,"Invalid number of arguments");

      // El identificador de la instalación se usa en los tres parámetros
      ps.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
      // The id is parsed as a Double and truncated, so "12.0" binds 12; a non-numeric string fails
      // with NumberFormatException, reported as code -2.
      ps.setLong(2, (new Double((String)vQueryArgument.get(0))).longValue());
      ps.setLong(3, (new Double((String)vQueryArgument.get(0))).longValue());

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_RELA_CALENDARIO_TURNO_ABIERTO");
      // The ResultSet stays open for callers and is closed along with ps on the next execute or
      // closeStatements.
      vResultSetQuery.add(1,ps.executeQuery());

      vResultSetAux.add(0,vResultSetQuery);

      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1,sqlex.toString());
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (Exception ex) {
      // Covers runtime errors such as a wrong cast or a bad number, mapped to code -2.
      throw new GcqsQuerySystemException(-2,ex.toString());
    }
  }
}
