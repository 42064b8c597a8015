/*
 * Looks up one shift configuration row for a node on a date: its id, node, description, order,
 * start hour and end hour. Each execute call runs in three steps. First, closeStatements closes
 * the previous statement and returns any pooled connection. Then prepare checks the argument
 * block, opens a connection and builds the statement. Last, executeQuerys binds the five string
 * arguments and stores the open ResultSet under the query name in vResultSet. getResultSet and
 * getResults read that stored result, so they need a successful execute first. The ResultSet stays
 * usable only until the next execute or closeStatements closes its statement.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Clase de acceso a datos que obtiene la configuración de turno asociada a un nodo en una fecha.
*/
public class CENOPE_MET_RELA_CALENDARIO_PREV_TURNO implements IExecutorMethod {

  /**
   * Error text built by openConnections, closeConnections and closeStatements; each resets it
   * before appending, and its content becomes the SQLException message.
   */
  private String strError                 = null;
  private String strMethodName            = null;
  private Vector vArguments               = null;
  /**
   * Holds one entry, a two-element Vector of query name and ResultSet, and is replaced only after
   * a query runs without throwing.
   */
  private Vector vResultSet               = null;
  /**
   * True once a caller supplies its own connection; from then on openConnections and
   * closeConnections leave that connection alone instead of using the pool.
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
   * A null connection is ignored; otherwise any pooled connection is returned to the pool first,
   * so it is not lost when the field is overwritten.
   */
  public void setConnection(Connection conn) {
    if (conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * Returns a single limit of 0, matching setMaxRows(0) in prepare, where 0 means no row limit in
   * JDBC.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if(strQueryName.equals("CENOPE_QRY_RELA_CALENDARIO_PREV_TURNO"))
    {
      // Throws NullPointerException when no execute has succeeded yet, because vResultSet is still
      // null.
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    }
    else {
      throw new NameNotFoundException(13, strQueryName);
    }
  }

  /**
   * Ejecuta la query con una fila resultado
   * @return boolean
   * @throws GcqsQuerySystemException
   */
  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Ejecuta la query con una fila resultado
   * @param nBrowseMode
   * @return boolean
   * @throws GcqsQuerySystemException
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing first releases the statement and connection of any earlier call before new ones
      // are taken.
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

      // These arguments replace those given to init and are the ones prepare and executeQuerys
      // check and bind.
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

  /**
   * Sets ps to null even if close fails, so the next call does not try to close that statement
   * again.
   */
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

    // closeConnections resets strError, so the statement error is saved here and placed in front
    // of any connection error.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk) {
      throw new SQLException(strError);
    }
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // Exactly one argument block is expected, one per query; any other count fails with code 6
    // before a connection is taken.
    if (vArguments.size() != 1) {
      throw new GcqsQuerySystemException (6,"Arguments blocks and number queries do not match");
    }

    if (!openConnections()) {
      throw new SQLException(strError);
    }

    // The first branch takes shifts planned for the node on the date, and the UNION ALL branch
    // takes the node's default shift type (TURNO_POR_DEFECTO = 1) with no date; ROWNUM = 1 keeps a
    // single row of the union. In each branch a nonzero first selector picks the given NUM_ORDEN,
    // while a zero second selector picks the highest NUM_ORDEN among visible configurations
    // (IND_ACTUAL_VISIBLE = 1). Example: selectors 0 and 0 use the maximum; 2 and 2 with order 3
    // use NUM_ORDEN 3; 0 and 2 match neither condition and return no row.
    ps = conndbcenope.prepareStatement(
        "SELECT * " +
        "  FROM (" +
        "  SELECT CONFIG.ID_RELA_CONFIG_TURNOS, " +
        "   TIPOS.COD_NODO_ASOCIADO, " +
        "   CONFIG.DES_TURNO, " +
        "   CONFIG.NUM_ORDEN, " +
        "   CONFIG.HOR_INI, " +
        "   CONFIG.HOR_FIN " +
        "   FROM CENOPE_RELA_CONFIG_TURNOS CONFIG, " +
        "   CENOPE_RELA_TIPOS_TURNO TIPOS, " +
        "   CENOPE_RELA_TURNOS TURNOS " +
        "   WHERE (TIPOS.COD_NODO_ASOCIADO = ? " +
        "   AND TURNOS.FECHA = ? " +
        "   AND TIPOS.ID_TIPO_TURNO = TURNOS.ID_TIPO_TURNO " +
        "   AND TURNOS.ID_TIPO_TURNO = CONFIG.ID_TIPO_TURNO) " +
        "   AND ((0 <> ? AND CONFIG.NUM_ORDEN = ? ) OR (0 = ? AND NUM_ORDEN = " +
        "   (SELECT MAX(NUM_ORDEN) " +
        "   FROM CENOPE_RELA_CONFIG_TURNOS A, " +
        "   CENOPE_RELA_TIPOS_TURNO B, " +
        "   CENOPE_RELA_TURNOS C " +
        "   WHERE B.COD_NODO_ASOCIADO = ? " +
        "   AND C.FECHA = ? " +
        "   AND B.ID_TIPO_TURNO = C.ID_TIPO_TURNO " +
        "   AND C.ID_TIPO_TURNO = A.ID_TIPO_TURNO " +
        "   AND IND_ACTUAL_VISIBLE = 1))) " +
        "  UNION ALL " +
        "  SELECT CONFIG.ID_RELA_CONFIG_TURNOS, " +
        "   TIPOS.COD_NODO_ASOCIADO, " +
        "   CONFIG.DES_TURNO, " +
        "   CONFIG.NUM_ORDEN, " +
        "   CONFIG.HOR_INI, " +
        "   CONFIG.HOR_FIN " +
        "   FROM CENOPE_RELA_CONFIG_TURNOS CONFIG, " +
        "   CENOPE_RELA_TIPOS_TURNO TIPOS " +
        "   WHERE (TIPOS.COD_NODO_ASOCIADO = ? " +
        "   AND TIPOS.TURNO_POR_DEFECTO = 1 " +
        "   AND TIPOS.ID_TIPO_TURNO = CONFIG.ID_TIPO_TURNO) " +
        "   AND ((0 <> ? AND CONFIG.NUM_ORDEN = ? ) OR (0 = ? AND NUM_ORDEN = " +
        "   (SELECT MAX(NUM_ORDEN) " +
        "   FROM CENOPE_RELA_CONFIG_TURNOS A, " +
        "   CENOPE_RELA_TIPOS_TURNO B " +
        "   WHERE B.COD_NODO_ASOCIADO = ? " +
        "   AND B.TURNO_POR_DEFECTO = 1 " +
        "   AND B.ID_TIPO_TURNO = A.ID_TIPO_TURNO " +
        "   AND IND_ACTUAL_VISIBLE = 1))) " +
        "   ) TABLA " +
        "  WHERE ROWNUM = 1", nBrowseMode,
        ResultSet.CONCUR_READ_ONLY);

