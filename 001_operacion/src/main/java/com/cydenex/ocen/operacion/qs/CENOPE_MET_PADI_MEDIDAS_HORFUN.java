/*
 * Runs one parameterised query that lists the measures located at a given equipment for a
 * COD_UTILIZACION and node. Each row carries the operating description, a manual-origin flag and
 * the description of the latest SYS_ configuration dated before a supplied date, limited to one
 * period. Each execute closes the previous statement, returns any pooled connection, opens a
 * connection again, prepares the SQL and binds five arguments. The open ResultSet is kept in
 * vResultSet as a single name/ResultSet pair until the next execute or closeStatements closes it.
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
import java.sql.Timestamp;
import java.util.Vector;

public class CENOPE_MET_PADI_MEDIDAS_HORFUN implements IExecutorMethod
{
  private String             strError                  = null;
  private String             strMethodName             = null;
  private Vector             vArguments                = null;
  private Vector             vResultSet                = null;
  /**
   * Set by setConnection; afterwards the pool is never asked for or given back conndbcenope, so
   * closing that connection is left to the caller.
   */
  private boolean            bSetConnection            = false;
  private PreparedStatement  ps0                       = null;
  private Pool               refPool                   = Pool.getInstance();
  private Connection         conndbcenope              = null;

  public CENOPE_MET_PADI_MEDIDAS_HORFUN(){}

  public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
  {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    if(conn!=null)
    {
      // Any pooled connection is freed before the supplied one takes its place; passing null
      // changes nothing.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0,new Integer(0));

    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // Only CENOPE_QRY_PADI_MEDIDAS_HORFUN resolves; other names raise code 13, and calling this
    // before a successful execute finds vResultSet still null.
    if(strQueryName.equals("CENOPE_QRY_PADI_MEDIDAS_HORFUN"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13,strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Closing the old statement also closes its ResultSet under JDBC, so each execute
      // invalidates the rows returned by the previous one.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod,vArgumentsParam,java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Arguments are swapped in only after the cleanup succeeds; a close failure surfaces as code
      // -1 with the old arguments kept.
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public Vector getResults()
  {
    return vResultSet;
  }

  public void closeStatements() throws SQLException
  {
    strError = new String();
    boolean bError = false;
    try{
      if(ps0!=null)
        ps0.close();
    }
    catch (SQLException sqlex){
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps0 = null;

    // Saved because closeConnections overwrites strError; the thrown message lists statement
    // errors first, then connection errors.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError||!bConnOk)
      throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
  {
    // One block per query; with this single query any other block count fails with code 6 before a
    // connection is requested.
    if(vArguments.size()!=1)
      throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

    if(!openConnections()) throw new SQLException(strError);

    // The placeholders are, in order: config A's COD_UTILIZACION, COD_NODO_ASOCIADO and
    // COD_EQUIPO; the cutoff timestamp for the subquery choosing the largest earlier SYS_
    // COD_UTILIZACION; and COD_PERIODO. The measure's COD_UBICACION must equal the equipment, and
    // DECODE yields IND_MANUAL 1 only when IND_ORIGEN is 'M', otherwise 0, including when it is
    // null.
    ps0 = conndbcenope.prepareStatement("SELECT CENBDM_V_MEDIDAS.COD_MEDIDA AS COD_MEDIDA , " +
            "   CENBDM_V_MEDIDAS.COD_PARAM AS COD_PARAM , " +
            "   CENBDM_V_MEDIDAS.COD_ORIGEN AS COD_ORIGEN , " +
            "   CENOPE_PADI_CONFIG_HORASFUN_A.DES_MEDIDA_OPE AS DES_MEDIDA_OPE , " +
            "   DECODE ( CENOPE_PADI_CONFIG_HORASFUN_A.IND_ORIGEN , 'M' , 1 , 0 ) AS IND_MANUAL , " +
            "   CENOPE_PADI_CONFIG_HORASFUN_B.DES_MEDIDA_OPE AS ORIGEN_SYSTEM " +
            "   FROM CENBDM_V_MEDIDAS , " +
            "   CENBDT_REF_COD_PARAM CENBDT_REF_COD_PARAM_A , " +
            "   CENOPE_PADI_CONFIG_HORASFUN CENOPE_PADI_CONFIG_HORASFUN_A , " +
            "   CENBDT_REF_COD_PARAM CENBDT_REF_COD_PARAM_B , " +
            "   CENOPE_PADI_CONFIG_HORASFUN CENOPE_PADI_CONFIG_HORASFUN_B , " +
            "   CENBDT_REF_COD_PARAM CENBDT_REF_COD_PARAM_C " +
            "   WHERE CENOPE_PADI_CONFIG_HORASFUN_A.COD_UTILIZACION = ? AND " +
            "   CENOPE_PADI_CONFIG_HORASFUN_A.COD_NODO_ASOCIADO = ? AND " +
            "   \t CENOPE_PADI_CONFIG_HORASFUN_A.COD_EQUIPO = ? AND " +
            "   \t CENOPE_PADI_CONFIG_HORASFUN_A.COD_PARAM = CENBDT_REF_COD_PARAM_A.COD_CLAVE AND " +
            "   CENBDT_REF_COD_PARAM_A.CODIGO = to_char ( CENBDM_V_MEDIDAS.COD_PARAM ) AND " +
            "   CENBDM_V_MEDIDAS.COD_UBICACION = CENOPE_PADI_CONFIG_HORASFUN_A.COD_EQUIPO AND " +
            "   CENOPE_PADI_CONFIG_HORASFUN_B.DES_MEDIDA_OPE LIKE 'SYS_%' AND " +
            "   CENOPE_PADI_CONFIG_HORASFUN_B.COD_UTILIZACION = ( SELECT MAX ( COD_UTILIZACION ) " +
            "   FROM CENOPE_PADI_CONFIG_HORASFUN " +
            "   WHERE DES_MEDIDA_OPE LIKE 'SYS_%' AND " +
            "   TO_DATE ( COD_UTILIZACION , 'YYYY/MM/DD' ) < ? ) AND " +
            "   CENOPE_PADI_CONFIG_HORASFUN_B.COD_PARAM = CENBDT_REF_COD_PARAM_B.COD_CLAVE AND " +
            "   CENBDT_REF_COD_PARAM_B.CODIGO = to_char ( CENBDM_V_MEDIDAS.COD_TIPO_MEDIDA ) AND " +
            "   CENBDT_REF_COD_PARAM_C.COD_CLAVE = 6 AND " +
            "   CENBDT_REF_COD_PARAM_C.CODIGO = to_char ( CENBDM_V_MEDIDAS.COD_TIPO_UBICACION ) AND " +
            "   CENBDM_V_MEDIDAS.COD_PERIODO = ?",nBrowseMode,ResultSet.CONCUR_READ_ONLY);

    ps0.setMaxRows(0);
  }

  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();
    // Pool access is skipped entirely for a caller-supplied connection; otherwise a connection is
    // requested only when none is held, and failures go to strError with a false result.
    if(!bSetConnection){
      try{
        if(conndbcenope==null)
          conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_PADI_MEDIDAS_HORFUN");
      }
      catch(Exception excp){
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection){
      try{
        if(conndbcenope!=null)
          refPool.freeConnection("dbcenope","CENOPE_MET_PADI_MEDIDAS_HORFUN",conndbcenope);
      }
      catch(Exception excp){
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // The field is cleared even if freeing throws, so the next open always requests a new pooled
      // connection.
      conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);

      Vector vQueryArgument = (Vector)vArguments.get(0);
      // Exactly five String arguments are required; another count fails with code 1, and a wrong
      // element type becomes code -2 through the last catch.
      if(vQueryArgument.size()!=5)
        throw new GcqsQuerySystemException(1,"Invalid number of arguments");

      ps0.setString(1,(String)vQueryArgument.get(0));
      ps0.setString(2,(String)vQueryArgument.get(1));
      ps0.setString(3,(String)vQueryArgument.get(2));
      // The fourth argument is parsed by DateConverse.stringLargerToDate and bound as a Timestamp
      // that bounds the subquery.
      ps0.setTimestamp(4,new Timestamp(isf.util.DateConverse.stringLargerToDate((String)vQueryArgument.get(3)).getTime()));
      // The period is parsed as a Double and then truncated, so "3" binds 3 and "3.9" also binds
      // 3; text that is not a number raises NumberFormatException, reported as code -2.
      ps0.setLong(5,new Double((String)vQueryArgument.get(4)).longValue());
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_PADI_MEDIDAS_HORFUN");
      vResultSetQuery.add(1,ps0.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);

      // Assigned only after executeQuery succeeds, so after a failure getResults still returns the
      // earlier vector, whose ResultSet was already closed.
      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex)
    {
      // SQL errors become -1, argument errors keep their own codes, and anything else becomes -2.
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException(-2, ex.toString());
    }
  }
}
