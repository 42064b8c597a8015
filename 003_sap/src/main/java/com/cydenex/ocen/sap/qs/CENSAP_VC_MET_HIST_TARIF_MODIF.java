/*
 * Runs one parameterised read over the tariff history joined to its documents and hands the open
 * ResultSet back to the query framework. A caller supplies arguments through init or the
 * argument-taking execute. execute then closes any earlier statement and pooled connection,
 * prepare opens a connection and compiles the SELECT, and executeQuerys binds the eleven string
 * arguments and runs the query. The ResultSet is stored under the query name in vResultSet, where
 * getResultSet and getResults read it. A connection supplied through setConnection is used as is
 * and never given back to the pool.
 */
package com.cydenex.ocen.sap.qs;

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

public class CENSAP_VC_MET_HIST_TARIF_MODIF implements IExecutorMethod{
  public CENSAP_VC_MET_HIST_TARIF_MODIF(){}

  /**
   * Scratch text for error messages. openConnections and closeConnections each reset it, so
   * closeStatements copies it before calling closeConnections.
   */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * True once setConnection has handed in a connection; from then on the pool is neither asked for
   * a connection nor given one back.
   */
  private boolean bSetConnection = false;
  private PreparedStatement ps0 = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcensap = null;

  public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry){
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  /**
   * The pooled connection, if any, is released while bSetConnection is still false, so the pool
   * gets it back before the caller's connection replaces it. A null argument changes nothing.
   */
  public void setConnection(java.sql.Connection conn){
    if (conn!=null){
      closeConnections();
      conndbcensap =  conn;
      bSetConnection = true;
    }
  }

  /**
   * One entry, 0, for the single query; prepare also calls setMaxRows(0), which JDBC reads as no
   * row limit.
   */
  public Vector getMaxNumberOfRecords(){
    Vector vMaxNumberOfRecords = new Vector (1);
    vMaxNumberOfRecords.add(0,new Integer(0)); // 0 is the only query.
    return vMaxNumberOfRecords;
  }

  /**
   * Only the exact query name is served; any other name, including one that differs only in case,
   * raises code 13. vResultSet is null until an execute has succeeded.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
    if (strQueryName.equals("CENSAP_VC_QRY_HIST_TARIF_MODIF")){
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    }
    else
      throw new NameNotFoundException(13L,strQueryName);
  }

  public boolean execute()throws GcqsQuerySystemException{
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * closeStatements runs first, so the previous statement and its ResultSet are closed and a
   * pooled connection is returned before a new one is taken. Framework exceptions pass through
   * unchanged; SQL failures become code -1.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{
    try{
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex){
      throw ex;
    }
    catch(java.sql.SQLException ex){
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  public boolean execute(String strMethod,Vector vArgumentsParam)throws GcqsQuerySystemException{
    return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException{
    try{
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex){
      throw ex;
    }
    catch(java.sql.SQLException ex){
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  public Vector getResults(){
    return vResultSet;
  }

  public void closeStatements() throws SQLException{
    strError = new String();
    boolean bError = false;
    try{
      if (ps0!=null)
        ps0.close();
    }
    catch(SQLException sqlex){
      strError += "Msg=" + sqlex.getMessage() + ", "
               +  "Error code=" + sqlex.getErrorCode() + ", "
               +  "State=" + sqlex.getSQLState() + "\r\n";
        bError = true;
    }    ps0 = null;
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (!bError && bConnOk){
      return;
    }
    else
      throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode)throws SQLException,GcqsQuerySystemException{
    // Exactly one argument block is accepted, matching the single query; any other count gives
    // code 6.
    if (vArguments.size()!=1)
      throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

    // A pool failure surfaces as an SQLException carrying the pool's message, which execute turns
    // into code -1.
    if (!openConnections())
      throw new SQLException(strError);

    // Each optional filter is a flag/value pair: '0 = ?' makes the filter vanish when its flag is
    // 0, and any other flag enforces the column match. TARIFA is always matched, and DATE_COURSE
    // must fall in the inclusive range given by the last two parameters. The two DECODEs split
    // HIST.IMPORTEA: when TARIFA equals the VALOR stored under the named constant, the value
    // appears as IMPORTEA and IMPORTE is null; otherwise it is the other way round.
    ps0 = conndbcensap.prepareStatement("SELECT HIST.ID_ACT_MASIV, HIST.REGION, HIST.PROVINCIA, HIST.TIPOLOGIA, HIST.TARIFA, "
+"  \t DECODE (HIST.TARIFA, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SAP_VC_type_rate_CD'), NULL, HIST.IMPORTEA) AS IMPORTE, "
+"  \t DECODE (HIST.TARIFA, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SAP_VC_type_rate_CD'), HIST.IMPORTEA, NULL) AS IMPORTEA, "
+"  \t HIST.IMPORTEB, HIST.IMPORTEC, DOC.ACTIVE, "
+"  \t HIST.DATE_COURSE AS FEC_INI_VALIDEZ, HIST.OPTIMIST_LOCK, DOC.ID_DOCUMENT, DOC.EMISSION_DATE, HIST.CREATE_DATE "
+"  FROM CENSAP_VC_CONC_HIST_TARIF HIST, CENSAP_VC_CONC_DOC_HIST DOC "
+"  WHERE HIST.ID_ACT_MASIV = DOC.ID_ACT_MASIV "
+"  \t AND (0 = ? OR HIST.REGION = ? ) "
+"  \t AND (0 = ? OR HIST.PROVINCIA = ? ) "
+"  \t AND (0 = ? OR HIST.TIPOLOGIA = ? ) "
+"  \t AND HIST.TARIFA = ? "
+"  \t AND (0 = ? OR DOC.ACTIVE = ? ) "
+"  \t AND DATE_COURSE BETWEEN ? AND ?",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
  }

  private boolean openConnections(){
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection){
      try{
        if (conndbcensap==null)
          conndbcensap = refPool.getConnection("dbcensap","CENSAP_VC_MET_HIST_TARIF_MODIF");
      }
      catch(Exception excp){
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  private boolean closeConnections(){
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection){
      try{
        if (conndbcensap!=null)
          refPool.freeConnection("dbcensap","CENSAP_VC_MET_HIST_TARIF_MODIF",conndbcensap);
      }
      catch(Exception excp){
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      conndbcensap = null;
    }
    return bOk;
  }

  private boolean executeQuerys()throws GcqsQuerySystemException{
    try{
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery = null;
      Vector vQueryArgument = (Vector)vArguments.get(0); // 0 is query unique executed.
      // The block must hold exactly eleven values in bind order: region flag and value, province
      // flag and value, typology flag and value, tariff, active flag and value, start date, end
      // date.
      if (vQueryArgument.size()!=11)
        throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
      // Flags arrive as strings and are parsed as a Double, then truncated. So "1.0" binds 1, and
      // "0.5" binds 0, which switches the filter off. A non-numeric flag raises
      // NumberFormatException, reported as code -2.
      ps0.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue()); // 0 is argument.
      ps0.setString(2,(String)vQueryArgument.get(1)); // 1 is argument.
      ps0.setLong(3,(new Double((String)vQueryArgument.get(2))).longValue()); // 2 is argument.
      ps0.setString(4,(String)vQueryArgument.get(3)); // 3 is argument.
      ps0.setLong(5,(new Double((String)vQueryArgument.get(4))).longValue()); // 4 is argument.
      ps0.setString(6,(String)vQueryArgument.get(5)); // 5 is argument.
      ps0.setString(7,(String)vQueryArgument.get(6)); // 6 is argument.
      ps0.setLong(8,(new Double((String)vQueryArgument.get(7))).longValue()); // 7 is argument.
      ps0.setString(9,(String)vQueryArgument.get(8)); // 8 is argument.
      // DateConverse turns the text into a date, and only its millisecond time is kept in the
      // java.sql.Date; the range bounds are parameters 10 and 11.
      ps0.setDate(10,new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(9)).getTime())); // 9 is argument.
      ps0.setDate(11,new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(10)).getTime())); // 10 is argument.
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENSAP_VC_QRY_HIST_TARIF_MODIF"); // 0 is query name.
      vResultSetQuery.add(1,ps0.executeQuery()); // 1 is resultset info.
      vResultSetAux.add(0,vResultSetQuery); // 0 is query unique executed.
      // vResultSet is replaced only after the query has run, so a failure leaves the earlier
      // vector in place, although execute has already closed its ResultSet.
      vResultSet = vResultSetAux;
      return true;
    }
    catch(SQLException sqlex){
      throw new GcqsQuerySystemException(-1L,sqlex.toString());
    }
    catch(GcqsQuerySystemException ex){
      throw ex;
    }
    catch(Exception ex){
      throw new GcqsQuerySystemException(-2L,ex.toString());
    }
  }
}
