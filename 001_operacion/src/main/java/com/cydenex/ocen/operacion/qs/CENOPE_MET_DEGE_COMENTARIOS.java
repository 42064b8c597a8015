/*
 * Runs one fixed read-only query for a single descargo ID and returns comment rows, each with its
 * state ID and the state description from CENOPE_DEGE_ESTADOS_GEN. Every execute variant closes
 * the previous statement and pooled connection. It then opens or reuses a connection and prepares
 * the statement in prepare, and binds the ID and runs it in executeQuerys. The ResultSet is kept
 * in vResultSet under CENOPE_QRY_DEGE_COMENTARIO_DETALLE for getResultSet. A connection given
 * through setConnection is used from then on and never returned to the pool here.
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

public class CENOPE_MET_DEGE_COMENTARIOS implements IExecutorMethod {
  private String strError=null;
  private String strMethodName= null;
  private Vector vArguments=null;
  /**
   * One entry, a Vector of the query name at index 0 and the open ResultSet at index 1; null until
   * the first successful execute.
   */
  private Vector vResultSet=null;
  /**
   * Set to true once setConnection adopts a caller's connection, and never reset; while true, the
   * pool is not touched and the caller owns the connection.
   */
  private boolean bSetConnection=false;

  public CENOPE_MET_DEGE_COMENTARIOS() {
  }

  private PreparedStatement ps0= null;

  private Pool refPool = Pool.getInstance();

  private java.sql.Connection conndbcenope= null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
    long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  /**
   * Any pooled connection is handed back before bSetConnection turns true, since closeConnections
   * skips the pool afterwards.
   */
  public void setConnection(Connection conn){
    if (conn != null){
      closeConnections();
      conndbcenope=conn;
      bSetConnection=true;
    }
  }

  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return  vMaxNumberOfRecords;
  }

  /**
   * Valid only after a successful execute; before that vResultSet is null.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_DEGE_COMENTARIO_DETALLE"))
      return (ResultSet)((Vector) vResultSet.get(0)).get(1);
    else throw new NameNotFoundException(13L,
                                         strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return this.execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Closing first also closes the previous ResultSet, as JDBC closes it with its statement. SQL
   * errors become code -1; framework errors pass through unchanged.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try{
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex){
      throw ex;
    }
    catch(SQLException ex){
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return this.execute(strMethod, vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex){
      throw ex;
    }
    catch(SQLException ex){
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  public Vector getResults() {
    return vResultSet;
  }

  /**
   * Closes the statements and releases a pooled connection, even when a statement failed to close.
   */
  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;
    try {
      if (ps0 != null) ps0.close();
    }catch(SQLException sqlex){
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
                  sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps0= null;
    // closeConnections resets strError, so the statement message is saved and prefixed to any
    // connection message.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ((bError == false) && (bConnOk == true)) return;
      else throw new SQLException(strError);
  }

  /**
   * Checks only the number of argument blocks. The count of values inside the block is checked
   * later in executeQuerys, after the connection is open and the statement prepared.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
    if (vArguments.size() != 1 )
      throw new GcqsQuerySystemException(6L,
                                         "Arguments blocks and number queries do not match");
    if (openConnections() == false) throw new SQLException(strError);

    // Three SELECTs joined by UNION, each with its own ? for the descargo ID. The first takes the
    // descargo when its ID_DEGE_ESTADO is 1, with its comment of latest FEC_HOR_COMENTARIO_TS. The
    // second and third take CENOPE_DEGE_REL_EST_DESC rows with state 2 and 4, each limited to the
    // latest FEC_HOR_ESTADO_TS for that descargo and state and matched to its comment by
    // ID_DEGE_COMENTARIO. UNION drops duplicate rows; equal maximum timestamps give more than one
    // row per branch.
    ps0 = conndbcenope.prepareStatement("SELECT  "+
    " A.ID_DEGE_ESTADO ,  "+
    " C.DES_ESTADO AS DES_ESTADO ,  "+
    " B.ID_DEGE_COMENTARIO AS ID_DEGE_COMENTARIO ,  "+
    " B.DES_COMENTARIO AS DES_COMENTARIO  "+
    " FROM  "+
    " CENOPE_DEGE_DESCARGOS A ,  "+
    " CENOPE_DEGE_COMENTARIOS B ,  "+
    " CENOPE_DEGE_ESTADOS_GEN C  "+
    " WHERE  "+
    " A.ID_DEGE_DESCARGO = ?  "+
    " AND A.ID_DEGE_ESTADO = 1  "+
    " AND A.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO  "+
    " AND A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO  "+
    " AND B.FEC_HOR_COMENTARIO_TS = ( SELECT MAX ( FEC_HOR_COMENTARIO_TS )   "+
    "\t\t\t\t\t\t\t FROM CENOPE_DEGE_COMENTARIOS D   "+
    "\t\t\t\t\t\t\t WHERE D.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO )  "+
    " UNION  "+
    " SELECT  "+
    " B.ID_DEGE_ESTADO ,  "+
    " C.DES_ESTADO AS DES_ESTADO ,  "+
    " A.ID_DEGE_COMENTARIO AS ID_DEGE_COMENTARIO ,  "+
    " A.DES_COMENTARIO AS DES_COMENTARIO  "+
    " FROM  "+
    " CENOPE_DEGE_COMENTARIOS A ,  "+
    " CENOPE_DEGE_REL_EST_DESC B ,  "+
    " CENOPE_DEGE_ESTADOS_GEN C  "+
    " WHERE  "+
    " A.ID_DEGE_DESCARGO = ?  "+
    " AND B.ID_DEGE_ESTADO = 2  "+
    " AND B.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO  "+
    " AND B.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO  "+
    " AND A.ID_DEGE_COMENTARIO = B.ID_DEGE_COMENTARIO  "+
    " AND B.FEC_HOR_ESTADO_TS IN ( SELECT MAX ( FEC_HOR_ESTADO_TS )   "+
    "\t\t\t\t\t\t\tFROM CENOPE_DEGE_REL_EST_DESC D   "+
    "\t\t\t\t\t\t\tWHERE D.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO   "+
    "\t\t\t\t\t\t\tAND D.ID_DEGE_ESTADO = B.ID_DEGE_ESTADO )  "+
    " UNION  "+
    " SELECT  "+
    " B.ID_DEGE_ESTADO ,  "+
    " C.DES_ESTADO AS DES_ESTADO ,  "+
    " A.ID_DEGE_COMENTARIO AS ID_DEGE_COMENTARIO ,  "+
    " A.DES_COMENTARIO AS DES_COMENTARIO  "+
    " FROM CENOPE_DEGE_COMENTARIOS A ,  "+
    " CENOPE_DEGE_REL_EST_DESC B ,  "+
    " CENOPE_DEGE_ESTADOS_GEN C  "+
    " WHERE  "+
    " A.ID_DEGE_DESCARGO = ?  "+
    " AND B.ID_DEGE_ESTADO = 4  "+
    " AND B.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO  "+
    " AND B.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO  "+
    " AND A.ID_DEGE_COMENTARIO = B.ID_DEGE_COMENTARIO  "+
    " AND B.FEC_HOR_ESTADO_TS IN ( SELECT MAX ( FEC_HOR_ESTADO_TS )   "+
    "\t \t\tFROM CENOPE_DEGE_REL_EST_DESC D    "+
    "\t\t\tWHERE D.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO   "+
    "\t\t\t\t\t\t\tAND D.ID_DEGE_ESTADO = B.ID_DEGE_ESTADO )"
      ,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    // A max-rows value of zero means no row limit under JDBC.
    ps0.setMaxRows(0);
  }

  private boolean openConnections(){
    boolean bOk = true;
    strError = new String();
    if (bSetConnection== false){
      try{
        if (conndbcenope== null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_COMENTARIOS");
      }
      catch(Exception excp){
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  /**
   * The field is cleared even when freeConnection throws, so the next openConnections borrows a
   * fresh connection; a supplied connection is left untouched.
   */
  private boolean closeConnections(){
    boolean bOk = true;
    strError = new String();
    if (bSetConnection== false){
      try{
        if (conndbcenope!= null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_COMENTARIOS", conndbcenope);
      }
      catch(Exception excp){
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk= false;
      }
      conndbcenope= null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException{

    try{
      Vector vQueryArgument;
      Vector vResultSetAux = new Vector(1);

      vQueryArgument = (Vector) vArguments.get(0);
      // The block must hold exactly three strings, bound to the three ? markers in the order the
      // SELECTs appear.
      if (vQueryArgument.size()  != 3) throw new GcqsQuerySystemException(1L,
                                                                          "Invalid number of arguments");
      // Each value passes through Double and is truncated toward zero: "42" gives 42, "42.9" gives
      // 42 and "1e2" gives 100. A non-numeric string or a non-String value is reported as code -2.
      ps0.setLong(1,new Double((String) vQueryArgument.get(0)).longValue());
      ps0.setLong(2,new Double((String) vQueryArgument.get(1)).longValue());
      ps0.setLong(3,new Double((String) vQueryArgument.get(2)).longValue());


      Vector vResultSetQuery= new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_DEGE_COMENTARIO_DETALLE");
      vResultSetQuery.add(1,ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      vResultSet = vResultSetAux;
      return true;
    }
    catch(SQLException sqlex){
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch(GcqsQuerySystemException ex){
      throw ex;
    }
    catch(Exception ex){
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }

}