        // 0 removes any row limit; the query already returns at most one row.
        ps.setMaxRows(0);
  }


  /**
   * Takes a pool connection only when none was set externally and none is held, so repeated calls
   * reuse the held one; on failure it returns false with the message in strError.
   */
  private boolean openConnections(){
      boolean bOk = true;
      strError = new String();

      if(!bSetConnection){
          try {
            if (conndbcenope == null)
              conndbcenope = refPool.getConnection ("dbcenope", 
                  "CENOPE_MET_RELA_CALENDARIO_PREV_TURNO");
          }
          catch (Exception excp) {
            strError = strError + "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
          }
      }
      return bOk;
  }

  /**
   * With an external connection nothing is freed; otherwise the field is cleared even if freeing
   * fails, so a later openConnections fetches a fresh one.
   */
  private boolean closeConnections(){
      boolean bOk = true;
      strError = new String();

      if(!bSetConnection){
          try {
            if (conndbcenope != null)
              refPool.freeConnection("dbcenope",
                  "CENOPE_MET_RELA_CALENDARIO_PREV_TURNO",conndbcenope);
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
      // Five strings are expected: date, first selector, NUM_ORDEN, second selector and node code.
      if (vQueryArgument.size() != 5)
        throw new GcqsQuerySystemException(1,"Invalid number of arguments");

      // Argumentos: 0 fecha, 1 y 3 selectores de modo, 2 NUM_ORDEN, 4 nodo asociado
      ps.setLong(1, (new Double((String)vQueryArgument.get(4))).longValue());
      // The same date goes to both date placeholders, 2 and 7, so the planned branch and its MAX
      // subquery look at the same day.
      ps.setDate(2,new Date(DateConverse.stringToDate((String)vQueryArgument.get(0)).getTime ()));
      // Numbers pass through Double and are truncated by longValue, so "3.9" becomes 3; a
      // non-numeric string throws NumberFormatException, reported below as code -2.
      ps.setLong(3, (new Double((String)vQueryArgument.get(1))).longValue());
      ps.setLong(4, (new Double((String)vQueryArgument.get(2))).longValue());
      ps.setLong(5, (new Double((String)vQueryArgument.get(3))).longValue());
      ps.setLong(6, (new Double((String)vQueryArgument.get(4))).longValue());
      ps.setDate(7,new Date(DateConverse.stringToDate((String)vQueryArgument.get(0)).getTime ()));
      // Placeholders 8 to 12 repeat the node, selectors and order for the default-shift branch, in
      // the same pattern as 1 to 6 but without the date.
      ps.setLong(8, (new Double((String)vQueryArgument.get(4))).longValue());
      ps.setLong(9, (new Double((String)vQueryArgument.get(1))).longValue());
      ps.setLong(10, (new Double((String)vQueryArgument.get(2))).longValue());
      ps.setLong(11, (new Double((String)vQueryArgument.get(3))).longValue());
      ps.setLong(12, (new Double((String)vQueryArgument.get(4))).longValue());

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_RELA_CALENDARIO_PREV_TURNO");
      // The ResultSet is left open for callers of getResultSet; it is closed along with ps on the
      // next execute or closeStatements.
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
      // Any other runtime failure, such as a bad number string or a wrong cast, becomes code -2.
      throw new GcqsQuerySystemException(-2,ex.toString());
    }
  }
}
