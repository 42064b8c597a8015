/*
 * Runs one parameterized query listing S6 configurations attached to a given element, with
 * optional filters on report type and the two active flags. init, or the argument-taking execute,
 * stores a Vector holding one argument block. execute then releases any earlier statement and
 * connection, prepares the SQL on a pooled "dbcensap" connection unless setConnection supplied
 * one, binds eight values and keeps the result as [["CENSAP_S6CONFIG_LIST_NO", ResultSet]].
 * getResultSet and getResults read that pair, and closeStatements should follow once the rows are
 * read so the statement and the pooled connection are released.
 */
package com.cydenex.ocen.sap.qs;

import java.util.Vector;

public class CENSAP_S6CONFIG_LIST_NO implements isf.domain.gcqs.IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private java.util.Vector vArguments = null;
  private java.util.Vector vResultSet = null;
  /**
   * True once setConnection has handed in a connection, which the caller then owns:
   * openConnections and closeConnections skip the pool, and nothing here sets the flag back to
   * false.
   */
  private boolean bSetConnection = false;
  private java.sql.PreparedStatement ps0 = null;

  private isf.db.Pool refPool = isf.db.Pool.getInstance();

  private java.sql.Connection conndbcensap = null;

  public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName,long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  public void setConnection(java.sql.Connection conn)
  {
    if (conn != null)
    {
      // Any pooled connection held so far goes back to the pool before the caller's connection
      // replaces it; the result of closeConnections is ignored.
      closeConnections();
      conndbcensap = conn;
      bSetConnection = true;
    }
  }

  public java.util.Vector getMaxNumberOfRecords()
  {
    java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
    // One entry for the single query, holding the same 0 that prepare passes to setMaxRows, which
    // JDBC treats as no row limit.
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }
  public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException
  {
    if (strQueryName.equals("CENSAP_S6CONFIG_LIST_NO"))
    {
      // vResultSet is filled only by executeQuerys, so this works only after a successful execute;
      // index 1 of the stored pair is the ResultSet.
      Vector vqr = (java.util.Vector)vResultSet.get(0);
      return (java.sql.ResultSet)vqr.get(1);
    }    
    else
    {
      throw new isf.domain.gcqs.NameNotFoundException(13,strQueryName);
    }
  }
  public boolean execute() throws isf.util.GcqsQuerySystemException
  {
    return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }
  public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException
  {
    try
    {
      // Closing first drops the statement and connection of any earlier run, and with them that
      // run's ResultSet, before a new statement is prepared.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (isf.util.GcqsQuerySystemException ex)
    {
      throw ex;
    }  
    catch (java.sql.SQLException ex)
    {
      throw new isf.util.GcqsQuerySystemException(-1,ex.toString());
    }
  }

  public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException
  {
    return execute(strMethod,vArgumentsParam,java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }
  public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (isf.util.GcqsQuerySystemException ex)
    {
      throw ex;
    }  
    catch (java.sql.SQLException ex)
    {
      throw new isf.util.GcqsQuerySystemException(-1,ex.toString());
    }
  }

  public java.util.Vector getResults()
  {
    return vResultSet;
  }


  public void closeStatements() throws java.sql.SQLException
  {
    strError = new String();
    boolean bError = false;
    try
    {
      if (ps0 != null)
      { 
        ps0.close();
      }
    }
    catch (java.sql.SQLException sqlex)
    {
       strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +", State=" + sqlex.getSQLState() + "\r\n";
        bError = true;
    }
    ps0 = null;  

    // closeConnections resets strError, so the statement error is saved here and put back in
    // front, letting one SQLException carry both messages.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk)
    {
      throw new java.sql.SQLException(strError);
    }  
  }
  
  private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException
  {
    // This executor runs a single query, so exactly one argument block is expected; zero or two
    // blocks fail with code 6.
    if (vArguments.size() != 1)
    {
      throw new isf.util.GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    }
    
    if (!openConnections())
    {
      throw new java.sql.SQLException(strError);
    }  

    // Placeholder 1 is the COD_CLAVE whose CODIGO gives the element type for PLANT, so PLANT is
    // null unless the configuration's element has that type; placeholder 2 is the element ID.
    // Pairs 3-4, 5-6 and 7-8 are switch/value pairs where a 0 switch turns the filter off: binding
    // 0 and 5 ignores TIPO_INFORME, while 1 and 5 keeps only TIPO_INFORME = 5. NMODELS is one
    // model's ID_MODEL chosen by ROWNUM = 1, or 0 through NVL when the configuration has none.
    ps0 = conndbcensap.prepareStatement(  
      "SELECT"+
           "    CS.ID_CONF,"+
           "    CS.TIPO_INFORME,"+
           "    CS.OPTIMIST_LOCK,"+
           "    ( SELECT NOM_FUNCIONAL"+
           "    FROM CENBDE_V_ELEMENTOS"+
           "    WHERE COD_TIPO_ELEMENTO = ( SELECT CENBDT_V_REF_COD_PARAM.CODIGO"+
           "    FROM CENBDT_V_REF_COD_PARAM"+
           "    WHERE CENBDT_V_REF_COD_PARAM.COD_CLAVE = ? ) AND"+
           "    ID_SECUENCIAL_ELEMENTOS = CS.ID_SECUENCIAL_ELEMENTOS ) as PLANT,"+
           "    ( SELECT NOM_FUNCIONAL"+
           "    FROM CENBDE_V_ELEMENTOS"+
           "    WHERE ID_SECUENCIAL_ELEMENTOS = CS.ID_SECUENCIAL_ELEMENTOS ) as ELEMENT,"+
           "    CS.NAME,"+
           "    NVL( (SELECT MOD.ID_MODEL FROM CENSAP_MODEL_S6 MOD WHERE MOD.ID_CONF = CS.ID_CONF AND ROWNUM = 1), 0) AS NMODELS,"+
           "    CS.DESCRIPTION,"+
           "    CS.ACTIVE,"+
           "    CS.ACTIVE_PWAY"+
           "   FROM"+
           "    CENSAP_CONF_S6 CS,"+
           "    ( select id_Secuencial_elementos"+
           "    FROM CENBDE_V_ELEMENTOS"+
           "    WHERE CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ? ) elementos"+
           "   WHERE CS.ID_SECUENCIAL_ELEMENTOS = elementos.id_secuencial_elementos"+
           "    AND ( 0 = ? OR CS.TIPO_INFORME = ? )"+
           "    AND ( 0 = ? OR CS.ACTIVE = ? )"+
           "    AND ( 0 = ? OR CS.ACTIVE_PWAY = ? )", nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
  }
  
  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();
    if (!bSetConnection)
    {
      // dbcensap database connection.
      try
      { 
        if (conndbcensap == null)
        {
          // The pool is asked only when no connection is held, so repeated opens reuse it; an
          // exception turns into a false return with its message in strError.
          conndbcensap = refPool.getConnection("dbcensap", "CENSAP_S6CONFIG_LIST_NO");
        }  
      }
      catch (java.lang.Exception excp)
      {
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
    if (!bSetConnection)
    {
      // dbcensap database connection.
      try
      {
        if (conndbcensap != null)
        { 
          refPool.freeConnection("dbcensap", "CENSAP_S6CONFIG_LIST_NO", conndbcensap);
        }  
      }
      catch (java.lang.Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      conndbcensap = null;
    }
    return bOk;
  }
  private boolean executeQuerys() throws isf.util.GcqsQuerySystemException
  {
    try
    {
      java.util.Vector vResultSetAux = new java.util.Vector(1);

      java.util.Vector vQueryArgument = (java.util.Vector)vArguments.get(0);
      // The block must hold exactly eight values, in placeholder order.
      if (vQueryArgument.size() != 8)
      {
        throw new isf.util.GcqsQuerySystemException(1,"Invalid number of arguments");
      }
     
      // Each value must be a decimal String; it is parsed as a double and truncated toward zero,
      // so "3.9" binds 3. A non-String or unparsable value ends up as code -2.
      ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
      ps0.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());
      ps0.setLong(3, new Double((String)vQueryArgument.get(2)).longValue());
      ps0.setLong(4, new Double((String)vQueryArgument.get(3)).longValue());
      ps0.setLong(5, new Double((String)vQueryArgument.get(4)).longValue());
      ps0.setLong(6, new Double((String)vQueryArgument.get(5)).longValue());
      ps0.setLong(7, new Double((String)vQueryArgument.get(6)).longValue());
      ps0.setLong(8, new Double((String)vQueryArgument.get(7)).longValue());

      java.util.Vector vResultSetQuery = new java.util.Vector(2);
      vResultSetQuery.add(0, "CENSAP_S6CONFIG_LIST_NO");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      vResultSet = vResultSetAux;
      return true;
    }
    catch (java.sql.SQLException sqlex)
    {
      throw new isf.util.GcqsQuerySystemException(-1,sqlex.toString());
    }
    catch (isf.util.GcqsQuerySystemException ex)
    {
      // Rethrown as it is, so the argument-count error keeps code 1 and does not fall into the
      // generic -2 branch below.
      throw ex;
    }
    catch (java.lang.Exception ex)
    {
      throw new isf.util.GcqsQuerySystemException(-2,ex.toString());
    }
  }
}
