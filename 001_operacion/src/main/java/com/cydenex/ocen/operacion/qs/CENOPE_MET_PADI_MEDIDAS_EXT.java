/*
 * Runs one parameterised query that lists measures from CENBDM_V_MEDIDAS configured for a given
 * COD_UTILIZACION, together with the description of the latest SYS_ configuration dated before a
 * supplied date, filtered by location and period. Callers pass the argument blocks through init or
 * an execute overload. Each execute closes the previous statement, returns any pooled connection,
 * opens a connection again, prepares the SQL and binds four string arguments. The open ResultSet
 * is stored in vResultSet as a single name/ResultSet pair, which getResults and getResultSet
 * expose until the next execute or closeStatements closes it.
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

public class CENOPE_MET_PADI_MEDIDAS_EXT implements IExecutorMethod
{
  private String             strError                  = null;
  private String             strMethodName             = null;
  private Vector             vArguments                = null;
  private Vector             vResultSet                = null;
  /**
   * Becomes true once setConnection supplies a connection; from then on openConnections and
   * closeConnections leave conndbcenope alone, so the caller keeps ownership of that connection.
   */
  private boolean            bSetConnection            = false;
  private PreparedStatement  ps0                       = null;
  private Pool               refPool                   = Pool.getInstance();
  private Connection         conndbcenope              = null;

  public CENOPE_MET_PADI_MEDIDAS_EXT(){}

  public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
  {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    if(conn!=null)
    {
      // Returns any connection previously taken from the pool before it is replaced; a null
      // argument is ignored and the pool keeps being used.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * Always reports a single limit of 0, matching setMaxRows(0) in prepare, which under JDBC means
   * no row limit.
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0,new Integer(0));

    return vMaxNumberOfRecords;
  }

  /**
   * Only the name CENOPE_QRY_PADI_MEDIDAS_EXT is accepted; any other name raises
   * NameNotFoundException with code 13. A successful execute must come first, because vResultSet
   * stays null until then.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if(strQueryName.equals("CENOPE_QRY_PADI_MEDIDAS_EXT"))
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
      // Closing first releases the previous statement, and under JDBC its ResultSet with it, so
      // rows from an earlier run can no longer be read after a new execute.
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
      closeStatements();
      // The new method name and arguments are stored only after the old statement is closed; if
      // closing fails, the SQLException becomes code -1 and the previous arguments stay in place.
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

    // closeConnections resets strError, so the statement errors are saved here and put in front of
    // the connection errors to form one combined message.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError||!bConnOk)
      throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
  {
    // Exactly one argument block is expected because only one query runs; for example, a Vector
    // holding two blocks fails with code 6 before any connection is opened.
    if(vArguments.size()!=1)
      throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

    if(!openConnections()) throw new SQLException(strError);

    // The four placeholders are, in order: config A's COD_UTILIZACION; the cutoff timestamp for
    // the subquery that picks the largest SYS_ COD_UTILIZACION whose YYYY/MM/DD value is earlier;
    // COD_UBICACION; and COD_PERIODO. Config A supplies DES_MEDIDA_OPE through the measure's
    // COD_PARAM, config B supplies ORIGEN_SYSTEM through COD_TIPO_MEDIDA, and reference set C
    // requires the location type to exist under COD_CLAVE 6.
    ps0 = conndbcenope.prepareStatement("SELECT " +
            "\"CENBDM_V_MEDIDAS\".\"COD_MEDIDA\" AS COD_MEDIDA , " +
            "   \"CENOPE_PADI_CONFIG_MEDIDAS_A\".\"DES_MEDIDA_OPE\" AS DES_MEDIDA_OPE , " +
            "   \"CENOPE_PADI_CONFIG_MEDIDAS_B\".\"DES_MEDIDA_OPE\" AS ORIGEN_SYSTEM , " +
            "   \"CENBDM_V_MEDIDAS\".\"COD_UNIDAD\" AS COD_UNIDAD , " +
            "   \"CENBDM_V_MEDIDAS\".\"COD_MAGNITUD\" AS COD_MAGNITUD , " +
            "   \"CENBDM_V_MEDIDAS\".\"DES_MEDIDA\" AS DES_MEDIDA " +
            "   FROM \"CENBDM_V_MEDIDAS\" , " +
            "   \"CENBDT_REF_COD_PARAM\" \"CENBDT_REF_COD_PARAM_A\" , " +
            "   \"CENOPE_PADI_CONFIG_MEDIDAS\" \"CENOPE_PADI_CONFIG_MEDIDAS_A\" , " +
            "   \"CENBDT_REF_COD_PARAM\" \"CENBDT_REF_COD_PARAM_B\" , " +
            "   \"CENOPE_PADI_CONFIG_MEDIDAS\" \"CENOPE_PADI_CONFIG_MEDIDAS_B\" , " +
            "   \"CENBDT_REF_COD_PARAM\" \"CENBDT_REF_COD_PARAM_C\" " +
            "   WHERE ( \"CENOPE_PADI_CONFIG_MEDIDAS_A\".\"COD_PARAM\" = \"CENBDT_REF_COD_PARAM_A\".\"COD_CLAVE\" ) AND " +
            "   ( TO_CHAR ( \"CENBDT_REF_COD_PARAM_A\".\"CODIGO\" ) = TO_CHAR ( \"CENBDM_V_MEDIDAS\".\"COD_PARAM\" ) ) AND " +
            "   ( \"CENOPE_PADI_CONFIG_MEDIDAS_B\".\"COD_PARAM\" = \"CENBDT_REF_COD_PARAM_B\".\"COD_CLAVE\" ) AND " +
            "   ( \"CENBDT_REF_COD_PARAM_B\".\"CODIGO\" = TO_CHAR ( \"CENBDM_V_MEDIDAS\".\"COD_TIPO_MEDIDA\" ) ) AND " +
            "   ( \"CENBDT_REF_COD_PARAM_C\".\"COD_CLAVE\" = 6 ) AND " +
            "   ( \"CENBDT_REF_COD_PARAM_C\".\"CODIGO\" = TO_CHAR ( \"CENBDM_V_MEDIDAS\".\"COD_TIPO_UBICACION\" ) ) AND " +
            "   ( \"CENOPE_PADI_CONFIG_MEDIDAS_A\".\"COD_UTILIZACION\" = ? ) AND " +
            "   ( \"CENOPE_PADI_CONFIG_MEDIDAS_B\".\"COD_UTILIZACION\" ) = ( SELECT MAX ( \"CENOPE_PADI_CONFIG_MEDIDAS\".\"COD_UTILIZACION\" ) " +
            "   FROM \"CENOPE_PADI_CONFIG_MEDIDAS\" " +
            "   WHERE \"CENOPE_PADI_CONFIG_MEDIDAS\".\"DES_MEDIDA_OPE\" LIKE 'SYS_%' AND " +
            "   TO_DATE ( \"CENOPE_PADI_CONFIG_MEDIDAS\".\"COD_UTILIZACION\" , 'YYYY/MM/DD' ) < ? ) AND " +
            "   ( \"CENOPE_PADI_CONFIG_MEDIDAS_B\".\"DES_MEDIDA_OPE\" LIKE 'SYS_%' ) AND " +
            "   ( \"CENBDM_V_MEDIDAS\".\"COD_UBICACION\" = ? ) AND " +
            "   ( \"CENBDM_V_MEDIDAS\".\"COD_PERIODO\" = ? )",nBrowseMode,ResultSet.CONCUR_READ_ONLY);

    ps0.setMaxRows(0);
  }

  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();
    // With a caller-supplied connection nothing is opened and the call succeeds; otherwise a
    // connection is fetched from the dbcenope pool only when none is held, and a failure is
    // reported through strError and a false result.
    if(!bSetConnection){
      try{
        if(conndbcenope==null)
          conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_PADI_MEDIDAS_EXT");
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
          refPool.freeConnection("dbcenope","CENOPE_MET_PADI_MEDIDAS_EXT",conndbcenope);
      }
      catch(Exception excp){
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // The reference is cleared even when freeing fails, so the next openConnections fetches a
      // fresh connection instead of reusing the old one.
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
      // The block must hold exactly four Strings; a non-String element raises ClassCastException,
      // which the last catch maps to code -2.
      if(vQueryArgument.size()!=4)
        throw new GcqsQuerySystemException(1,"Invalid number of arguments");

      ps0.setString(1,(String)vQueryArgument.get(0));
      // The second argument is turned into a Date by DateConverse.stringLargerToDate and bound as
      // a Timestamp; any exception it raises, other than SQLException or GcqsQuerySystemException,
      // becomes code -2.
      ps0.setTimestamp(2,new Timestamp(isf.util.DateConverse.stringLargerToDate((String)vQueryArgument.get(1)).getTime()));
      ps0.setString(3,(String)vQueryArgument.get(2));
      ps0.setString(4,(String)vQueryArgument.get(3));
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_PADI_MEDIDAS_EXT");
      vResultSetQuery.add(1,ps0.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);

      // vResultSet is replaced only after executeQuery succeeds, so a failed run leaves the
      // earlier vector in place, although closeStatements has already closed its ResultSet.
      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex)
    {
      // SQL errors map to -1 and other unexpected exceptions to -2, while the argument-count error
      // (code 1) passes through unchanged.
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
