/*
 * Runs one fixed Oracle query with no arguments and hands its open ResultSet to the query
 * framework through IExecutorMethod. Each row has one tab-separated text column, Registro: a
 * parameter description, a formatted measured value and a timestamp, for one parameter type and a
 * day window ending at today's midnight. The caller runs init (or the three-argument execute),
 * then execute, which releases the previous statement and pooled connection, checks the arguments,
 * opens a connection and runs the statement. getResultSet or getResults then read the stored
 * result, while ps and conndbcenope stay held until the next closeStatements.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_INTERFASE_BO_REP_T_ASNOENC_F implements IExecutorMethod
{

  /**
   * Error text buffer that openConnections and closeConnections clear on entry and fill with pool
   * failures; prepare and closeStatements throw it as a SQLException message.
   */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Once true, the connection came from setConnection, and this instance never takes a connection
   * from the pool or returns one to it.
   */
  private boolean bSetConnection = false;
  /**
   * Closing this statement in closeStatements also closes the ResultSet it produced, so a
   * ResultSet read earlier is unusable after the next execute.
   */
  private PreparedStatement ps = null;
  private Pool refPool =  Pool.getInstance();

  private java.sql.Connection conndbcenope = null;

  // Initialiser
  //
  public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
  {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }//init

  // setConnection
  //
  public void setConnection(java.sql.Connection conn)
  {
    if(conn!=null)
    {
      // Runs while bSetConnection is still false, so a pooled connection held here is freed before
      // the caller's connection replaces it; the caller's connection is never closed by this
      // class.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }//setConnection

  // Get Max Elements
  //
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);

    vMaxNumberOfRecords.add(0,new Integer(0));

    return vMaxNumberOfRecords;
  }//getMaxNumberOfRecords

  // Get ResultSet
  //
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // Needs a successful execute first, because the result Vector is null before it; any other
    // name gives error 13.
    if ( strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_T_ASNOENC_F"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);

    throw new NameNotFoundException(13L,strQueryName);
  }//getResultSet

  // Execute
  //
  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }//execute

  // Execute
  //
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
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
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }//execute

  // Execute
  //
  public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }//execute

  // Execute
  //
  public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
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
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }//execute

  // Get Results
  //
  public Vector getResults()
  {
    return vResultSet;
  }//getResults

  // CloseStatements
  //
  public void  closeStatements() throws SQLException
  {
    strError = new String();
    boolean bError = false;

    try
    {
      if (ps != null)
        ps.close();
    }
    catch (SQLException sqlex)
    {
      strError = strError +"Msg=" + sqlex.getMessage()+ ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()+"\r\n";
      bError = true;
    }
    ps = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    // closeConnections clears strError on entry, so the statement error text is saved above and
    // put back in front of any connection error.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || (!bConnOk))
      throw new SQLException(strError);
  }//closeStatements

  //==========================================================================

  // Prepare
  //
  private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
  {
    // Needs exactly one argument block, for the one query; an empty Vector or two blocks gives
    // error 6 before any connection is opened.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

    if (!openConnections())
      throw new SQLException(strError);

    Vector vQueryArgument = (Vector)(vArguments.get(0));

    // The query takes no parameters, so its block must be empty; a single value gives error 1,
    // with the connection opened above still held.
    if (vQueryArgument.size() != 0)
      throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

    boolean bArrayExpected = false;

    try
    {
      // Registro joins the description, trim(to_char(VALOR)) and FECHA with tabs (chr(9)); 12.5
      // becomes 12.500000 with the session decimal character, and FECHA becomes
      // YYYYMMDDHH24:MI:SS. The window runs from today's midnight minus the day count stored under
      // COD_CLAVE 79 up to and including today's midnight; with a count of 7, the seven previous
      // days are returned and later readings of today are not. The parameter type comes from
      // COD_CLAVE 3356.
      PatternTemplateSQL ptSQL = new PatternTemplateSQL(
      "select (select des from CENBDT_V_BO_ASSETI_PARAM where cod = med.cod_param) " + 
      "||chr(9)|| " + 
      "trim(to_char(mc.VALOR,'999999999D999999')) " + 
      "|| chr(9) || TO_CHAR(mc.FECHA, 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) as Registro " + 
      "from CENBDM_MEDIDAS med, CENBDM_MEDIDAS_PARAM pm, CENBDM_MEDICION_C mc " + 
      "where pm.COD_TIPO_PARAM = (select CODIGO from cenbdt_ref_cod_param where cod_clave = 3356 /* Tipo Param Indicadores. N. Otros Encendidos Frío Asseto [Actual] per Assetto*/ ) " + 
      "and med.COD_PARAM = pm.COD_PARAM " + 
      "and mc.COD_MEDIDA = med.COD_MEDIDA " + 
      "and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')"
      );
      

      try
      {
        ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps.setMaxRows(0);
      }
      catch (NotEnoughArgumentsException neaex)
      {
        throw new SQLException(neaex.toString());
      }
    }
    catch (ClassCastException ex)
    {
      throw new GcqsQuerySystemException((bArrayExpected)?11L:12L,((bArrayExpected)?"An array value":"A primitive value")+" was expected");
    }
  }//prepare

  // Open Connections
  //
  private boolean openConnections()
  {
    boolean bOk = true;

    strError = new String();

    if (!bSetConnection)
    {
        try
        {
          if (conndbcenope == null)
            conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_T_ASNOENC_F");
        }
        catch(Exception excp)
        {
            strError = strError + "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
        }
    }
    return bOk;
  }//openConnections

  // Close Connections
  //
  private boolean closeConnections()
  {
    boolean bOk = true;

    strError = new String();

    if (!bSetConnection)
    {
      try
      {
        if (conndbcenope != null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_T_ASNOENC_F", conndbcenope);
      }
      catch(Exception excp)
      {
          strError = strError + "Msg=" + excp.getMessage()+"\r\n";
          bOk = false;
      }
      // Cleared even when freeing failed, so the next openConnections asks the pool for a fresh
      // connection.
      conndbcenope = null;
    }		
    return bOk;
  }//closeConnections

  // Execute Querys
  //
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_REP_T_ASNOENC_F");
      vResultSetQuery.add(1,ps.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);

      // Replaced only after the query succeeded; on failure the previous result stays, and SQL
      // errors map to -1 and any other exception to -2.
      vResultSet = vResultSetAux;

      return true;
    }
    catch (SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1L,sqlex.toString());
    }
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException(-2L,ex.toString());
    }
  }//executeQuerys

}
